// Stand-in of the Bukkit API, for running the plug-in here.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin{
	public Server server; //the server that loaded the plug-in
	public File dataFolder; //the plug-in's data folder
	public Logger pluginLogger; //the plug-in's logger
	public FileConfiguration config; //config.yml of the data folder, read on first use

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false; //return
	}

	public Logger getLogger(){
		return pluginLogger; //return
	}

	public Server getServer(){
		return server; //return
	}

	public File getDataFolder(){
		return dataFolder; //return
	}

	public FileConfiguration getConfig(){
		if(config == null){ //checks if it is not read yet
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); //reads it
		}
		return config; //return
	}

	public void saveResource(String path, boolean replace){ //copies a file of the plug-in's jar into the data folder
		File out = new File(dataFolder, path); //where it goes
		// Bukkit logs a warning when it keeps an existing file; this stub returns silently.
		if(out.exists() && !replace){ //checks if it may stay
			return; //return
		}
		out.getParentFile().mkdirs(); //makes the folders
		// A path missing from the jar gives a null stream and a NullPointerException here, where
		// Bukkit throws IllegalArgumentException.
		try(InputStream in = getClass().getClassLoader().getResourceAsStream(path)){ //opens the file in the jar
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING); //copies it
		}catch(IOException e){ //when it cannot be copied
			throw new UncheckedIOException(e); //tells the caller
		}
	}
}
