/*
 * JUnit tests load the compiled plug-in into the stub Server, make Steve an operator and drive
 * commands as typed "Player /command" lines. They then check the last message, the balance and the
 * inventory slots. Each test gets a fresh server and temporary plugins folder, so money and items
 * never carry over.
 */
package mc.no1mann.economy.chatshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EconomyChatShopTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder(); //holds the plugins folder
	public Server server; //the server with the plug-in loaded
	public EconomyChatShop shop; //the loaded plug-in
	public Player steve; //an operator
	public String start = EconomyChatShop.messageStart; //the start of the plug-in's messages
	
	@Before
	public void load() throws Exception{
		// target/classes must already hold the built plug-in and its plugin.yml, which the Server
		// stub reads to find the main class; onEnable runs inside this constructor.
		server = new Server(new File("target/classes"), tmp.getRoot()); //loads and enables the plug-in
		shop = (EconomyChatShop) server.plugin; //the plug-in
		server.dispatch("op Steve"); //makes Steve an operator
		steve = server.players.get("Steve"); //gets Steve
	}
	
	/**
	 * The line's first word names the player, so this is that player's latest message; a line that
	 * sends them nothing returns an older one, or throws when there is none.
	 */
	public String say(String line){ //runs a player's line, returns the last message that player got
		server.dispatch(line); //runs it
		List<String> m = server.players.get(line.split(" ")[0]).messages; //the player's messages
		return m.get(m.size()-1); //return
	}
	
	@Test
	public void startWritesConfigRegistersPermissionsAndStops(){
		assertTrue(new File(tmp.getRoot(), "MineEconomyChatShop/config.yml").isFile()); //config.yml written
		assertEquals(Set.of("MineEconomyChatShop.buy", "MineEconomyChatShop.price", "MineEconomyChatShop.sell", "MineEconomyChatShop.itemsforsell"), server.pm.permissions.keySet()); //the four nodes
		// The handler is added after enabling, so only onDisable's output is caught, and flush is
		// needed because StreamHandler buffers what it writes.
		ByteArrayOutputStream log = new ByteArrayOutputStream(); //what is logged
		StreamHandler h = new StreamHandler(log, new SimpleFormatter()); //writes the log there
		shop.getLogger().addHandler(h); //listens to the plug-in's logger
		shop.onDisable(); //stops the plug-in
		h.flush(); //writes it out
		assertTrue(log.toString().contains("MineEconomyChatShop v1.0 has been Successfully Disabled!")); //the disable line
	}
	
	@Test
	public void buyTakesThePriceAndGivesTheSets(){
		shop.economy.addMoney(steve, 25); //starting money
		// Two sets of 16 stone at $10.0 a set cost $20.0, leaving 25 - 20 = 5, and the 32 stone
		// land in empty slot 0.
		assertEquals(start+"You bought 2 sets of 16 stone for $20.0.", say("Steve /buy stone 2")); //purchase message
		assertEquals(5, shop.economy.getMoney(steve), 0); //price taken
		assertEquals(Material.STONE, steve.inventory.slots[0].type); //the items
		assertEquals(32, steve.inventory.slots[0].amount); //two sets
	}
	
	@Test
	public void priceTellsAndBuysNothing(){
		shop.economy.addMoney(steve, 25); //starting money
		assertEquals(start+"To buy 2 sets of 16 stone, It costs $20.0.", say("Steve /price stone 2")); //price message
		assertEquals(25, shop.economy.getMoney(steve), 0); //nothing taken
		assertNull(steve.inventory.slots[0]); //nothing given
	}
	
	@Test
	public void sellPaysTheSellBackPercentForTheStackInHand(){
		// Id 3 is DIRT in the Material stub, and it goes to slot 0, the slot the Player stub
		// treats as the hand.
		server.dispatch("give Steve 3 10"); //ten dirt in hand
		// Ten dirt is 10/64 = 0.15625 of a 64 set; half of $5.0 is 2.5, so the pay is 0.390625,
		// shown as 0.39 while the balance keeps every digit.
		assertEquals(start+"You sold it for $0.39", say("Steve /sell")); //10/64 sets at 50% of 5
		assertEquals(0.390625, shop.economy.getMoney(steve), 1e-9); //money added
		assertNull(steve.inventory.slots[0]); //hand empty
	}
	
	@Test
	public void itemsForSaleListsEveryItem(){
		server.dispatch("Steve /itemsforsale"); //asks for the list
		// The whole message list is compared, so the command must send exactly these four lines in
		// this order.
		assertEquals(List.of("stone: 16 for $10.0", "dirt: 64 for $5.0", "torch: 8 for $4.5", "bread: 4 for $6.0"), steve.messages); //one line an item
	}
	
	@Test
	public void everyCommandNeedsItsPermission(){
		for(String c : new String[]{"/buy stone", "/price stone", "/sell", "/itemsforsale"}){ //every command
			assertEquals(start+"You do not have permission for that command", say("Alex "+c)); //refused
		}
	}
	
	@Test
	public void usageAndNothingInHand(){
		assertEquals(start+"/buy <name> <amount>", say("Steve /buy")); //no name
		assertEquals(start+"/price <name> <amount>", say("Steve /price")); //no name
		assertEquals(start+"That item is not for sale.", say("Steve /sell")); //empty hand
		// A lambda serves as the CommandSender since it has one method; it is not a Player, so the
		// player-only refusal is expected and any other message fails.
		shop.onCommand(m -> assertEquals(start+"Only players can use that command", m), new Command("buy"), "buy", new String[0]); //the console
	}
	
	@Test
	public void buyAndPriceRefusals(){
		assertEquals(start+"That item is not for sale!", say("Steve /buy gold")); //not for sale
		assertEquals(start+"That item is not for sale!", say("Steve /price gold")); //not for sale
		assertEquals(start+"You do not have enough money!", say("Steve /buy stone")); //no money
		shop.economy.addMoney(steve, 25); //starting money
		assertEquals(start+"The amount MUST be 1 or higher!", say("Steve /buy stone 0")); //amount 0
		// 2240 stone is 35 full stacks of 64, filling slots 0 to 34 and leaving only slot 35
		// empty.
		server.dispatch("give Steve 1 2240"); //fills all but one slot
		// One 64 set of dirt fits in slot 35 and the second does not, so only $5.0 is charged and
		// 25 - 5 leaves 20.
		assertEquals(start+"You bought 2 sets of 64 dirt for $5.0.", say("Steve /buy dirt 2")); //only the set that fits is paid
		assertEquals(start+"Your inventory is full!", say("Steve /buy stone")); //full
		assertEquals(20, shop.economy.getMoney(steve), 0); //nothing more taken
	}

}
