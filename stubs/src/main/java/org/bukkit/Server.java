// Stand-in of the Bukkit API, for building and running the plug-in here: not the real API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server{
	public PluginManager pm = new PluginManager(); //the server's plugin manager

	public PluginManager getPluginManager(){
		return pm; //return
	}
}
