// Stand-in for the Bukkit server API, which no registry here serves: the particles ParticleEffect maps to.
package org.bukkit;

public enum Particle {
	FLAME, HEART, CRIT, CLOUD, PORTAL, NOTE
}
