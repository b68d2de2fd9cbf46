// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.World;

/**
 * A class here, whereas Bukkit's Entity is an interface.
 */
public class Entity {
	World world;
	public Entity(World world) {this.world = world;}
	public World getWorld() {return world;}
}
