package me.ObteDex.particlePlus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.TreeMap;

import me.ObteDex.particlePlus.libs.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Does the server's part: loads the plug-in named by plugin.yml, makes a world with players,
 * calls ParticlePlus as another plug-in would, runs the scheduler and prints what each player saw.
 */
public class Example {

	/** Creates the class that plugin.yml names as main, as a server loads a plug-in. */
	static Plugin loadPlugin() throws Exception {
		try(BufferedReader yml = new BufferedReader(new InputStreamReader(Example.class.getResourceAsStream("/plugin.yml")))) {
			String main = yml.lines().filter(line -> line.startsWith("main:")).findFirst().orElseThrow().substring(5).trim();
			return (Plugin) Class.forName(main).getDeclaredConstructor().newInstance();
		}
	}

	public static void main(String[] args) throws Exception {
		World world = new World();
		Player steve = new Player("Steve", new Location(world, 0, 64, 0));
		new Player("Alex", new Location(world, 3, 64, 4));
		new Player("Far", new Location(world, 150, 64, 0));
		ParticlePlus particlePlus = new ParticlePlus(loadPlugin());
		particlePlus.Helix(ParticleEffect.FLAME, steve, 2, Math.PI, 0, 0, true);
		particlePlus.DirectionalBeam(ParticleEffect.HEART, steve, 2, 0, 0, false);
		while(BukkitScheduler.pending()>0) BukkitScheduler.tick();
		for(Player player : world.getPlayers()) {
			Map<String, Integer> counts = new TreeMap<>();
			for(Player.Sent sent : player.received) counts.merge(sent.particle().name(), 1, Integer::sum);
			System.out.println(player.getName()+" saw "+player.received.size()+" particles "+counts);
			player.received.stream().limit(3).forEach(sent -> System.out.printf("  %s at (%.2f, %.2f, %.2f)%n", sent.particle(), sent.x(), sent.y(), sent.z()));
		}
		System.out.println("ticks run: "+BukkitScheduler.currentTick());
	}
}
