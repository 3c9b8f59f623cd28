// Stand-in for the Bukkit API, written from what ChickenBomb calls; not the real Bukkit.
package org.bukkit.entity;

public enum EntityType {
	BAT, CHICKEN, CREEPER, HORSE
}
