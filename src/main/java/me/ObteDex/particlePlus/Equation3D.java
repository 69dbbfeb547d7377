/*
 * Maps an (x, z) pair to a height y; ThreeDimensionalGraph samples it over an x-z grid and skips
 * points where it returns NaN.
 */
package me.ObteDex.particlePlus;

public interface Equation3D {
	double getY(double x, double z);
}
