// Stand-in of the Bukkit API, for building and running the plug-in here: not the real API.
package org.bukkit.permissions;

public class Permission{
	public String name; //the permission node

	public Permission(String name){
		this.name = name; //sets the node
	}

	public String getName(){
		return name; //return
	}
}
