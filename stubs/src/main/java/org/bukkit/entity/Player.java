package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Player: a sender that can be shown a title. */
public class Player extends CommandSender {

	public Player(String name, boolean op) {
		super(name, op);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		sendMessage("title " + Arrays.asList(title, subtitle, fadeIn, stay, fadeOut));
	}
}
