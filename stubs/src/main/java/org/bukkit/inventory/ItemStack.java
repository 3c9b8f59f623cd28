// Stand-in for the Bukkit API, written from what ChickenBomb calls; not the real Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private String displayName;
	public ItemStack(Material type){
		this(type, 1);
	}
	public ItemStack(Material type, int amount){
		this.type = type;
		this.amount = amount;
	}
	public Material getType(){
		return type;
	}
	// a copy, as on a server: a change shows on the stack only through setItemMeta
	public ItemMeta getItemMeta(){
		String[] name = {displayName};
		return new ItemMeta(){
			public String getDisplayName(){
				return name[0];
			}
			public void setDisplayName(String newName){
				name[0] = newName;
			}
		};
	}
	public boolean setItemMeta(ItemMeta meta){
		displayName = meta.getDisplayName();
		return true;
	}
	public String toString(){
		return amount + " " + type + (displayName == null ? "" : " named " + displayName);
	}
}
