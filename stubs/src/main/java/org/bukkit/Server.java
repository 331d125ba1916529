package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server: loads the plugin that plugin.yml names, lets players join and type
 * commands, and runs repeating tasks on its ticks, 20 a second. main reads console lines.
 */
public class Server {
	public String name;
	public Map<String, Command> commands = new HashMap<>();
	public JavaPlugin plugin;
	Map<String, Player> players = new LinkedHashMap<>();
	List<Runnable> tasks = new ArrayList<>();
	PluginManager pm = new PluginManager();
	long now;

	public Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		name = (String) yml.get("name");
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((k, v) -> commands.put(k, new Command(v.get("usage"))));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.onEnable();
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pm;
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long[] next = {now + delay};
		tasks.add(() -> {
			if (now == next[0]) {
				next[0] += period;
				task.run();
			}
		});
		// Unlike Bukkit, the returned id is just the task count, and tasks run only when tick is
		// called.
		return tasks.size();
	}

	public void tick(int ticks) {
		for (; ticks > 0; ticks--, now++) {
			tasks.forEach(Runnable::run);
		}
	}

	public Player join(String name, boolean op) throws Exception {
		Player p = new Player(name, op);
		players.put(name, p);
		pm.callEvent(new PlayerJoinEvent(p));
		return p;
	}

	public void dispatch(CommandSender sender, String line) {
		String[] args = line.split(" ");
		// Lookup here is exact and case-sensitive, unlike Bukkit, which lowercases the label.
		Command c = commands.get(args[0]);
		if (c == null) {
			sender.sendMessage("Unknown command: " + args[0]);
		} else {
			c.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
		}
	}

	public static void main(String[] a) throws Exception {
		Server s = new Server();
		CommandSender console = new CommandSender("console", true);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] w = line.split(" ");
			String rest = line.substring(w[0].length()).trim();
			try {
				if (w[0].equals("join")) {
					s.join(w[1], line.endsWith(" op"));
				} else if (w[0].equals("wait")) {
					s.tick(20 * Integer.parseInt(rest));
				} else if (w[0].equals("console")) {
					s.dispatch(console, rest);
				} else if (s.players.containsKey(w[0])) {
					s.dispatch(s.players.get(w[0]), rest);
				} else {
					System.out.println("Nobody goes by " + w[0]);
				}
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
	}
}
