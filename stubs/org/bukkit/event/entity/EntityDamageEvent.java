// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
	/**
	 * Only two causes here; Bukkit's DamageCause has many more.
	 */
	public enum DamageCause {FALL, LAVA}
	Entity entity;
	DamageCause cause;
	boolean cancelled;
	public EntityDamageEvent(Entity entity, DamageCause cause) {this.entity = entity; this.cause = cause;}
	public Entity getEntity() {return entity;}
	public DamageCause getCause() {return cause;}
	public void setCancelled(boolean cancel) {cancelled = cancel;}
	public boolean isCancelled() {return cancelled;}
}
