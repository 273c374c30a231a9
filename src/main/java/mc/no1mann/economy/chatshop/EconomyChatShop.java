/*
 * Plugin entry point that, on enable, builds the YAML manager, an Economy instance and an
 * ItemFinder that shares both, then registers four permission nodes. Player commands arrive in
 * onCommand. It rejects non-players and checks the matching permission, though operators pass
 * regardless. It then parses the arguments and hands the work to ItemFinder. buy and price take an
 * item name and an optional whole-number count, while sell and itemsforsale ignore their
 * arguments. onCommand and onDisable rely on the fields that onEnable sets.
 */
package mc.no1mann.economy.chatshop;

import java.util.logging.Logger;

import mc.no1mann.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EconomyChatShop extends JavaPlugin{
	public static String name = "MineEconomyChatShop"; //this plugins name
	public static String version = "v1.0"; //this plugins version
	/**
	 * Built once from name when the class loads, so every chat line starts with the plugin name in
	 * dark red and green brackets, followed by white text.
	 */
	public static String messageStart = ChatColor.DARK_RED+"["+ChatColor.DARK_GREEN+name+ChatColor.DARK_RED+"] "+ChatColor.WHITE; //the start for every message this puigin sends to the player
	
	/**
	 * Each node is the plugin name plus a suffix, such as MineEconomyChatShop.buy, and is known to
	 * the server only after addPermissions registers it.
	 */
	public Permission buyPermission = new Permission(name+".buy"); //permission node for buy command
	public Permission pricePermission = new Permission(name+".price"); //permission node for price command
	public Permission sellPermission = new Permission(name+".sell"); //permission node for sell command
	public Permission itemsforsalePermission = new Permission(name+".itemsforsell"); //permission node for itemsforsale command
	
	public YAMLManager yaml; //variable for YAML class
	public Economy economy; //variable for Economy class
	public ItemFinder itemf; //variable for ItemFinder class
	public Logger logger; //variable for Logger method
	public PluginManager pm; //variable for PluginManager
	
	public void onEnable(){ //method called when plugin is enabled
		// The YAMLManager must exist before ItemFinder is built, because the ItemFinder
		// constructor reads the config file through it straight away.
		this.yaml = new YAMLManager(this); //sets class
		this.economy = new Economy(); //sets class
		this.logger = this.getLogger(); //sets logger
		this.itemf = new ItemFinder(this, this.yaml, this.economy); //sets class
		// Must be set before addPermissions runs, since that method calls pm; swapping these two
		// lines would throw a NullPointerException.
		this.pm = this.getServer().getPluginManager(); //sets plugin manager
		this.addPermissions(); //adds permissions to server
		logger.info(name+" "+version+" has been Successfully Enabled!"); //logs to the console that the plugin has been enabled
	}
	
	public void onDisable(){ //method called when plugin is disabled
		logger.info(name+" "+version+" has been Successfully Disabled!"); //logs to the console that the plugin has been disabled
	}
	
	/**
	 * Always returns true, so the server never prints its own usage text; wrong arguments get this
	 * plugin's usage message instead.
	 */
	public boolean onCommand(CommandSender cssender, Command cmd, String commandLabel, String[] words){ //when a command is passed
		if(!(cssender instanceof Player)){ //checks if a player did the command
			cssender.sendMessage(messageStart+"Only players can use that command"); //error message
			return true; //returns
		}
		Player p = (Player) cssender; //gets the player who did the command
		// Uses the registered command name rather than the typed label, so aliases reach the same
		// branch.
		String firstWord = cmd.getName().toLowerCase(); //finds the first word
		if(firstWord.equalsIgnoreCase("buy")){ //checks if its buy
			if(p.hasPermission(buyPermission) || p.isOp()){ //checks permissions
				if(words.length != 0){ //checks if there is any words
					if(words.length == 1){ //checks if there is only one word
						// With no count given, one bundle is bought; the name is lowercased to
						// match how ItemFinder builds its config paths.
						itemf.buyItem(p, words[0].toLowerCase(), 1); //buys 1 of the item
					}else if(words.length == 2 && words[1].matches("-?\\d+")){ //checks if there are 2 words, the second a number
						int amount = Integer.parseInt(words[1]); //gets the amount
						itemf.buyItem(p, words[0].toLowerCase(), amount); //buys the amount of items
					}else{ //for an Invalid amount of words or amount
						p.sendMessage(messageStart+"/buy <name> <amount>"); //error message
					} 
				}else{ //for no words
					p.sendMessage(messageStart+"/buy <name> <amount>"); //error message
				}
			}else{ //if the player does not have permission
				this.sendPermissionMessage(p); //sends permission error message
			}
		}else if(firstWord.equalsIgnoreCase("price")){ //checks if its price
			if(p.hasPermission(pricePermission) || p.isOp()){ //checks permissions
				if(words.length != 0){ //checks if there is any words
					if(words.length == 1){ //checks if there is only one word
						itemf.priceItem(p, words[0].toLowerCase(), 1); //gets price of 1 of the item
					}else if(words.length == 2 && words[1].matches("-?\\d+")){ //checks if there are 2 words, the second a number
						int amount = Integer.parseInt(words[1]); //gets the amount
						itemf.priceItem(p, words[0].toLowerCase(), amount); //gets the price of the amount of items
					}else{ //for an Invalid amount of words or amount
						p.sendMessage(messageStart+"/price <name> <amount>"); //error message
					}
				}else{ //for no words
					p.sendMessage(messageStart+"/price <name> <amount>"); //error message
				}
			}else{ //if the player does not have permission
				this.sendPermissionMessage(p); //sends permission error message
			}
		}else if(firstWord.equalsIgnoreCase("sell")){ //checks if its sell
			if(p.hasPermission(sellPermission) || p.isOp()){ //checks permissions
				// sell takes no arguments: whatever the player is holding is sold, and any words
				// typed after the command are ignored.
				itemf.sellItem(p); //sells the item
			}else{ //if the player does not have permission
				this.sendPermissionMessage(p); //sends permission error message
			}
		}else if(firstWord.equalsIgnoreCase("itemsforsale")){ //checks if its itemsforsale
			if(p.hasPermission(itemsforsalePermission) || p.isOp()){ //checks permissions
				itemf.itemList(p); //sends the list of items for sale to the player
			}else{ //if the player does not have permission
				this.sendPermissionMessage(p); //sends permission error message
			}
		}
		// Also reached when the command name matches none of the four branches, in which case
		// nothing happens.
		return true; //returns true back for the correct command syntax
	}
	
	public void addPermissions(){ //method to add permission nodes
		pm.addPermission(buyPermission); //adds permission
		pm.addPermission(pricePermission); //adds permission
		pm.addPermission(sellPermission); //adds permission
		pm.addPermission(itemsforsalePermission); //adds permission
	}
	
	public void sendPermissionMessage(Player p){ //method to send permission message
		p.sendMessage(messageStart+"You do not have permission for that command"); //sends error message
	}

}
