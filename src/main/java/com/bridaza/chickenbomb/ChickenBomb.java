/*
 * Registers the death listener on enable and serves the /chickenbomb command, which either prints
 * the list of bomb types or puts one chicken spawn egg with a red "ChickenBomb (<Type>)" display
 * name into the sending player's inventory. That display text is the only link to the effects:
 * EntityListener reads the custom name of a dying chicken and compares it with the same
 * red-prefixed strings, so a type offered here needs a matching branch there, and the two
 * spellings must stay identical. The UUID-to-string map is read and written only through getEgg
 * and pushEgg.
 */
package com.bridaza.chickenbomb;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ChickenBomb  extends JavaPlugin{
	/**
	 * Maps an entity UUID to a type label; nothing in this class reads it except through getEgg
	 * and pushEgg.
	 */
	private Map <UUID, String> eggMap = new HashMap<UUID,String>();
    public void onEnable(){
    	// The listener gets this plugin instance so it is registered under this plugin and
    	// unregistered with it on disable.
    	getServer().getPluginManager().registerEvents(new EntityListener(this), this);
    	getServer().getConsoleSender().sendMessage(ChatColor.BLUE+ "[ChickenBomb] Plugin Enabled.");
    }
 
    public void onDisable(){
    	getServer().getConsoleSender().sendMessage(ChatColor.BLUE+ "[ChickenBomb]  Plugin Disabled.");
    	
    }
    /**
     * Returns the stored label for the UUID, or an empty string when there is no entry, so callers
     * never receive null; a stored null value would also come back as the empty string.
     */
    public String getEgg(UUID eggID){
    	if(eggMap.get(eggID)==null){
    		return "";
    	}
    	return eggMap.get(eggID);
    }
    /**
     * Adds or replaces the label for this UUID; a second call with the same UUID overwrites the
     * first.
     */
    public void pushEgg(UUID eggID, String eggType){
    	eggMap.put(eggID, eggType);
    }
    /**
     * The warning is suppressed for the name-based player lookup below; the method always returns
     * true, so the server never prints the command's usage text, even for unknown sub-commands.
     */
    @SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	
    	Player p;
    	try{
    		// The sender's name is looked up among online players, so a console or command block
    		// usually yields null and is handled by the check below; any exception from the lookup
    		// also ends the command quietly.
    		p = this.getServer().getPlayer(sender.getName());
    	}catch (Exception e){
    		return true;
    	}
    	// Senders that are not online players (e.g. the console) are ignored
    	if(p == null){
    		return true;
    	}
    	
	     // cmd.getName() is the registered command name rather than the alias typed, and the
	     // comparison ignores case; any other command routed here falls through to the final
	     // return and does nothing.
	     if(cmd.getName().equalsIgnoreCase("chickenbomb")){
	    	
	    	// With no argument the player only gets the menu; without this early return args[0]
	    	// below would throw ArrayIndexOutOfBoundsException.
	    	if(args.length==0){
	    		p.sendMessage(ChatColor.GOLD+"                      ChickenBomb Menu");
	    		p.sendMessage(ChatColor.GOLD+"You may use /chickenbomb <type> to receive one of the chickenBombs below. For example /chickenbomb normal");
	    		p.sendMessage(ChatColor.BLUE+"=-=-=-=-=-=-=-=-=-=BlockServer.example=-=-=-=-=-=-=-=-=-=-=");
	    		p.sendMessage(ChatColor.RED+"[Normal] " +ChatColor.GREEN+"Normal exploding chicken");
	    		p.sendMessage(ChatColor.RED+"[Pheonix] " +ChatColor.GREEN+"Explodes multiple times");
	    		p.sendMessage(ChatColor.RED+"[Horse] " +ChatColor.GREEN+"Explodes into a horse");
	    		p.sendMessage(ChatColor.RED+"[Extreme] " +ChatColor.GREEN+"Extremely Dangerous Explosion");
	    		p.sendMessage(ChatColor.RED+"[Cluster] " +ChatColor.GREEN+"Spawns a cluster of chicken bombs");
	    		p.sendMessage(ChatColor.RED+"[Bat] " +ChatColor.GREEN+"Explodes into bats");
	    		p.sendMessage(ChatColor.RED+"[BatBomb] " +ChatColor.GREEN+"Explodes into bat bombs");
	    		p.sendMessage(ChatColor.RED+"[Creeper] " +ChatColor.GREEN+"Explodes into creepers");
	    		p.sendMessage(ChatColor.RED+"[Web] " +ChatColor.GREEN+"Explodes into webs");
	    		p.sendMessage(ChatColor.RED+"[Fire] " +ChatColor.GREEN+"Explodes into fire");
	    		p.sendMessage(ChatColor.RED+"[House] " +ChatColor.GREEN+"Explodes into a house");
	    		p.sendMessage(ChatColor.RED+"[Stack] " +ChatColor.GREEN+"Explodes into an exploding stack");
	    		p.sendMessage(ChatColor.RED+"[Chicken] " +ChatColor.GREEN+"Explodes into 50 chickens");
	    		return true;
	    	}
    		// Types match case-insensitively, so "NORMAL" and "normal" both work; a word that
    		// matches no branch, such as "foo", gives the player nothing and no message.
    		if (args[0].equalsIgnoreCase("normal")){
    			 // A new ItemStack of one spawn egg; its meta is copied out, edited and written
    			 // back, because changes to the returned ItemMeta only apply once setItemMeta is
    			 // called.
    			 ItemStack cb = new ItemStack(Material.CHICKEN_SPAWN_EGG);
                 ItemMeta cbMeta = cb.getItemMeta();
                 // The whole string, including the ChatColor.RED prefix, is what EntityListener
                 // compares against; a plain "ChickenBomb (Normal)" without the colour code would
                 // not trigger any effect.
                 cbMeta.setDisplayName(ChatColor.RED+"ChickenBomb (Normal)");
                 cb.setItemMeta(cbMeta);
                 // The confirmation below is sent whatever addItem returns, including when the egg
                 // did not fit in the inventory.
                 p.getInventory().addItem(cb);
                 p.sendMessage(ChatColor.RED+"[ChickenBomb] "+ ChatColor.GREEN+"Added a ChickenBomb to your inventory."); 
    		}else if(args[0].equalsIgnoreCase("Pheonix")){
   	    		 // Same four steps as the Normal branch; only the type label inside the display
   	    		 // name differs, and it must match the label EntityListener checks for.
   	    		 ItemStack cb = new ItemStack(Material.CHICKEN_SPAWN_EGG);
                 ItemMeta cbMeta = cb.getItemMeta();
                 cbMeta.setDisplayName(ChatColor.RED+"ChickenBomb (Pheonix)");
                 cb.setItemMeta(cbMeta);
                 p.getInventory().addItem(cb);
                 p.sendMessage(ChatColor.RED+"[ChickenBomb] "+ ChatColor.GREEN+"Added a ChickenBomb to your inventory."); 
    		}else if(args[0].equalsIgnoreCase("Horse")){
  	    		 ItemStack cb = new ItemStack(Material.CHICKEN_SPAWN_EGG);
                 ItemMeta cbMeta = cb.getItemMeta();
                 cbMeta.setDisplayName(ChatColor.RED+"ChickenBomb (Horse)");
                 cb.setItemMeta(cbMeta);
                 p.getInventory().addItem(cb);
                 p.sendMessage(ChatColor.RED+"[ChickenBomb] "+ ChatColor.GREEN+"Added a ChickenBomb to your inventory."); 
   		    }else if(args[0].equalsIgnoreCase("Extreme")){
 	    		 ItemStack cb = new ItemStack(Material.CHICKEN_SPAWN_EGG);
                ItemMeta cbMeta = cb.getItemMeta();
                cbMeta.setDisplayName(ChatColor.RED+"ChickenBomb (Extreme)");
                cb.setItemMeta(cbMeta);
                p.getInventory().addItem(cb);
                p.sendMessage(ChatColor.RED+"[ChickenBomb] "+ ChatColor.GREEN+"Added a ChickenBomb to your inventory."); 
  		    }else if(args[0].equalsIgnoreCase("Cluster")){
	    		 ItemStack cb = new ItemStack(Material.CHICKEN_SPAWN_EGG);
               ItemMeta cbMeta = cb.getItemMeta();
               cbMeta.setDisplayName(ChatColor.RED+"ChickenBomb (Cluster)");
               cb.setItemMeta(cbMeta);
               p.getInventory().addItem(cb);
               p.sendMessage(ChatColor.RED+"[ChickenBomb] "+ ChatColor.GREEN+"Added a ChickenBomb to your inventory."); 
 		    }else if(args[0].equalsIgnoreCase("Bat")){
	    		 ItemStack cb = new ItemStack(Material.CHICKEN_SPAWN_EGG);
              ItemMeta cbMeta = cb.getItemMeta();
              cbMeta.setDisplayName(ChatColor.RED+"ChickenBomb (Bat)");
              cb.setItemMeta(cbMeta);
              p.getInventory().addItem(cb);
              p.sendMessage(ChatColor.RED+"[ChickenBomb] "+ ChatColor.GREEN+"Added a ChickenBomb to your inventory."); 
		    }else if(args[0].equalsIgnoreCase("BatBomb")){
   	    		 ItemStack cb = new ItemStack(Material.CHICKEN_SPAWN_EGG);
                ItemMeta cbMeta = cb.getItemMeta();
                cbMeta.setDisplayName(ChatColor.RED+"ChickenBomb (BatBomb)");
                cb.setItemMeta(cbMeta);
                p.getInventory().addItem(cb);
                p.sendMessage(ChatColor.RED+"[ChickenBomb] "+ ChatColor.GREEN+"Added a ChickenBomb to your inventory."); 
  		    }else if(args[0].equalsIgnoreCase("Creeper")){
	    		 ItemStack cb = new ItemStack(Material.CHICKEN_SPAWN_EGG);
            ItemMeta cbMeta = cb.getItemMeta();
            cbMeta.setDisplayName(ChatColor.RED+"ChickenBomb (Creeper)");
            cb.setItemMeta(cbMeta);
            p.getInventory().addItem(cb);
            p.sendMessage(ChatColor.RED+"[ChickenBomb] "+ ChatColor.GREEN+"Added a ChickenBomb to your inventory."); 
		    }else if(args[0].equalsIgnoreCase("Web")){
   	    		 ItemStack cb = new ItemStack(Material.CHICKEN_SPAWN_EGG);
              ItemMeta cbMeta = cb.getItemMeta();
              cbMeta.setDisplayName(ChatColor.RED+"ChickenBomb (Web)");
              cb.setItemMeta(cbMeta);
              p.getInventory().addItem(cb);
              p.sendMessage(ChatColor.RED+"[ChickenBomb] "+ ChatColor.GREEN+"Added a ChickenBomb to your inventory."); 
  		    }else if(args[0].equalsIgnoreCase("Fire")){
	    		 ItemStack cb = new ItemStack(Material.CHICKEN_SPAWN_EGG);
            ItemMeta cbMeta = cb.getItemMeta();
            cbMeta.setDisplayName(ChatColor.RED+"ChickenBomb (Fire)");
            cb.setItemMeta(cbMeta);
            p.getInventory().addItem(cb);
            p.sendMessage(ChatColor.RED+"[ChickenBomb] "+ ChatColor.GREEN+"Added a ChickenBomb to your inventory."); 
		    }else if(args[0].equalsIgnoreCase("Stack")){
   	    		 ItemStack cb = new ItemStack(Material.CHICKEN_SPAWN_EGG);
              ItemMeta cbMeta = cb.getItemMeta();
              cbMeta.setDisplayName(ChatColor.RED+"ChickenBomb (Stack)");
              cb.setItemMeta(cbMeta);
              p.getInventory().addItem(cb);
              p.sendMessage(ChatColor.RED+"[ChickenBomb] "+ ChatColor.GREEN+"Added a ChickenBomb to your inventory."); 
  		    }else if(args[0].equalsIgnoreCase("House")){
	    		 ItemStack cb = new ItemStack(Material.CHICKEN_SPAWN_EGG);
            ItemMeta cbMeta = cb.getItemMeta();
            cbMeta.setDisplayName(ChatColor.RED+"ChickenBomb (House)");
            cb.setItemMeta(cbMeta);
            p.getInventory().addItem(cb);
            // The House label is checked on the listener side as well, where it builds the 11 by
            // 11 room around the death spot.
            p.sendMessage(ChatColor.RED+"[ChickenBomb] "+ ChatColor.GREEN+"Added a ChickenBomb to your inventory."); 
		    }
	    	// Chicken is tested in a separate if after the else-if chain; because every label is
	    	// distinct, at most one of all these branches can match a given argument.
	    	if(args[0].equalsIgnoreCase("Chicken")){
	    		 ItemStack cb = new ItemStack(Material.CHICKEN_SPAWN_EGG);
                ItemMeta cbMeta = cb.getItemMeta();
                cbMeta.setDisplayName(ChatColor.RED+"ChickenBomb (Chicken)");
                cb.setItemMeta(cbMeta);
                p.getInventory().addItem(cb);
                p.sendMessage(ChatColor.RED+"[ChickenBomb] "+ ChatColor.GREEN+"Added a ChickenBomb to your inventory."); 
    		}
	        // Returning true here also covers the menu-less case of an unknown type, so Bukkit
	        // shows no usage error.
	        return true;
     
     } // If this hasn't occured then we'll fall through to this point.        
     return true;
   	
   }
}
