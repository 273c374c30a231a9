/*
 * Holds balances in memory by player name: an unknown name reads as 0, and removeMoney adds the
 * negated amount, so no call here stops a balance going below zero.
 */
package mc.no1mann.economy;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import org.bukkit.entity.Player;

public class Economy {
	public HashMap<String, Double> balances = new HashMap<String, Double>(); //each player's money by name
	
	public double getMoney(Player p){ //method to get a player's balance
		return balances.getOrDefault(p.getName(), 0.0); //return
	}
	
	public void addMoney(Player p, double amount){ //method to add money to a player
		balances.put(p.getName(), this.getMoney(p)+amount); //sets the new balance
	}
	
	public void removeMoney(Player p, double amount){ //method to take money from a player
		this.addMoney(p, -amount); //takes the money
	}
	
	public String getMoneySymbol(){ //method to get the money symbol
		return "$"; //return
	}
	
	/**
	 * BigDecimal.valueOf takes the double's shortest decimal form, so round(2.345, 2) gives 2.35
	 * under HALF_UP and round(0.390625, 2) gives 0.39.
	 */
	public double round(double value, int places){ //method to round a number to that many decimal places
		return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue(); //return
	}

}
