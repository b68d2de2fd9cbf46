// Minecraft server stand-in, started as the README shows.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	List<Listener> listeners = new ArrayList<>();
	Map<String, Player> players = new HashMap<>();
	public Player getPlayer(String name) {return players.get(name);}
	/**
	 * Returns the server itself as plugin manager, where Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {return this;}
	/**
	 * The plugin argument is ignored here; Bukkit records which plugin owns each listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {listeners.add(listener);}

	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.dataFolder = new File(args[0], "plugins/" + yml.get("name"));
		Server server = Bukkit.server = new Server();
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] w = in.nextLine().split(" +");
			if (w.length < 3) continue;
			Player player = new Player(w[0], Arrays.asList(args).lastIndexOf(w[0]) > 0, new World(w[1]));
			server.players.put(w[0], player);
			if (w[2].equals("fall")) {
				EntityDamageEvent event = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL);
				for (Listener l : server.listeners) for (Method m : l.getClass().getMethods())
					if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
				System.out.println(w[0] + (event.isCancelled() ? " takes no damage" : " takes damage"));
			} else if (((Map<?, ?>) yml.get("commands")).containsKey(w[2]))
				plugin.onCommand(player, new Command(w[2]), w[2], Arrays.copyOfRange(w, 3, w.length));
		}
	}
}
