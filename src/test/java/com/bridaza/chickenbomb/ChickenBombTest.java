/*
 * Runs the ChickenBomb plugin inside StandInServer and checks the lines the server logs. Each test
 * types console lines, such as a /chickenbomb command, use or kill, and compares the slice of the
 * log they produced. Entity ids, the log and the blocks belong to one server, so goOff builds a
 * fresh one for each bomb. That keeps the egg's chicken at CHICKEN #1 and the block map holding
 * only that bomb's blocks, and afterwards server refers to that newest server.
 */
package com.bridaza.chickenbomb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.standin.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Drives the plugin as the stand-in server loads it from plugin.yml, with the player Steve at 0,64,0.
class ChickenBombTest {
	private static final String AT = " at 0.0,64.0,0.0";
	/**
	 * The name a Normal egg carries; Pheonix, Cluster and Stack bombs give it to the chickens they
	 * spawn.
	 */
	private static final String NORMAL = ChatColor.RED + "ChickenBomb (Normal)";
	private StandInServer server;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer("Steve");
	}

	// types each line at the server's console and returns what the server printed for them
	private List<String> type(String... lines) throws Exception {
		// The result is an ArrayList view of the log, so read it before this server prints again,
		// or it throws ConcurrentModificationException.
		int from = server.log.size();
		for(String line : lines){
			server.type(line);
		}
		return server.log.subList(from, server.log.size());
	}

	// on a new server: the player gets the egg, uses it, and its chicken dies
	private List<String> goOff(String bombType) throws Exception {
		start();
		type("/chickenbomb " + bombType, "use");
		return type("kill");
	}

	private static long count(List<String> log, String text){
		return log.stream().filter(line -> line.contains(text)).count();
	}

	@Test
	void enablesAndDisables(){
		assertEquals("to CONSOLE: " + ChatColor.BLUE + "[ChickenBomb] Plugin Enabled.", server.log.get(0));
		server.stop();
		assertEquals("to CONSOLE: " + ChatColor.BLUE + "[ChickenBomb]  Plugin Disabled.", server.log.get(server.log.size() - 1));
	}

	@Test
	void menuNamesAllThirteenTypes() throws Exception {
		List<String> menu = type("/chickenbomb");
		// Sixteen lines in all: one for each type below and three that this test does not check.
		assertEquals(16, menu.size());
		for(String bomb : new String[]{"Normal", "Pheonix", "Horse", "Extreme", "Cluster", "Bat", "BatBomb", "Creeper", "Web", "Fire", "House", "Stack", "Chicken"}){
			// The closing "] " stops Bat from also matching the BatBomb line, so each type must
			// appear exactly once.
			assertEquals(1, count(menu, "to Steve: " + ChatColor.RED + "[" + bomb + "] "), bomb);
		}
	}

	@Test
	void givesANamedSpawnEggWhateverTheCase() throws Exception {
		// The type is matched in any case, but the egg is named with the plugin's own spelling.
		assertEquals(Arrays.asList("Steve gets 1 " + Material.CHICKEN_SPAWN_EGG + " named " + ChatColor.RED + "ChickenBomb (Pheonix)",
				"to Steve: " + ChatColor.RED + "[ChickenBomb] " + ChatColor.GREEN + "Added a ChickenBomb to your inventory."), type("/chickenbomb pHEONIX"));
	}

	@Test
	void theRegisteredListenerSetsOffAChickenBombWhenItsChickenDies() throws Exception {
		assertEquals(Arrays.asList("CHICKEN #1 dies", "explosion of power 7.0" + AT, "dropped 1 GUNPOWDER" + AT), goOff("normal"));
	}

	@Test
	void aBatBombsBatExplodesWhenItDies() throws Exception {
		// The bomb spawned BAT #2 to #8 after chicken #1; kill takes the newest, and a bat named
		// BatBomb (Normal) explodes at power 7.
		goOff("BatBomb");
		assertEquals(Arrays.asList("BAT #8 dies", "explosion of power 7.0" + AT), type("kill"));
	}

	@Test
	void aPushedEggIsFoundAgainByItsId(){
		ChickenBomb plugin = (ChickenBomb) server.plugin;
		UUID id = UUID.randomUUID();
		plugin.pushEgg(id, "House");
		assertEquals("House", plugin.getEgg(id));
		assertEquals("", plugin.getEgg(UUID.randomUUID()));
	}

	@Test
	void explosionsAndWhatTheyLeave() throws Exception {
		assertEquals(Arrays.asList("CHICKEN #1 dies", "explosion of power 100.0" + AT), goOff("Extreme"));
		assertEquals(Arrays.asList("CHICKEN #1 dies", "explosion of power 2.0" + AT, "spawned HORSE #2" + AT), goOff("Horse"));
		// Pheonix leaves chicken #2, named as a Normal egg and burning for 100 ticks.
		assertEquals(Arrays.asList("CHICKEN #1 dies", "explosion of power 7.0" + AT, "spawned CHICKEN #2" + AT,
				"CHICKEN #2 is named " + NORMAL, "CHICKEN #2 burns for 100 ticks"), goOff("Pheonix"));
	}

	@Test
	void burningBombsComeInSevens() throws Exception {
		for(String bombType : new String[]{"Cluster", "Stack"}){
			List<String> log = goOff(bombType);
			assertEquals(0, count(log, "explosion"));
			assertEquals(7, count(log, "spawned CHICKEN"));
			assertEquals(7, count(log, "is named " + NORMAL));
			assertEquals(7, count(log, "burns for 1000 ticks"));
		}
		List<String> stack = server.log; // the last server is the Stack bomb's
		// Chicken #2 carries #3, which carries #4, and so on up to #7 carrying #8.
		for(int rider = 3; rider <= 8; rider++){
			assertTrue(stack.contains("CHICKEN #" + (rider - 1) + " carries CHICKEN #" + rider), "rider " + rider);
		}
		List<String> batBomb = goOff("BatBomb");
		assertEquals(1, count(batBomb, "explosion of power 1.0"));
		assertEquals(7, count(batBomb, "spawned BAT"));
		assertEquals(7, count(batBomb, "is named " + ChatColor.RED + "BatBomb (Normal)"));
		assertEquals(7, count(batBomb, "burns for 1000 ticks"));
	}

	@Test
	void mobBombs() throws Exception {
		assertEquals(9, count(goOff("Bat"), "spawned BAT"));
		assertEquals(9, count(goOff("Creeper"), "spawned CREEPER"));
		List<String> chickens = goOff("Chicken");
		assertEquals(1, count(chickens, "explosion of power 4.0"));
		// The egg's chicken spawned during use, outside goOff's slice, so all 50 come from the
		// bomb.
		assertEquals(50, count(chickens, "spawned CHICKEN"));
	}

	@Test
	void blockBombs() throws Exception {
		for(Material material : new Material[]{Material.COBWEB, Material.FIRE}){
			// Web and Fire fill a 4 by 4 by 4 cube: the corners checked span x and z from -2 to 1
			// and y from 62 to 65, which is 64 blocks, printed as one count after the kill.
			assertTrue(goOff(material == Material.FIRE ? "Fire" : "Web").contains("blocks set: {" + material + "=64}"));
			assertEquals(64, server.world.blocks.size());
			assertEquals(material, server.world.blocks.get(Arrays.asList(-2, 62, -2)));
			assertEquals(material, server.world.blocks.get(Arrays.asList(1, 65, 1)));
		}
		goOff("House");
		// House offsets run from -5 to 5 in x and z and from -1 to 5 in y, so 847 blocks are set,
		// air included.
		assertEquals(11 * 7 * 11, server.world.blocks.size());
		// A two-high doorway in the -z wall, a furnace and crafting table inside, glowstone and
		// blue concrete in the floor, and air below the roof.
		assertEquals(Material.AIR, house(0, 0, -5));
		assertEquals(Material.AIR, house(0, 1, -5));
		assertEquals(Material.FURNACE, house(1, 0, -4));
		assertEquals(Material.CRAFTING_TABLE, house(2, 0, -4));
		assertEquals(Material.GLOWSTONE, house(-4, -1, 3));
		assertEquals(Material.BLUE_CONCRETE, house(3, -1, 3));
		assertEquals(Material.AIR, house(3, 4, 3));
		Set<Material> shell = new HashSet<>();
		// The roof row, the wall at x 5 and the floor's edge at z 5 must share one material;
		// either of two is accepted.
		for(int a = -5; a <= 5; a++){
			shell.add(house(a, 5, 0));
			shell.add(house(5, 2, a));
			shell.add(house(a, -1, 5));
		}
		assertEquals(1, shell.size());
		assertTrue(shell.contains(Material.DARK_OAK_LOG) || shell.contains(Material.STONE_BRICKS));
	}

	private Material house(int x, int y, int z){
		return server.world.blocks.get(Arrays.asList(x, 64 + y, z));
	}

	@Test
	void onlyNamedChickensAndBatsGoOff() throws Exception {
		Location at = new Location(server.world, 0, 64, 0);
		server.world.spawnEntity(at, EntityType.CHICKEN);
		server.world.spawnEntity(at, EntityType.CHICKEN).setCustomName("Bob");
		server.world.spawnEntity(at, EntityType.HORSE).setCustomName(NORMAL);
		// Kill takes the newest entity first and only deaths are logged, so none of an unnamed
		// chicken, a chicken named otherwise, or a horse named as a Normal bomb goes off.
		assertEquals(Arrays.asList("HORSE #3 dies", "CHICKEN #2 dies", "CHICKEN #1 dies"), type("kill", "kill", "kill"));
	}

	@Test
	void anUnknownTypeAndTheConsoleGetNothing() throws Exception {
		// An unknown type and the command typed without a slash, which comes from the console,
		// give no egg and print nothing, so use finds none.
		assertEquals(Arrays.asList("Steve has no spawn egg"), type("/chickenbomb nosuchtype", "chickenbomb normal", "use"));
	}
}
