/*
 * Plugin entry point that wires the two command executors, shows a configured title to joining
 * players and runs a repeating task that broadcasts a randomly chosen holler. The hollers list is
 * read at enable and can be replaced by PushHoller. newHoller draws from that list while the spent
 * set records which entries have already been said, so no entry repeats until all have been used.
 */
package mc.fangb0n3.Holler;

import io.netty.util.internal.ThreadLocalRandom;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	int hollerID;
	int delay;
	int rnd;
	List<String> hollers = new ArrayList<String>();
	/**
	 * Case-insensitive, so entries that differ only in letter case count as the same holler, both
	 * here and in the containsAll check.
	 */
	Set<String> spent = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
	String title;
	String subTitle;
	
	public void onEnable() {
		saveDefaultConfig();
		this.getCommand("broadholler").setExecutor(new BroadHoller(this));
		this.getCommand("brho").setExecutor(new BroadHoller(this));
		this.getCommand("pushholler").setExecutor(new PushHoller(this));
		this.getCommand("puho").setExecutor(new PushHoller(this));
		// PushHoller replaces this list when it saves a holler.
		hollers = getConfig().getStringList("hollers");
		startHollering();
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(this, this);	
	}
	
	@EventHandler
	public void displayTitle(PlayerJoinEvent ev){
		Player p = ev.getPlayer();
		if (getConfig().getBoolean("use-title")) {
			title = getConfig().getString("title-holler");
			subTitle = getConfig().getString("sub-title-holler");
			if (subTitle != null) {
				// The timings are in ticks: 10 to fade in, 55 to stay and 20 to fade out.
				p.sendTitle(ChatColor.translateAlternateColorCodes('&', title), ChatColor.translateAlternateColorCodes('&', subTitle), 10, 55, 20);
			} else {
				p.sendTitle(ChatColor.translateAlternateColorCodes('&', title), null, 10, 55, 20);
			}
		}
	}
	
	public void startHollering(){
		// The countdown is in seconds. With delay 3 it goes 3, 2, 1, 0 across ticks; on the zero
		// tick it resets to 3 and is then decremented in the same run. A holler therefore goes out
		// every 3 seconds, the first after 3.
		delay = getConfig().getInt("delay");
		// ticks once per second, broadcasting a holler whenever the countdown reaches zero
		hollerID = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			@Override
			public void run(){
				if (delay ==  0) {
					delay = getConfig().getInt("delay");
					String output = newHoller();
					for (Player p : getServer().getOnlinePlayers()) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + output));
					}
				}
				delay--;
			}
		}, 0L, 20L);
	}
	
	public Integer newRandom(){
		return ThreadLocalRandom.current().nextInt(hollers.size());
	}
	
	public String newHoller(){
		rnd = newRandom();
		String output = hollers.get(rnd);
		// Once every holler has been said, a new round begins.
		if (spent.containsAll(hollers)) {
			spent.clear();
		}
		if (spent != null) {
			for (String s : spent) {
				if (output.equalsIgnoreCase(s)) {
					return newHoller();
				}
			}
		}
		spent.add(output);
		return output;
	}

}
