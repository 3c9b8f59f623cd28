// Stand-in for a Minecraft server, not the real one: it loads one plugin through its plugin.yml, routes its
// commands and events, and has one player in one world; its console reads commands, use, kill and stop.
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager {
	public final List<String> log = new ArrayList<>();
	public final StandInWorld world = new StandInWorld(this::print);
	public final JavaPlugin plugin;
	private final Online player;
	private final Console console = new Console();
	private final List<String> commands = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(args.length > 0 ? args[0] : "Steve");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");){
			server.type(line.trim());
		}
		server.stop();
	}

	public StandInServer(String playerName) throws Exception {
		String main = null;
		boolean inCommands = false;
		BufferedReader yml = new BufferedReader(new InputStreamReader(StandInServer.class.getResourceAsStream("/plugin.yml"), "UTF-8"));
		for(String line; (line = yml.readLine()) != null;){
			if(line.startsWith("main:")){
				main = line.substring(5).trim();
			}else if(!line.startsWith(" ")){
				inCommands = line.startsWith("commands:");
			}else if(inCommands && line.matches("  \\S+:\\s*")){
				commands.add(line.trim().replace(":", "").toLowerCase());
			}
		}
		plugin = Class.forName(main).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
		player = new Online(playerName);
		print(playerName + " joined at " + player.location);
	}

	// a line typed at the console; one that starts with / is typed by the player
	public void type(String line) throws Exception {
		if(line.equals("use")){
			use();
		}else if(line.equals("kill")){
			kill();
		}else if(!line.isEmpty()){
			Sender sender = line.startsWith("/") ? player : console;
			String[] words = line.replaceFirst("^/", "").split(" +");
			String name = words[0].toLowerCase();
			if(commands.contains(name)){
				plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
			}else{
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
			}
		}
		world.printBlocksSet();
	}

	// the player uses the last spawn egg they hold: its mob spawns at them, named as the egg is
	private void use(){
		for(int i = player.items.size() - 1; i >= 0; i--){
			if(player.items.get(i).getType() == Material.CHICKEN_SPAWN_EGG){
				ItemStack egg = player.items.remove(i);
				print(player.name + " uses " + egg);
				String name = egg.getItemMeta().getDisplayName();
				Entity chicken = world.spawnEntity(player.location, EntityType.CHICKEN);
				if(name != null){
					chicken.setCustomName(name);
				}
				return;
			}
		}
		print(player.name + " has no spawn egg");
	}

	// the newest entity still alive dies
	private void kill() throws Exception {
		if(world.entities.isEmpty()){
			print("nothing to kill");
			return;
		}
		LivingEntity dead = world.entities.remove(world.entities.size() - 1);
		print(dead + " dies");
		callEvent(new EntityDeathEvent(dead, new ArrayList<ItemStack>()));
	}

	/**
	 * Unlike Bukkit, which runs handlers by priority and catches and logs their exceptions, this
	 * calls each matching public handler in registration order and lets a handler's exception
	 * reach the caller wrapped in InvocationTargetException.
	 */
	public void callEvent(Object event) throws Exception {
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)){
					method.invoke(listener, event);
				}
			}
		}
	}

	public void stop(){
		plugin.onDisable();
	}

	private void print(String line){
		log.add(line);
		System.out.println(line);
	}

	public PluginManager getPluginManager(){
		return this;
	}
	/**
	 * The owner is ignored here, whereas Bukkit ties the registered handlers to that plugin.
	 */
	public void registerEvents(Listener listener, Plugin owner){
		listeners.add(listener);
	}
	public ConsoleCommandSender getConsoleSender(){
		return console;
	}
	/**
	 * Only the whole name, in any case, matches here; Bukkit's getPlayer also accepts the start of
	 * an online player's name.
	 */
	public Player getPlayer(String name){
		return player.name.equalsIgnoreCase(name) ? player : null;
	}

	private class Sender implements CommandSender {
		final String name;
		Sender(String name){
			this.name = name;
		}
		public String getName(){
			return name;
		}
		public void sendMessage(String message){
			print("to " + name + ": " + message);
		}
	}
	private class Console extends Sender implements ConsoleCommandSender {
		Console(){
			super("CONSOLE");
		}
	}
	private class Online extends Sender implements Player {
		final List<ItemStack> items = new ArrayList<>();
		final Location location = new Location(world, 0, 64, 0);
		Online(String name){
			super(name);
		}
		public PlayerInventory getInventory(){
			return stacks -> {
				for(ItemStack stack : stacks){
					items.add(stack);
					print(name + " gets " + stack);
				}
				return new HashMap<>();
			};
		}
	}
}
