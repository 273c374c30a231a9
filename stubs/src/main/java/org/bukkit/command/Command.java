// Stand-in of the Bukkit API, for building and running the plug-in here: not the real API.
package org.bukkit.command;

public class Command{
	public String name; //the command's name

	public Command(String name){
		this.name = name; //sets the name
	}

	public String getName(){
		return name; //return
	}
}
