// Stand-in of the Bukkit API, for running the plug-in here.
package org.bukkit.entity;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;

public class Player implements CommandSender{
	public String name; //the player's name
	public boolean op; //if the player is an operator
	public PlayerInventory inventory = new PlayerInventory(); //the player's inventory
	public ArrayList<String> messages = new ArrayList<String>(); //every message sent to the player

	public Player(String name){
		this.name = name; //sets the name
	}

	public String getName(){
		return name; //return
	}

	public boolean isOp(){
		return op; //return
	}

	public boolean hasPermission(Permission perm){ //a permission made with only a name is held by operators
		return op; //return
	}

	public void sendMessage(String message){
		messages.add(message); //keeps the message
		System.out.println("["+name+"] "+message); //shows it on the console
	}

	public PlayerInventory getInventory(){
		return inventory; //return
	}

	public void updateInventory(){ //nothing to update: there is no client
	}

	/**
	 * Bukkit returns the stack in whichever hotbar slot is selected; this stub always uses slot 0.
	 */
	public ItemStack getItemInHand(){ //the stack in slot 0
		return inventory.slots[0] == null ? new ItemStack(Material.AIR) : inventory.slots[0]; //return
	}

	public void setItemInHand(ItemStack is){
		inventory.slots[0] = is.getType() == Material.AIR ? null : is; //air empties the hand
	}
}
