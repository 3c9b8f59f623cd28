// Stand-in for the Bukkit API, written from what ChickenBomb calls; not the real Bukkit.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();
	ConsoleCommandSender getConsoleSender();
	Player getPlayer(String name);
}
