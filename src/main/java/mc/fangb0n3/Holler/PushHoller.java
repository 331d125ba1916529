package mc.fangb0n3.Holler;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PushHoller implements CommandExecutor {

	public static Main plugin;
	public static String pushH = "";

	public PushHoller(Main main) {
		plugin = main;

	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(label.equalsIgnoreCase("pushholler") || label.equalsIgnoreCase("puho")){
			if(!(sender instanceof Player)){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix") + plugin.getConfig().getString("errors.not-player")));
				// Failures here return false, which also lets Bukkit show the command's usage
				// text, unlike BroadHoller, which returns true.
				return false;
			}
			if (!sender.hasPermission("holler.admin.pushholler")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix") + plugin.getConfig().getString("errors.no-perms")));
				return false;
			}			
			if(args.length == 0){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix") + plugin.getConfig().getString("errors.no-args")));
				return false;
			}
			if(args.length < 2){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix") + plugin.getConfig().getString("errors.min-char")));
				return false;
			}
			if(args.length >= 2){
				// append the joined words as a new holler and persist the config
				List<String> cList = plugin.getConfig().getStringList("hollers");
				StringBuilder sB = new StringBuilder();
				for(int x = 0; x < args.length; x++) {
					// Each word gets a trailing space, so trim removes only the last one; the
					// words hi and there become "hi there".
					sB.append(args[x]).append(" ");
				
				}
				String holler = sB.toString().trim();
				cList.add(holler);
				plugin.getConfig().set("hollers", cList);
				plugin.saveConfig();
				plugin.hollers = cList;
				// Reloading rereads the file just saved.
				plugin.reloadConfig();
				return true ;
			}
			

		}
		return false;
	}
}
