// Stand-in of the Bukkit API, for running the plug-in here.
package org.bukkit.plugin;

import java.util.HashMap;

import org.bukkit.permissions.Permission;

public class PluginManager{
	public HashMap<String, Permission> permissions = new HashMap<String, Permission>(); //registered permissions by name

	public void addPermission(Permission perm){
		// Bukkit throws on a name already registered; this stub replaces it.
		permissions.put(perm.getName(), perm); //registers the permission
	}
}
