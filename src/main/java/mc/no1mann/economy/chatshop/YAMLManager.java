/*
 * Copies name.yml from the plug-in's jar into its data folder when the file is absent, then parses
 * it. Because replace is false, an edited copy is kept, and copying first lets a fresh folder load
 * the jar's values.
 */
package mc.no1mann.economy.chatshop;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class YAMLManager {
	public JavaPlugin plugin; //variable for the plugin
	
	public YAMLManager(JavaPlugin plugin){ //constructor for the class
		this.plugin = plugin; //sets class
	}
	
	public FileConfiguration getYAML(String name){ //method to get a YAML file from the data folder
		plugin.saveResource(name+".yml", false); //copies the jar's own file there when it is missing
		return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), name+".yml")); //return
	}

}
