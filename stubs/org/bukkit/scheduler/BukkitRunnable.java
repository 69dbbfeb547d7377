// Stand-in for the Bukkit server API, which no registry here serves: a task for BukkitScheduler.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	long nextTick, period;
	boolean cancelled;

	/** First run delay ticks from now (0: the next tick), then every period ticks (0: every tick). */
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		this.period = Math.max(period, 1);
		nextTick = BukkitScheduler.currentTick() + Math.max(delay, 1);
		BukkitScheduler.schedule(this);
	}

	/** Stops the runs after this one; calling it again changes nothing. */
	public void cancel() {
		cancelled = true;
	}
}
