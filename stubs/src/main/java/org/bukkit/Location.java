// Stand-in for the Bukkit API, written from what ChickenBomb calls; not the real Bukkit.
package org.bukkit;

import org.bukkit.block.Block;

public class Location implements Cloneable {
	private final World world;
	private double x, y, z;
	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public World getWorld(){
		return world;
	}
	public Location add(double dx, double dy, double dz){
		x += dx;
		y += dy;
		z += dz;
		return this;
	}
	public Block getBlock(){
		return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}
	public Location clone(){
		return new Location(world, x, y, z);
	}
	public String toString(){
		return x + "," + y + "," + z;
	}
}
