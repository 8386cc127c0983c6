package org.bukkit.configuration.file;

/** Stand-in for Bukkit's FileConfigurationOptions. The stand-in never writes a configuration back, so copying defaults changes nothing. */
public class FileConfigurationOptions {
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
