// Stand-in for a Minecraft world, not the real server: it keeps its blocks and entities and prints what happens in it.
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class StandInWorld implements World {
	public final Map<List<Integer>, Material> blocks = new HashMap<>();
	final List<Mob> entities = new ArrayList<>();
	private final Map<Material, Integer> blocksSet = new TreeMap<>();
	private final Consumer<String> out;
	private int lastId;
	StandInWorld(Consumer<String> out){
		this.out = out;
	}
	public boolean createExplosion(Location location, float power){
		out.accept("explosion of power " + power + " at " + location);
		return true;
	}
	// the item lies on the ground; no entity is kept for it, as the plugin never uses one
	public Item dropItem(Location location, ItemStack item){
		out.accept("dropped " + item + " at " + location);
		return null;
	}
	public Entity spawnEntity(Location location, EntityType type){
		Mob mob = new Mob(type, location.clone());
		entities.add(mob);
		out.accept("spawned " + mob + " at " + location);
		return mob;
	}
	public Block getBlockAt(int x, int y, int z){
		return type -> {
			blocks.put(Arrays.asList(x, y, z), type);
			blocksSet.merge(type, 1, Integer::sum);
		};
	}
	// blocks come many at once: they are printed as a count by material
	void printBlocksSet(){
		if(!blocksSet.isEmpty()){
			out.accept("blocks set: " + blocksSet);
			blocksSet.clear();
		}
	}

	class Mob implements LivingEntity {
		private final int id = ++lastId;
		private final EntityType type;
		private final Location location;
		private String customName;
		Mob(EntityType type, Location location){
			this.type = type;
			this.location = location;
		}
		public EntityType getType(){
			return type;
		}
		public Location getLocation(){
			return location.clone();
		}
		public String getCustomName(){
			return customName;
		}
		public void setCustomName(String name){
			customName = name;
			out.accept(this + " is named " + name);
		}
		public void setFireTicks(int ticks){
			out.accept(this + " burns for " + ticks + " ticks");
		}
		public boolean setPassenger(Entity passenger){
			out.accept(this + " carries " + passenger);
			return true;
		}
		public String toString(){
			return type + " #" + id;
		}
	}
}
