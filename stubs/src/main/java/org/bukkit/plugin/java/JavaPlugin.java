package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for Bukkit's JavaPlugin: its config is plugins/NAME/config.yml, NAME from plugin.yml. */
public class JavaPlugin {
	File file = new File("plugins/" + getServer().name, "config.yml");
	FileConfiguration config;

	public void onEnable() {
	}

	public Server getServer() {
		return Bukkit.server;
	}

	public Command getCommand(String name) {
		return getServer().commands.get(name);
	}

	public void saveDefaultConfig() {
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveConfig() {
		config.save();
	}

	public void reloadConfig() {
		// Unlike Bukkit, no jar config.yml defaults fill gaps, and a missing file throws instead
		// of loading empty.
		config = new FileConfiguration(file);
	}
}
