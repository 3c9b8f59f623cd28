// Stand-in for the Bukkit API, written from what ChickenBomb calls; not the real Bukkit.
package org.bukkit;

public enum Material {
	AIR, BLUE_CONCRETE, CHICKEN_SPAWN_EGG, COBWEB, CRAFTING_TABLE, DARK_OAK_LOG, FIRE, FURNACE, GLOWSTONE, GUNPOWDER, STONE_BRICKS
}
