// Stand-in of a Minecraft server and of the Bukkit API: loads the plug-in and lets typed lines act as players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	public PluginManager pm = new PluginManager(); //the server's plugin manager
	public Map<?, ?> description; //the plug-in's plugin.yml
	public JavaPlugin plugin; //the loaded plug-in
	public HashMap<String, Player> players = new HashMap<String, Player>(); //players by name

	public Server(File jar, File pluginsFolder) throws Exception{ //loads and enables the plug-in in a jar or folder
		URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader()); //the plug-in's class loader
		try(InputStream in = loader.findResource("plugin.yml").openStream()){ //opens plugin.yml
			description = new Yaml().load(in); //reads it
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance(); //creates the main class
		plugin.server = this; //hands it the server
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name")); //its data folder
		plugin.pluginLogger = Logger.getLogger((String) description.get("name")); //its logger
		plugin.onEnable(); //enables it
	}

	public PluginManager getPluginManager(){
		return pm; //return
	}

	public void dispatch(String line){ //runs one typed line
		String[] w = line.trim().split("\\s+"); //the words
		if(w.length < 2){ //every line names a player
			System.out.println("Unknown command"); //tells the console
			return; //return
		}
		boolean command = w[1].startsWith("/"); //checks if a player runs a command
		Player p = players.computeIfAbsent(command ? w[0] : w[1], Player::new); //the player, made on first mention
		if(command){ //a player's command
			String label = w[1].substring(1); //the typed command word
			String name = label.toLowerCase(); //the command's name
			// Only command names listed in plugin.yml are matched here; Bukkit also accepts their
			// aliases and checks each command's permission entry.
			if(!((Map<?, ?>) description.get("commands")).containsKey(name)){ //checks if plugin.yml names it
				p.sendMessage("Unknown command"); //error message
				return; //return
			}
			try{
				// The boolean onCommand returns is ignored here, whereas Bukkit sends the
				// command's plugin.yml usage text when it is false.
				plugin.onCommand(p, new Command(name), label, Arrays.copyOfRange(w, 2, w.length)); //hands it to the plug-in
			}catch(Exception e){ //when the plug-in fails
				p.sendMessage("An internal error occurred while running this command"); //tells the player
				e.printStackTrace(); //tells the console
			}
		}else if(w[0].equals("op")){
			p.op = true; //makes the player an operator
		}else if(w[0].equals("give") && w.length > 2){
			ItemStack is = new ItemStack(Integer.parseInt(w[2])); //the item
			is.amount = w.length > 3 ? Integer.parseInt(w[3]) : 1; //how many
			p.getInventory().addItem(is); //gives it
		}else if(w[0].equals("inv")){
			for(int i=0;i<36;i++){ //for every slot
				if(p.inventory.slots[i] != null){ //checks if it holds something
					System.out.println(i+": "+p.inventory.slots[i].type+" x"+p.inventory.slots[i].amount); //prints it
				}
			}
		}else{
			System.out.println("Unknown command"); //tells the console
		}
	}

	public static void main(String[] args) throws Exception{ //starts the server with the plug-in's jar
		Server server = new Server(new File(args[0]), new File("plugins")); //loads the plug-in
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in)); //the console
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");){ //until stop or the end of input
			server.dispatch(line); //runs the line
		}
		server.plugin.onDisable(); //disables the plug-in
	}
}
