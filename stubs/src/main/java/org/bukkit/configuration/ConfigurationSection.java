// Stand-in of the Bukkit API, for running the plug-in here.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection{
	public Map<?, ?> map; //the section's keys and values

	public ConfigurationSection(Map<?, ?> map){
		this.map = map == null ? new LinkedHashMap<String, Object>() : map; //sets the values, empty when there are none
	}

	public Object get(String path){ //the value at a dotted path, null when missing
		Object o = map; //starts at this section
		for(String key : path.split("\\.")){ //for every part of the path
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null; //goes one level down
		}
		return o; //return
	}

	public Set<String> getKeys(boolean deep){ //the keys, with those of the sections below when deep
		Set<String> keys = new LinkedHashSet<String>(); //the keys in file order
		for(Map.Entry<?, ?> e : map.entrySet()){ //for every key
			keys.add(e.getKey().toString()); //adds it
			if(deep && e.getValue() instanceof Map){ //checks for a section below
				for(String k : new ConfigurationSection((Map<?, ?>) e.getValue()).getKeys(true)){ //for its keys
					keys.add(e.getKey()+"."+k); //adds them by path
				}
			}
		}
		return keys; //return
	}

	public ConfigurationSection getConfigurationSection(String path){
		Object o = get(path); //the value
		return o instanceof Map ? new ConfigurationSection((Map<?, ?>) o) : null; //return
	}

	public int getInt(String path){
		Object o = get(path); //the value
		return o instanceof Number ? ((Number) o).intValue() : 0; //return
	}

	public double getDouble(String path){
		Object o = get(path); //the value
		return o instanceof Number ? ((Number) o).doubleValue() : 0; //return
	}
}
