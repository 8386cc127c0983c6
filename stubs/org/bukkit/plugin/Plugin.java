package org.bukkit.plugin;

/** Stand-in for Bukkit's Plugin: a plug-in as the server knows it. */
public interface Plugin {
}
