package me.ObteDex.particlePlus.libs;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * 
 * A particle that ParticlePlus draws its shapes with
 *
 */

public enum ParticleEffect {
	FLAME(Particle.FLAME), HEART(Particle.HEART), CRIT(Particle.CRIT), CLOUD(Particle.CLOUD), PORTAL(Particle.PORTAL), NOTE(Particle.NOTE);
	
	Particle particle;
	
	ParticleEffect(Particle particle) {
		this.particle=particle;
	}
	
	/**
	 * Shows the particle at center to every player in center's world at most range blocks away
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		for(Player player : center.getWorld().getPlayers()) {
			if(player.getLocation().distanceSquared(center)<=range*range) display(offsetX, offsetY, offsetZ, speed, amount, center, player);
		}
	}
	
	/**
	 * Shows the particle at center to player alone
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, Player player) {
		player.spawnParticle(particle, center, amount, offsetX, offsetY, offsetZ, speed);
	}
}
