/*
 * Empty plugin entry class that adds nothing to JavaPlugin, so it keeps that class's inherited
 * lifecycle behaviour.
 */
package me.ObteDex.particlePlus;

import org.bukkit.plugin.java.JavaPlugin;

public class mainClass extends JavaPlugin {
}
