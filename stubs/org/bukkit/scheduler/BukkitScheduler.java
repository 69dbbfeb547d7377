// Stand-in for the Bukkit server's scheduler: the example and the tests advance it one tick at a time.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

public final class BukkitScheduler {
	private static final List<BukkitRunnable> tasks = new ArrayList<>();
	private static long tick;

	private BukkitScheduler() {}

	static void schedule(BukkitRunnable task) {
		tasks.add(task);
	}

	public static long currentTick() { return tick; }

	/** How many tasks are still scheduled. */
	public static int pending() { return tasks.size(); }

	/** Advances one tick and runs each task that is due. */
	public static void tick() {
		tick++;
		for (BukkitRunnable task : new ArrayList<>(tasks)) {
			if (task.cancelled || task.nextTick > tick) continue;
			task.run();
			task.nextTick = tick + task.period;
		}
		tasks.removeIf(task -> task.cancelled);
	}
}
