// Stand-in of the Bukkit API, for running the plug-in here.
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
