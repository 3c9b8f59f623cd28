// Stand-in for the Bukkit API, written from what ChickenBomb calls; not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
	EntityType getType();
	Location getLocation();
	String getCustomName();
	void setCustomName(String name);
	void setFireTicks(int ticks);
	boolean setPassenger(Entity passenger);
}
