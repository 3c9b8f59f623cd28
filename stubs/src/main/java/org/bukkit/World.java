// Stand-in for the Bukkit API, written from what ChickenBomb calls; not the real Bukkit.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	boolean createExplosion(Location location, float power);
	Item dropItem(Location location, ItemStack item);
	Entity spawnEntity(Location location, EntityType type);
	Block getBlockAt(int x, int y, int z);
}
