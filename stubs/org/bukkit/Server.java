package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Stand-in for Bukkit's Server: what a plug-in asks of the server it runs in. standin.StandInServer is the one that runs. */
public interface Server {
	PluginManager getPluginManager();
}
