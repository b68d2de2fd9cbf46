/*
 * Drives the plugin end to end through the stub server's main loop. It feeds scripted lines of the
 * form player, world, command, arguments, and compares what the server prints. Each run acts as a
 * server restart on the same data folder, so settings saved by one run are there for the next. The
 * static world list is reset before each run so a run does not start from the previous run's
 * in-memory list. One test calls the damage listener directly instead.
 */
package com.dalbelor.FallDamageDeny;

import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.*;

public class mainTest {
	/**
	 * The folder name is made unique with nanoTime, and JUnit builds a new instance for every test
	 * method, so each test starts with no saved config.
	 */
	String folder = "target/server" + System.nanoTime();

	String run(String lines) throws Exception {
		main.world = new ArrayList<>();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Op is passed after the folder, and Server.main counts a name as operator only at an
		// index above 0, so Op is an operator and Alex is not.
		Server.main(new String[] {folder, "Op"});
		// Removes each section sign and the character after it, which are the colour codes
		// ChatColor adds, so assertions compare plain text.
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	@Test public void enableAndDisableLastAcrossRestarts() throws Exception {
		assertEquals("World w added\nFall Damage Deny - Enable\nOp takes no damage\n", run("Op w fdd deny\nOp w fdd enable\nOp w fall\n"));
		assertEquals("Op takes no damage\nFall Damage Deny - Disable\nOp takes damage\n", run("Op w fall\nOp w fdd disable\nOp w fall\n"));
		// A third restart with no fdd command still gives damage, so the disable was saved.
		assertEquals("Op takes damage\n", run("Op w fall\n"));
	}

	@Test public void denyAndAllowTheWorldStoodIn() throws Exception {
		run("Op w fdd enable\nOp w fdd deny\nOp w fdd deny\nOp v fdd deny\n");
		assertEquals("Op takes no damage\nWorld w removed\n", run("Op w fall\nOp w fdd allow\n"));
		// Falls in w hurt again after a single allow, even though w was denied twice, while v
		// stays denied.
		assertEquals("Op takes damage\nOp takes no damage\n", run("Op w fall\nOp v fall\n"));
		// The console sender is not a Player; the test passes as long as this call returns without
		// throwing.
		new main().onCommand(new CommandSender() {public String getName() {return "CONSOLE";} public boolean isOp() {return true;} public void sendMessage(String message) {}}, new Command("fdd"), "fdd", new String[] {"deny"});
	}

	@Test public void helpForOpsAndOneLineForOthers() throws Exception {
		String help = run("Op w fdd\n");
		assertTrue(help.contains("/fdd allow"));
		assertEquals(help, run("Op w fdd nothing\n"));
		assertEquals("World w added\nFall Damage Deny by World\n", run("Op w fdd deny\nAlex w fdd enable\n"));
	}

	@Test public void onlyPlayersFallsAreCancelled() {
		main plugin = new main();
		plugin.enable = true;
		main.world = Arrays.asList("w");
		World w = new World("w");
		// A non-player falling and a player hit by lava, both in an enabled and listed world, must
		// stay uncancelled.
		EntityDamageEvent fall = new EntityDamageEvent(new Entity(w), FALL), lava = new EntityDamageEvent(new Player("Op", true, w), LAVA);
		plugin.onEntityDamageEvent(fall);
		plugin.onEntityDamageEvent(lava);
		assertFalse(fall.isCancelled() || lava.isCancelled());
	}
}
