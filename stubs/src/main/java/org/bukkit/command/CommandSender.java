// Stand-in for the Bukkit API, written from what ChickenBomb calls; not the real Bukkit.
package org.bukkit.command;

public interface CommandSender {
	String getName();
	void sendMessage(String message);
}
