// Stand-in for the Bukkit server API, which no registry here serves: a world holds the players made in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class World {
	private final List<Player> players = new ArrayList<>();

	public List<Player> getPlayers() { return players; }
}
