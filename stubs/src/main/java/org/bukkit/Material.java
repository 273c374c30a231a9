// Stand-in of the Bukkit API, for running the plug-in here.
package org.bukkit;

public enum Material{
	AIR(0), STONE(1), DIRT(3), TORCH(50), BREAD(297);

	public int id; //the numeric item id

	Material(int id){
		this.id = id; //sets the id
	}

	public static Material getMaterial(int id){ //looks a material up by its id
		for(Material m : values()){ //for every material
			if(m.id == id){ //checks the id
				return m; //found
			}
		}
		return null; //no such id
	}
}
