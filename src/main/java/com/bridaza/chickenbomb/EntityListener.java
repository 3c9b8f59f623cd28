/*
 * Reacts to the death of named chickens and bats by running one effect chosen by the exact custom
 * name: explosions of different power, spawned mobs, cubes of cobweb or fire, or a small room
 * built around the death spot. Names are compared with the red-prefixed "ChickenBomb (<Type>)"
 * strings that ChickenBomb gives its spawn eggs, plus "BatBomb (Normal)" for bats. Several effects
 * spawn new chickens or bats that carry one of these names and are set burning; if they die, this
 * same handler runs again for them, which is how Pheonix, Cluster, Stack and BatBomb chain into
 * further explosions.
 */
package com.bridaza.chickenbomb;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class EntityListener implements Listener{
	
	/**
	 * Plugin instance passed in by ChickenBomb.onEnable.
	 */
	ChickenBomb pluginInstance;
	EntityListener(ChickenBomb inPlugin){
		pluginInstance = inPlugin;
	}
	@EventHandler
	public void onEntityDeath(EntityDeathEvent event){
		// Unnamed entities are skipped first; every later check calls equals on getCustomName(),
		// which would throw NullPointerException on null.
		if(event.getEntity().getCustomName()==null){return;}
		// Only chickens and bats are considered; any other entity type with a matching name does
		// nothing.
		if(event.getEntityType().equals(EntityType.CHICKEN)){
			//Normal
			if(event.getEntity().getCustomName().equals(ChatColor.RED+"ChickenBomb (Normal)")){
				Location l = event.getEntity().getLocation();
				// Power 7 at the death spot; one gunpowder item is dropped there in addition to
				// the event's normal drops.
				l.getWorld().createExplosion(l, 7F);
				l.getWorld().dropItem(l, new ItemStack(Material.GUNPOWDER,1));
			//Pheonix
			}else if(event.getEntity().getCustomName().equals(ChatColor.RED+"ChickenBomb (Pheonix)")){
				Location l = event.getEntity().getLocation();
				l.getWorld().createExplosion(l, 7F);
				// The dying chicken's own drops are removed before it is replaced by a new bomb
				// chicken.
				event.getDrops().clear();
				LivingEntity en  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				// 100 ticks is about five seconds at 20 ticks per second; if the fire kills the
				// new chicken, the Normal branch fires and it explodes again.
				en.setFireTicks(100);
			//Horse
			}else if(event.getEntity().getCustomName().equals(ChatColor.RED+"ChickenBomb (Horse)")){
				Location l = event.getEntity().getLocation();
				// A much weaker blast (power 2 against 7 for Normal) before the horse appears at
				// the same spot.
				l.getWorld().createExplosion(l, 2F);
				event.getDrops().clear();
				l.getWorld().spawnEntity(l, EntityType.HORSE);
				
			//Extreme	
			}else if(event.getEntity().getCustomName().equals(ChatColor.RED+"ChickenBomb (Extreme)")){
				Location l = event.getEntity().getLocation();
				// Power 100, the largest value used in this listener.
				l.getWorld().createExplosion(l, 100F);
			//Cluster
			}else if(event.getEntity().getCustomName().equals(ChatColor.RED+"ChickenBomb (Cluster)")){
				// No explosion of its own; the seven chickens are named Normal and burn for 1000
				// ticks, so each one that dies explodes at power 7.
				Location l = event.getEntity().getLocation();
				LivingEntity en1  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en1.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en1.setFireTicks(1000);
				LivingEntity en2  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en2.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en2.setFireTicks(1000);
				LivingEntity en3  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en3.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en3.setFireTicks(1000);
				LivingEntity en4  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en4.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en4.setFireTicks(1000);
				LivingEntity en5  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en5.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en5.setFireTicks(1000);
				LivingEntity en6  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en6.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en6.setFireTicks(1000);
				LivingEntity en7  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en7.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en7.setFireTicks(1000);
			//Bat
			}else if(event.getEntity().getCustomName().equals(ChatColor.RED+"ChickenBomb (Bat)")){
				Location l = event.getEntity().getLocation();
				// A small power 1 blast, then nine unnamed bats, whose later deaths are ignored by
				// the null-name check.
				l.getWorld().createExplosion(l, 1F);
				l.getWorld().spawnEntity(l, EntityType.BAT);
				l.getWorld().spawnEntity(l, EntityType.BAT);
				l.getWorld().spawnEntity(l, EntityType.BAT);
				l.getWorld().spawnEntity(l, EntityType.BAT);
				l.getWorld().spawnEntity(l, EntityType.BAT);
				l.getWorld().spawnEntity(l, EntityType.BAT);
				l.getWorld().spawnEntity(l, EntityType.BAT);
				l.getWorld().spawnEntity(l, EntityType.BAT);
				l.getWorld().spawnEntity(l, EntityType.BAT);
			//Creeper
			}else if(event.getEntity().getCustomName().equals(ChatColor.RED+"ChickenBomb (Creeper)")){
				Location l = event.getEntity().getLocation();
				l.getWorld().createExplosion(l, 1F);
				l.getWorld().spawnEntity(l, EntityType.CREEPER);
				l.getWorld().spawnEntity(l, EntityType.CREEPER);
				l.getWorld().spawnEntity(l, EntityType.CREEPER);
				l.getWorld().spawnEntity(l, EntityType.CREEPER);
				l.getWorld().spawnEntity(l, EntityType.CREEPER);
				l.getWorld().spawnEntity(l, EntityType.CREEPER);
				l.getWorld().spawnEntity(l, EntityType.CREEPER);
				l.getWorld().spawnEntity(l, EntityType.CREEPER);
				l.getWorld().spawnEntity(l, EntityType.CREEPER);
			//Chicken
			}else if(event.getEntity().getCustomName().equals(ChatColor.RED+"ChickenBomb (Chicken)")){
				Location l = event.getEntity().getLocation();
				// The 50 chickens carry no name, so their deaths do not trigger further effects.
				l.getWorld().createExplosion(l, 4F);
				for(int x = 0; x<50; x++){
					l. getWorld().spawnEntity(l, EntityType.CHICKEN);
				}
			//BatBomb
			}else if(event.getEntity().getCustomName().equals(ChatColor.RED+"ChickenBomb (BatBomb)")){
				Location l = event.getEntity().getLocation();
				l.getWorld().createExplosion(l, 1F);
				// Seven burning bats named "BatBomb (Normal)"; each that dies is handled by the
				// bat branch at the end, which explodes at power 7.
				LivingEntity en1  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.BAT);
				en1.setCustomName(ChatColor.RED+"BatBomb (Normal)");
				en1.setFireTicks(1000);
				LivingEntity en2  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.BAT);
				en2.setCustomName(ChatColor.RED+"BatBomb (Normal)");
				en2.setFireTicks(1000);
				LivingEntity en3  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.BAT);
				en3.setCustomName(ChatColor.RED+"BatBomb (Normal)");
				en3.setFireTicks(1000);
				LivingEntity en4  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.BAT);
				en4.setCustomName(ChatColor.RED+"BatBomb (Normal)");
				en4.setFireTicks(1000);
				LivingEntity en5  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.BAT);
				en5.setCustomName(ChatColor.RED+"BatBomb (Normal)");
				en5.setFireTicks(1000);
				LivingEntity en6  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.BAT);
				en6.setCustomName(ChatColor.RED+"BatBomb (Normal)");
				en6.setFireTicks(1000);
				LivingEntity en7  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.BAT);
				en7.setCustomName(ChatColor.RED+"BatBomb (Normal)");
				en7.setFireTicks(1000);
				
			}else if(event.getEntity().getCustomName().equals(ChatColor.RED+"ChickenBomb (Web)")){
				Location l = event.getEntity().getLocation();
				l.getWorld().createExplosion(l, 1F);
				// Each loop runs -2, -1, 0, 1, giving 4 by 4 by 4 = 64 blocks, so the cube reaches
				// two blocks toward negative coordinates and one toward positive; every block in
				// it is replaced, whatever it was.
				for(int x = -2; x<2; x++){
					for(int y = -2; y<2; y++){
						for(int z = -2; z<2; z++){
							l.clone().add(x,y,z).getBlock().setType(Material.COBWEB);
						}
					}
				}

			}else if(event.getEntity().getCustomName().equals(ChatColor.RED+"ChickenBomb (Fire)")){
				Location l = event.getEntity().getLocation();
				l.getWorld().createExplosion(l, 1F);
				// The same 64-block cube as Web, filled with fire.
				for(int x = -2; x<2; x++){
					for(int y = -2; y<2; y++){
						for(int z = -2; z<2; z++){
							l.clone().add(x,y,z).getBlock().setType(Material.FIRE);
						}
					}
				}
			}else if(event.getEntity().getCustomName().equals(ChatColor.RED+"ChickenBomb (House)")){
				Location l = event.getEntity().getLocation();
				l.getWorld().createExplosion(l, 1F);
				Random randomGen = new Random();
				// randomInt is drawn once per house from 0 to 13; values 0 to 5 (6 of 14 outcomes)
				// give dark oak logs and 6 to 13 give stone bricks, so the whole shell uses one
				// material.
				int randomInt = randomGen.nextInt(14);
				// x and z run from -5 to 5 and y from -1 to 5, covering 11 by 7 by 11 = 847
				// blocks, each overwritten by one of the cases below.
				for(int x = -5; x<=5; x++){
					for(int y = -1; y<=5; y++){
						for(int z = -5; z<=5; z++){
							Location houseLoc = l.clone().add(x,y,z);
							// The doorway is tested before the wall case so these two blocks at x
							// 0 on the z -5 wall stay open, making a door two blocks high.
							if( x==0 && z==-5 && (y==0 || y==1)){
								houseLoc.getBlock().setType(Material.AIR);
							}else if(x==1 && z==-4 && y==0){
								houseLoc.getBlock().setType(Material.FURNACE);
							}else if(x==2 && z==-4 && y==0){
								houseLoc.getBlock().setType(Material.CRAFTING_TABLE);
							}else if(x==-5 || x == 5 || y==5 || z==5 || z==-5){
								if(randomInt <=5){
									houseLoc.getBlock().setType(Material.DARK_OAK_LOG);
								}else{
									houseLoc.getBlock().setType(Material.STONE_BRICKS);
								}
							}else{
								if(y==-1){
									// Inside floor at y -1: the ring one block in from the walls
									// is glowstone, the rest blue concrete; for example x 4, z 0
									// gives glowstone and x 0, z 0 gives blue concrete.
									if(x==4 || x==-4 || z == 4 || z == -4){
										houseLoc.getBlock().setType(Material.GLOWSTONE);
									}else{
										houseLoc.getBlock().setType(Material.BLUE_CONCRETE);
									}
								}else{
									// Interior space from y 0 to 4 is set to air, clearing
									// whatever terrain was there.
									houseLoc.getBlock().setType(Material.AIR);
								}
							}
							
						}
					}
				}

			}else if(event.getEntity().getCustomName().equals(ChatColor.RED+"ChickenBomb (Stack)")){
				Location l = event.getEntity().getLocation();
				// Seven burning chickens named Normal, like Cluster, but with no blast of their
				// own.
				LivingEntity en1  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en1.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en1.setFireTicks(1000);
				LivingEntity en2  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en2.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en2.setFireTicks(1000);
				LivingEntity en3  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en3.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en3.setFireTicks(1000);
				LivingEntity en4  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en4.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en4.setFireTicks(1000);
				LivingEntity en5  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en5.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en5.setFireTicks(1000);
				LivingEntity en6  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en6.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en6.setFireTicks(1000);
				LivingEntity en7  = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CHICKEN);
				en7.setCustomName(ChatColor.RED+"ChickenBomb (Normal)");
				en7.setFireTicks(1000);
				// Each chicken rides the one before it, building a tower of seven with en1 at the
				// bottom and en7 on top.
				en1.setPassenger(en2);
				en2.setPassenger(en3);
				en3.setPassenger(en4);
				en4.setPassenger(en5);
				en5.setPassenger(en6);
				en6.setPassenger(en7);
			}
			
		}else if (event.getEntityType().equals(EntityType.BAT)){
			// Reached only for named bats, so the null check at the start still protects this
			// equals call.
			if(event.getEntity().getCustomName().equals(ChatColor.RED+"BatBomb (Normal)")){
				Location l = event.getEntity().getLocation();
				l.getWorld().createExplosion(l, 7F);
			}
		}
	}
}
