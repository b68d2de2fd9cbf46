// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	String name;
	boolean op;
	public Player(String name, boolean op, World world) {super(world); this.name = name; this.op = op;}
	public String getName() {return name;}
	public boolean isOp() {return op;}
	/**
	 * Prints to standard output instead of sending chat to the player.
	 */
	public void sendMessage(String message) {System.out.println(message);}
}
