// Stand-in of the Bukkit API, for running the plug-in here.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory{
	public ItemStack[] slots = new ItemStack[36]; //the slots, null when empty

	public int firstEmpty(){ //the first empty slot, -1 when full
		for(int i=0;i<slots.length;i++){ //for every slot
			if(slots[i] == null){ //checks if it is empty
				return i; //return
			}
		}
		return -1; //full
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items){ //adds copies of the items, returns what did not fit
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>(); //what did not fit, by argument index
		for(int i=0;i<items.length;i++){ //for every item
			int n = items[i].getAmount(); //how many are still to place
			for(ItemStack s : slots){ //first into stacks of the same type
				if(s != null && s.type == items[i].type && n > 0){ //checks for a stack to fill
					// Every type stacks to 64 here, while Bukkit uses each material's own maximum
					// stack size.
					int k = Math.min(n, 64-s.amount); //how many fit on it
					s.amount += k; //adds them
					n -= k; //counts them
				}
			}
			for(int e; n > 0 && (e = firstEmpty()) != -1; n -= slots[e].amount){ //then into empty slots
				slots[e] = new ItemStack(items[i].type); //a new stack
				slots[e].amount = Math.min(n, 64); //up to 64
			}
			if(n > 0){ //checks if some did not fit
				left.put(i, new ItemStack(items[i].type)); //what is left
				left.get(i).amount = n; //its amount
			}
		}
		return left; //return
	}
}
