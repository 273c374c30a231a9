// Stand-in of the Bukkit API, for running the plug-in here.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack{
	public Material type; //the item's material
	public int amount = 1; //how many are in the stack

	public ItemStack(int id){
		this(Material.getMaterial(id)); //looks the id up
	}

	public ItemStack(Material type){
		this.type = type; //sets the material
	}

	public Material getType(){
		return type; //return
	}

	public int getAmount(){
		return amount; //return
	}
}
