// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;

public class JavaPlugin {
	public File dataFolder;
	FileConfiguration config;
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {return false;}
	public File getDataFolder() {return dataFolder;}
	public Server getServer() {return Bukkit.getServer();}
	public FileConfiguration getConfig() {
		// Unlike Bukkit, the jar's own config.yml is not loaded as defaults.
		if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}
	public void saveConfig() {getConfig().save(new File(dataFolder, "config.yml"));}
}
