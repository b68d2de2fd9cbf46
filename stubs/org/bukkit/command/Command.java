// Bukkit API stand-in.
package org.bukkit.command;

/**
 * Concrete here, whereas Bukkit's Command is abstract.
 */
public class Command {
	String name;
	public Command(String name) {this.name = name;}
	public String getName() {return name;}
}
