package com.Lantafen.bb;

import org.bukkit.configuration.file.FileConfiguration;

public class FileManager {
	
	/**
	 * Construct only after BillBoards.instance is set, or getConfig throws here.
	 */
	public FileManager(){ //constructor 
		//setting defaults for the config
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
	
	public FileConfiguration getConfig() throws NullPointerException { //this gets the config for the plugin area
		if (BillBoards.instance == null)
			throw new NullPointerException("BillBoards has not loaded correctly");
		return BillBoards.instance.getConfig();
	}
	
	public void reloadConfig(){ //this reloads the config 
		BillBoards.instance.reloadConfig();
	}
	
	public void saveConfig(){ //this saves the default config
		// Writes config.yml only when no file exists; in-memory changes are not written.
		BillBoards.instance.saveDefaultConfig();
	}

}
