// Stand-in for the Bukkit server API, which no registry here serves: a player records each particle it is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;

public class Player {
	public record Sent(Particle particle, double x, double y, double z) {}

	private final String name;
	private final Location location;
	public final List<Sent> received = new ArrayList<>();

	/** Joins the player to the world of its location. */
	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		location.getWorld().getPlayers().add(this);
	}

	public String getName() { return name; }

	/** A copy, as a real server gives: changing it does not move the player. */
	public Location getLocation() { return location.clone(); }

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		received.add(new Sent(particle, location.getX(), location.getY(), location.getZ()));
	}
}
