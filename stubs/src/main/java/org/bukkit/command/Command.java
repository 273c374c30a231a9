// Stand-in of the Bukkit API, for running the plug-in here.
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
