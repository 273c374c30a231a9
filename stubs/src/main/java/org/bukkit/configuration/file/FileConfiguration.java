// Stand-in of the Bukkit API, for building and running the plug-in here: not the real API.
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection{
	public FileConfiguration(Map<?, ?> map){
		super(map); //sets the values
	}
}
