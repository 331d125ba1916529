/*
 * Sends a message to every online player, built from the command's words after the configured
 * prefix and broadcast prefix, in gold italics. Only players with the holler.admin.broadholler
 * permission may use it. Console senders, players without the permission and commands with no
 * words get configured or fixed error text instead.
 */
package mc.fangb0n3.Holler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BroadHoller implements CommandExecutor {
	
	/**
	 * Static, so each construction overwrites it. Main builds two of these with the same plugin,
	 * so both point at one instance.
	 */
	static Main plugin;
	
	public BroadHoller(Main main) {
		plugin = main;

	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Main registers this executor under both names, so either label passes; any other label
		// falls through to false.
		if(label.equalsIgnoreCase("broadholler") || label.equalsIgnoreCase("brho")){
			if(!(sender instanceof Player)){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix") + plugin.getConfig().getString("errors.not-player")));
				return true;
			}
			if (!sender.hasPermission("holler.admin.broadholler")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix") + plugin.getConfig().getString("errors.no-perms")));
				return true;
				}
			if(args.length > 0){
				List<String> words = new ArrayList<String>();
				for(int x = 0; x < args.length; x++) {
					words.add(args[x]);
				}
				
				for (Player ap : plugin.getServer().getOnlinePlayers()){
					ap.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix") + plugin.getConfig().getString("broadholler-prefix") + ChatColor.GOLD + ChatColor.ITALIC + String.join(" ", words)));
				}
				return true;
			}
			if(args.length == 0){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + ChatColor.RED + "You must specify a holler string to broadcast!");
				return true;
			}
			
		} 
		return false;
	}

}
