// Stand-in of the Bukkit API, for running the plug-in here.
package org.bukkit;

public enum ChatColor{
	DARK_RED('4'), DARK_GREEN('2'), WHITE('f');

	public char code; //the colour's code character

	ChatColor(char code){
		this.code = code; //sets the code
	}

	public String toString(){
		return "\u00a7"+code; //the section sign and the code
	}
}
