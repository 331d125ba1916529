package org.bukkit;

/** Stand-in for Bukkit's static access to the running server, which is also its scheduler. */
public class Bukkit {
	public static Server server;

	public static Server getScheduler() {
		return server;
	}
}
