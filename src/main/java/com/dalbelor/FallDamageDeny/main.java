/*
 * Cancels fall damage to players in worlds named in a list, but only while a global enable flag is
 * on. The config file holds two keys: "enable" and "worlds". On startup the defaults are written
 * and saved, then loadConf copies both values into the fields. The /fdd command lets an op switch
 * the flag or add and remove the world they stand in. Each change updates the live fields and
 * saves the config, and the damage listener reads those fields on every event.
 */
package com.dalbelor.FallDamageDeny;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	
	  /**
	   * Filled by loadConf straight from config.yml. This is a separate object from the one
	   * getConfig returns, and only getConfig is written by the commands.
	   */
	  public static FileConfiguration conf; 
	  /**
	   * Static, so the listener and the command share one list. Its empty start value is what
	   * addDefault records for "worlds".
	   */
	  public static List<String> world = new ArrayList<String>();
	  
	  public Boolean enable = false; // enable/disable plugin (general)
	  
	  
		@Override
		public void onEnable() {
			
			getConfig().addDefault("enable", false); // true - enable  |  false - disable
			getConfig().addDefault("worlds", world); // worlds where fall damage is denied
			// Copying the defaults and saving ensures config.yml exists with both keys before
			// loadConf reads the file.
			getConfig().options().copyDefaults(true);
			saveConfig();
			
			this.loadConf();

			getServer().getPluginManager().registerEvents(this, this);
		}
	
		/**
		 * A key missing from the file yields false for "enable" and an empty list for "worlds".
		 */
		public void loadConf() {
			File file = new File(this.getDataFolder(), "config.yml");
				conf = YamlConfiguration.loadConfiguration(file);
				enable = conf.getBoolean("enable");
				world = conf.getStringList("worlds");
		}
	
		@Override
		public void onDisable() {
			
		}
		
		@Override
	    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
			
			if (command.getName().equalsIgnoreCase("fdd")) {
				// A non-op gets this single line and returns early, so the help below is never
				// sent to them.
				if(!sender.isOp()){sender.sendMessage(ChatColor.RED + "Fall Damage Deny by World");return true;}
	            
				if(args.length > 0)
	            {
	                String action = args[0];
	                
	                if(action.equalsIgnoreCase("enable")) 
	                {
	                	 getConfig().set("enable", true);
	                	 this.saveConfig();
	                	 enable = true;
	                	 sender.sendMessage(ChatColor.GREEN + "Fall Damage Deny - Enable");
	                     return true;
	                }
	                if(action.equalsIgnoreCase("disable")) 
	                {
	                	 getConfig().set("enable", false);
	                	 this.saveConfig();
	                	 enable = false;
	                	 sender.sendMessage(ChatColor.RED + "Fall Damage Deny - Disable");
	                     return true;
	                }
	
	                // Restricted to players because the world is taken from the sender's own
	                // location. Console senders fall through to the help text.
	                if(action.equalsIgnoreCase("deny") && sender instanceof Player) {
	                	String worldName = Bukkit.getServer().getPlayer(sender.getName()).getWorld().getName();
	                        // There is no duplicate check, so running deny twice in one world
	                        // stores ["world","world"].
	                        world.add(worldName);
	                        getConfig().set("worlds", world);
	                        this.saveConfig();
	                        sender.sendMessage(ChatColor.RED + "World " + ChatColor.WHITE + worldName + ChatColor.RED + " added");
	                    return true;
	                     
	                }
	                if(action.equalsIgnoreCase("allow") && sender instanceof Player) {
	                       	String worldName = Bukkit.getServer().getPlayer(sender.getName()).getWorld().getName();
	                       		while(world.remove(worldName));
	                       		getConfig().set("worlds", world);
	                       		this.saveConfig();
	                       		sender.sendMessage(ChatColor.RED + "World " + ChatColor.WHITE + worldName + ChatColor.RED + " removed");
	                     return true;                 
	                }
	            }
			}
	            
	            // This help is shown for anything not handled above.
	            sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Deny Fall Damage by World. Created by examplemaker");
	            sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD +"/fdd enable <- Enable Plugin");
	            sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "/fdd disable <- Disable Plugin");                             
	            sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD +"/fdd deny <- Deny fall damage in World");
	            sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD +"/fdd allow <- Allow fall damage in World");
	            
	            // Returning true in every case keeps Bukkit from also printing the command's usage
	            // text.
	            return true;
					}
		/**
		 * Damage is cancelled only when all four checks pass: the entity is a player, the cause is
		 * a fall, the world is listed, and the flag is enabled.
		 */
		@EventHandler (priority = EventPriority.HIGH)
		public void onEntityDamageEvent(EntityDamageEvent event){
			if(event.getEntity() instanceof Player){
	            if(event.getCause() == EntityDamageEvent.DamageCause.FALL){
	            	if(world.contains(event.getEntity().getWorld().getName())){
	            			if(enable){
	            			event.setCancelled(true);
			}
		}
	}
}
}
}
