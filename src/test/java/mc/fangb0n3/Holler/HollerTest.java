/*
 * Tests the Holler plugin against a stub Bukkit server. Each test deletes the saved config before
 * building a new Server. Tests join players, dispatch command lines and advance ticks, then
 * compare the newest message a sender got with text built from the config. They cover join titles,
 * broadcast errors, saving pushed hollers, and the rotation's timing.
 */
package mc.fangb0n3.Holler;

import static org.junit.Assert.*;

import java.io.File;
import java.util.*;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class HollerTest {
	/**
	 * Must match the path JavaPlugin builds from the plugin.yml name, or deleting it would not
	 * reset the saved config.
	 */
	File file = new File("plugins/Holler/config.yml");
	Server server;

	@Before
	public void start() throws Exception {
		file.delete();
		server = new Server();
	}

	String config(String path) {
		// Expected text goes through the same & translation as sent text, so colour codes compare
		// equal; a missing path makes this throw.
		return ChatColor.translateAlternateColorCodes('&', server.plugin.getConfig().getString(path));
	}

	String last(CommandSender sender) {
		return sender.got.get(sender.got.size() - 1);
	}

	@Test
	public void joinShowsTitleWhenOn() throws Exception {
		assertEquals("title " + Arrays.asList(config("title-holler"), config("sub-title-holler"), 10, 55, 20), last(server.join("a", false)));
		server.plugin.getConfig().set("sub-title-holler", null);
		assertEquals("title " + Arrays.asList(config("title-holler"), null, 10, 55, 20), last(server.join("b", false)));
		server.plugin.getConfig().set("use-title", false);
		// With titles off, a join sends nothing at all, not even a chat fallback.
		assertTrue(server.join("c", false).got.isEmpty());
	}

	@Test
	public void broadHollerReachesEveryOnlinePlayer() throws Exception {
		Player op = server.join("op", true);
		Player other = server.join("other", false);
		server.dispatch(op, "brho hi, [all]");
		String holler = config("prefix") + config("broadholler-prefix") + ChatColor.GOLD + ChatColor.ITALIC + "hi, [all]";
		assertEquals(holler, last(op));
		assertEquals(holler, last(other));
		CommandSender console = new CommandSender("console", true);
		server.dispatch(console, "brho hi");
		assertEquals(config("prefix") + config("errors.not-player"), last(console));
		server.dispatch(other, "broadholler hi");
		assertEquals(config("prefix") + config("errors.no-perms"), last(other));
		server.dispatch(op, "brho");
		assertTrue(last(op).startsWith(config("prefix") + ChatColor.RED));
	}

	@Test
	public void pushHollerSavesAndJoinsRotation() throws Exception {
		server.plugin.getConfig().set("hollers", new ArrayList<>());
		server.plugin.saveConfig();
		// A fresh Server makes the plugin start from the emptied list just saved.
		server = new Server();
		Player op = server.join("op", true);
		server.dispatch(op, "puho Vote for us");
		assertEquals(Arrays.asList("Vote for us"), new FileConfiguration(file).getStringList("hollers"));
		// tick(n) runs tasks at now 0 to n−1, so the extra tick lets a task due at exactly
		// 20·delay fire.
		server.tick(20 * server.plugin.getConfig().getInt("delay") + 1);
		assertEquals(config("prefix") + "Vote for us", last(op));
		op.got.clear();
		server.dispatch(op, "puho one");
		server.dispatch(op, "pushholler");
		// Each rejected command returns false, so the stub Command adds the usage with the typed
		// label in place of <command>.
		assertEquals(Arrays.asList(config("prefix") + config("errors.min-char"), "/puho <holler>", config("prefix") + config("errors.no-args"), "/pushholler <holler>"), op.got);
	}

	@Test
	public void rotationHollersEveryDelaySeconds() throws Exception {
		Main m = (Main) server.plugin;
		for (int i = 0; i < 9; i++) {
			// Each round of three newHoller calls must equal m.hollers as a set, so no holler
			// repeats within a round; nine rounds repeat the check.
			assertEquals(new HashSet<>(m.hollers), new HashSet<>(Arrays.asList(m.newHoller(), m.newHoller(), m.newHoller())));
		}
		Player a = server.join("a", false);
		Player b = server.join("b", false);
		server.tick(20 * server.plugin.getConfig().getInt("delay"));
		// The single message here is the join title, since the first holler is due one tick later.
		assertEquals(1, a.got.size());
		server.tick(1);
		assertEquals(last(a), last(b));
		assertTrue(server.plugin.getConfig().getStringList("hollers").stream().anyMatch(h -> last(a).equals(config("prefix") + h)));
	}
}
