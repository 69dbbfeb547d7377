// Stand-in for the Bukkit server API, which no registry here serves: what a plug-in's main class extends.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
}
