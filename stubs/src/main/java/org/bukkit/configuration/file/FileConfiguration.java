// Stand-in of the Bukkit API, for running the plug-in here.
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection{
	public FileConfiguration(Map<?, ?> map){
		super(map); //sets the values
	}
}
