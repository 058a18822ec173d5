// Stand-in for the Bukkit server API: a player with health, food level and remaining air.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final boolean op;
	private int health, foodLevel, remainingAir;

	public Player(Server server, String name, int health, int foodLevel, int remainingAir, boolean op) {
		this.server = server;
		this.name = name;
		this.health = health;
		this.foodLevel = foodLevel;
		this.remainingAir = remainingAir;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public int getHealth() {
		return health;
	}

	/**
	 * Bukkit keeps health as a double and setHealth throws outside zero to max health; here it is
	 * an int, unchecked.
	 */
	public void setHealth(int health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setRemainingAir(int remainingAir) {
		this.remainingAir = remainingAir;
	}

	public boolean isOnline() {
		return server.getPlayer(name) == this;
	}

	public boolean isOp() {
		return op;
	}

	// No permissions plug-in runs: operators hold every permission, no one else any.
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public String toString() {
		return name + ": health " + health + ", food " + foodLevel + ", air " + remainingAir + (op ? ", op" : "");
	}
}
