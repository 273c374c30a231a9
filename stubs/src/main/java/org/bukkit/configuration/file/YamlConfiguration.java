// Stand-in of the Bukkit API, for running the plug-in here.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration{
	public YamlConfiguration(Map<?, ?> map){
		super(map); //sets the values
	}

	public static YamlConfiguration loadConfiguration(File file){ //parses a YAML file, empty when it cannot be read
		try(Reader in = Files.newBufferedReader(file.toPath())){ //opens the file
			return new YamlConfiguration((Map<?, ?>) new Yaml().load(in)); //return
		}catch(IOException e){ //when the file cannot be read
			return new YamlConfiguration(null); //return
		}
	}
}
