/*
 * Maps an x value to a height y; TwoDimensionalGraph samples it from startX to endX and skips
 * points where it returns NaN.
 */
package me.ObteDex.particlePlus;

public interface Equation2D {
	double getY(double x);
}
