/*
 * Keeps a numbered list of arenas in the plugin config. The key arenas.numberOf holds the count,
 * and arenas.N.world holds the world name for arena N, counting from 1. Arenas are added only at
 * the end and removed only from the end, so the numbers stay contiguous. Each change saves the
 * config and refreshes the lobby wall.
 */
package com.gmail.curlybraceproductions;

import com.gmail.curlybraceproductions.Lobby.LobbyWall;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Arenas {
	private BowWarfare bw = null;
	
	public Arenas(BowWarfare bw) {
		this.bw = bw;
	}
	
	public void create(Player p) {
		// A new arena takes the next number: with 2 arenas the new one is #3 and the count becomes
		// 3.
		int Next = this.getNumberOf() + 1;
		bw.getConfig().set("arenas.numberOf", Next);
		bw.getConfig().set("arenas." + Next + ".world", p.getWorld().getName());
		bw.saveConfig();
		p.sendMessage(BowWarfare.GoodColor + "Created arena #" + Next + " in '" + p.getWorld().getName() + "'");
		new LobbyWall(bw).update();
	}
	
	public void deleteLast(CommandSender p) {
		int Current = this.getNumberOf();
		
		if (Current == 0) {
			p.sendMessage(BowWarfare.BadColor + "There are no arenas to delete!");
			return;
		}
		
		String World = bw.getConfig().getString("arenas." + Current + ".world");
		// The arena's spawn data is not removed; only its FFA, TDM and CTF counts are set to 0.
		bw.getConfig().set("arenas." + Current + ".world", null);
		bw.getConfig().set("arenas." + Current + ".spawns.FFA.numberOf", 0);
		bw.getConfig().set("arenas." + Current + ".spawns.TDM.numberOf", 0);
		bw.getConfig().set("arenas." + Current + ".spawns.CTF.numberOf", 0);
		bw.getConfig().set("arenas.numberOf", Current - 1);
		bw.saveConfig();
		p.sendMessage(BowWarfare.GoodColor + "Deleted arena #" + Current + " in '" + World + "' and all of its spawns");
		new LobbyWall(bw).update();
	}
	
	public void deleteAll(CommandSender p) {
		if (getNumberOf() == 0) {
			p.sendMessage(BowWarfare.BadColor + "There are no arenas to delete!");
		}
		else {
			while (getNumberOf() > 0) deleteLast(p);
			p.sendMessage(BowWarfare.GoodColor + "Deleted all arenas in all worlds and all of their spawns");
			new LobbyWall(bw).update();
		}
	}
	
	public int getNumberOf() {
		return bw.getConfig().getInt("arenas.numberOf");
	}
	
	public World getWorld(int Arena) {
		// Returns null for numbers above the count; Bukkit also returns null if the named world is
		// not loaded.
		if (Arena > getNumberOf()) return null;
		return Bukkit.getWorld(bw.getConfig().getString("arenas." + Arena + ".world"));
	}
}
