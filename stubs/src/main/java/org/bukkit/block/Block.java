// Stand-in for the Bukkit API, written from what ChickenBomb calls; not the real Bukkit.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	void setType(Material type);
}
