// Stand-in for the Bukkit API, written from what ChickenBomb calls; not the real Bukkit.
package org.bukkit.command;

public class Command {
	private final String name;
	public Command(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
}
