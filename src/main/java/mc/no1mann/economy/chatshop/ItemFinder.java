/*
 * Carries out the shop operations behind the commands: buying bundles of an item, quoting a price,
 * selling the held stack back and listing the stock. Every item is an entry under the Items
 * section of the config, and the helper methods read its Price, Amount and ItemID values. buyItem
 * and priceItem look items up by name, while sellItem matches the held item by material. Money
 * moves only through the shared Economy object. A purchase is paid in full up front, and the part
 * that does not fit in the inventory is refunded afterwards.
 */
package mc.no1mann.economy.chatshop;

import java.util.Set;

import mc.no1mann.economy.Economy;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemFinder {
	public String name = EconomyChatShop.name; //this plugins name
	public String version = EconomyChatShop.version; //this plugins version
	public String messageStart = EconomyChatShop.messageStart; //the start for every message this puigin sends to the player
	
	public EconomyChatShop ecs; //variable for EconomyChatShop class
	public YAMLManager yaml; //variable for YAMLManager class
	public FileConfiguration config; //variable for configuration file
	public Economy economy; //variable for Economy class
	
	public ItemFinder(EconomyChatShop plugin, YAMLManager yamlManager, Economy economyModule){ //constructor for the class
		this.ecs = plugin; //sets class
		this.yaml = yamlManager; //sets class
		this.economy = economyModule; //sets class
		// Read once here, so Price, Amount, ItemID and SellBackPercent come from this copy for the
		// life of the object.
		this.config = this.yaml.getYAML("config"); //gets config file
	}
	
	public void buyItem(Player p, String name, int amount){ //method to buy an item
		if(this.isSelling(name)){ //checks if item is being sold
			if(this.hasEnoughMoney(p, name, amount)){ //checks if is has enough money
				// Only one free slot is required here; the loop below deals with a purchase that
				// fills the inventory partway.
				if(p.getInventory().firstEmpty() != -1){ //checks if there is an empty space in inventory
					if(amount >= 1){ //checks the amount is 1 or higher
						double cost = this.getPrice(name); //gets the price
						// The cast to long comes before the multiply, so a large count times the
						// bundle size does not overflow int; for example, 3 bundles of 16 give 48
						// single items.
						long newAmount = (long) amount*this.getAmount(name); //gets the new amount if bundles
						cost = cost*amount; //gets the new price if bundles
						ItemStack is = this.getItem(name); //gets the ItemStack that is being bought
						// The full price is taken before any item is added.
						economy.removeMoney(p, cost); //removes the money from the player
						for(long i=0;i<newAmount;i++){ //adds the items one at a time
							// addItem returns a map of leftovers, which is non-empty only when
							// this item found no room, so exactly i items were placed before it.
							if(!p.getInventory().addItem(is).isEmpty()){ //adds item to the players inventory
								// Refunds the share for the items not placed, then cuts cost to
								// the share kept, so the refund must use cost before it is cut.
								// For example, 3 bundles of 16 at 2.0 cost 6.0 for 48 items; if
								// the 41st item fails (i = 40), the player gets back 6.0*8/48 =
								// 1.0 and cost becomes 6.0*40/48 = 5.0.
								economy.addMoney(p, cost*(newAmount-i)/newAmount); //gives back the money for the items that did not fit
								cost = cost*i/newAmount; //the price of the items that fit
								break; //stops once the inventory has no room left
							}
						}
						p.updateInventory(); //updates the inventory
						if(amount == 1){ //single set
							p.sendMessage(messageStart+"You bought "+amount+" set of "+this.getAmount(name)+" "+name+" for "+economy.getMoneySymbol()+cost+"."); //purchase message
						}else{ //multiple sets
							p.sendMessage(messageStart+"You bought "+amount+" sets of "+this.getAmount(name)+" "+name+" for "+economy.getMoneySymbol()+cost+"."); //purchase message
						} 
					}else{ //if the amount is not 1 or higher
						p.sendMessage(messageStart+"The amount MUST be 1 or higher!"); //error message
					} 
				}else{ //when inventory is full
					p.sendMessage(messageStart+"Your inventory is full!"); //error message
				}
			}else{ //if the player doesn't have enough money for the item
				p.sendMessage(messageStart+"You do not have enough money!"); //error message
			}
		}else{ //if the item is not being sold
			p.sendMessage(messageStart+"That item is not for sale!"); //error message
		}
	}
	
	public void priceItem(Player p, String name, int amount){ //method to get the price of an item
		if(this.isSelling(name)){ //checks if item is being sold
			double cost = this.getPrice(name); //gets the price
			cost = cost*amount; //gets the new price if bundles
			p.updateInventory(); //updates the inventory
			if(amount == 1){ //single set
				p.sendMessage(messageStart+"To buy "+amount+" set of "+this.getAmount(name)+" "+name+", It costs "+economy.getMoneySymbol()+cost+"."); //price message
			}else{ //multiple sets
				p.sendMessage(messageStart+"To buy "+amount+" sets of "+this.getAmount(name)+" "+name+", It costs "+economy.getMoneySymbol()+cost+"."); //price message
			} 
		}else{ //if the item is not being sold
			p.sendMessage(messageStart+"That item is not for sale!"); //error message
		}
	}
	
	public void sellItem(Player p){ //method to sell items
		ItemStack is =  p.getItemInHand(); //gets item being held
		// The keys come from the plugin's getConfig(), while the values for each key are read from
		// config, which YAMLManager supplied.
		Set<String> items =  ecs.getConfig().getConfigurationSection("Items").getKeys(false); //gets all the items for sale from the YAML file
		boolean isSelling = false; //sets boolean default to false
		double moneyRecieved = 0; //set the default to 0
		for(String s : items){ //for each of the items being sold
			ItemStack isa =  this.getItem(s); //gets ItemStack of each item
			// Matches on material only, so the first config entry with the same type wins.
			if(is.getType() == isa.getType()){ //checks if the item is being sold
				double currentAmount = is.getAmount(); //gets how many the player has
				double sellAmount = this.getAmount(s); //gets how many are in a bundle
				double divideAmount = currentAmount/sellAmount; //gets how many bundles the player has
				// Fractions of a bundle are paid too: holding 24 of an item sold in bundles of 16
				// at 2.0, with SellBackPercent 50, gives 24/16 = 1.5 bundles, times 0.5, times
				// 2.0, which is 1.5.
				moneyRecieved = ((divideAmount*this.getSellbackRate())*this.getPrice(s)); //calculates how much the player should of recieved
				economy.addMoney(p, moneyRecieved); //adds money to the player
				isSelling = true; //sets boolean to true
				// The whole held stack is removed, whatever its size.
				p.setItemInHand(new ItemStack(Material.AIR)); //removes item from hand
				break; //breaks the loop
			}
		}
		// Rounding comes after addMoney, so it changes only the amount shown in the message; the
		// value stays 0 when nothing matched.
		moneyRecieved = economy.round(moneyRecieved, 2); //rounds the number as to not have large numbers
		if(isSelling){ //if the player sold the item
			p.sendMessage(messageStart+"You sold it for "+economy.getMoneySymbol()+moneyRecieved); //sends sale message
		}else{ //if the item is not being sold
			p.sendMessage(messageStart+"That item is not for sale."); //sends error message
		}
	}
	
	public void itemList(Player p){ //method to send a list of items for sale
		Set<String> items =  ecs.getConfig().getConfigurationSection("Items").getKeys(false); //gets all the items for sale from the YAML file
		for(String s : items){ //for every item
			p.sendMessage(s+": "+this.getAmount(s)+" for "+economy.getMoneySymbol()+this.getPrice(s)); //sends the item's amount and price
		}
	}
	
	private boolean isSelling(String name){ //private method to check if an item is for sale
		Set<String> items =  ecs.getConfig().getConfigurationSection("Items").getKeys(false); //gets all the items for sale from the YAML file
		boolean isSelling = false; //sets the default for the boolean
		for(String s : items){ //for every item being sold
			// The comparison ignores case, so a key such as Dirt matches dirt; getPrice and the
			// other lookups lowercase the name, so their paths find only lowercase keys.
			if(s.toLowerCase().equalsIgnoreCase(name)){ //if the item is for sale
				isSelling = true; //sets boolean
				break; //breaks the loop
			}else{ //if the item isn't being soldd
				isSelling = false; //sets boolean
			}
		}
		if(isSelling){ //if the item is for sale
			return true; //return
		}else{ //if the item isn't being sold
			return false; //return
		}
	}
	
	private boolean hasEnoughMoney(Player p, String name, int amount){ //private method to check if the player has enough money
		// Uses the same price-times-count as buyItem, so a negative count gives a negative cost
		// and passes this check; buyItem then turns it away.
		double cost = this.getPrice(name)*amount; //gets the cost of the item
		double playerBalance = economy.getMoney(p); //gets the players balance
		if(playerBalance >= cost){ //checks if they have enough money
			return true; //return
		}else{ //if they do not have enough money
			return false; //return
		} 
	}
	
	public double getPrice(String name){ //method to get the price of an item
		// A missing entry reads as 0 under Bukkit's default, so the callers check isSelling before
		// relying on this value.
		return config.getDouble("Items."+name.toLowerCase()+".Price"); //get price from config file
	}
	
	public int getAmount(String name){ //method to get the amount of an item
		return config.getInt("Items."+name.toLowerCase()+".Amount"); //get amount from config file
	}
	
	public ItemStack getItem(String name){ //method to get the ItemStack value of an item
		int itemID = config.getInt("Items."+name.toLowerCase()+".ItemID"); //get ItemID from config file
		// A stack built from the numeric ID holds a single item, so buyItem adds it once for each
		// single item bought.
		return new ItemStack(itemID); //makes an ItemStack of the ItemID
	}
	
	public double getSellbackRate(){ //method to gets the rate that should be given back
		// The config holds a percentage, so a value of 50 becomes a rate of 0.5.
		return config.getDouble("SellBackPercent")/100; //get sell rate from config file
	}

}
