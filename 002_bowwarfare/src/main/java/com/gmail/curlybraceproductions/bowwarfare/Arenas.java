package com.gmail.curlybraceproductions.bowwarfare;

import com.gmail.curlybraceproductions.bowwarfare.lobby.LobbyWall;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Arenas
{
	//Reference to Main
	private BowWarfare bw = null;
	
	/**
	 * Arenas Constructor
	 */
	public Arenas()
	{
		// The plugin instance is only set in onEnable, so an Arenas built before enabling holds
		// null.
		bw = BowWarfare.getInstance();
	}

	/**
	 * Sets up a new Bow Warfare Arena
	 * @param p - Player who sent the command
	 */
	public void create(Player p)
	{
		// Arena numbers start at 1 and stay contiguous, so the next arena is always the current
		// count plus one; with no arenas yet the count reads as 0 and the first is #1.
		int Next = getNumberOf() + 1;
		
		bw.getConfig().set("arenas.numberOf", Next);	
		bw.getConfig().set("arenas." + Next + ".world", p.getWorld().getName());
		bw.saveConfig();
		
		new MessageHandler().sendMessage(p, "Created arena #" + Next + " in '" + p.getWorld().getName() + "'");
		new LobbyWall().update();
	}

	/**
	 * deletes the last arena set up
	 * @param p - CommandSender who sent the command
	 */
	public void deleteLast(CommandSender p)
	{
		// Only the highest-numbered arena can be removed, which keeps the numbering 1..numberOf
		// free of gaps.
		int Current = getNumberOf();
		if(Current == 0)
		{
			new MessageHandler().sendMessage(p, "There are no arenas to delete!", "ERROR");
			return;
		}
		// The running game for this arena is stopped before its config is cleared. Games holds 100
		// slots, so an arena number of 100 or more has no game.
		if(Current < bw.Games.length)
			bw.Games[Current].shutDown();
		String World = bw.getConfig().getString("arenas." + Current + ".world");
		
		bw.getConfig().set("arenas." + Current + ".world", null);
		
		// Spawn counts are zeroed rather than removed, so later reads of these keys see 0 spawns
		// instead of an old count.
		bw.getConfig().set("arenas." + Current + ".spawns.FFA.numberOf", 0);
		bw.getConfig().set("arenas." + Current + ".spawns.TDM.red.numberOf", 0);
		bw.getConfig().set("arenas." + Current + ".spawns.TDM.blue.numberOf", 0);
		bw.getConfig().set("arenas." + Current + ".spawns.CTF.red.numberOf", 0);
		bw.getConfig().set("arenas." + Current + ".spawns.CTF.blue.numberOf", 0);
		bw.getConfig().set("arenas." + Current + ".spawns.INF.red.numberOf", 0);
		bw.getConfig().set("arenas." + Current + ".spawns.INF.blue.numberOf", 0);
		bw.getConfig().set("arenas.numberOf", Current - 1);
		
		bw.saveConfig();
		
		new MessageHandler().sendMessage(p, "Deleted arena #" + Current + " in '" + World + "' and all of its spawns");
		new LobbyWall().update();
	}

	/**
	 * deletes all arena data stored
	 * @param p - CommandSender who sent the command
	 */
	public void deleteAll(CommandSender p)
	{
		if(getNumberOf() == 0)
		{
			new MessageHandler().sendMessage(p, "There are no arenas to delete!", "ERROR");
			return;
		}
		// Each deleteLast call lowers numberOf by one, so this loop ends; every call also sends
		// its own per-arena message and refreshes the wall.
		while(getNumberOf() > 0)
			deleteLast(p);
		
		new MessageHandler().sendMessage(p, "Deleted all arenas in all of their worlds and all of their spawns");
		new LobbyWall().update();
	}
	
	/**
	 * Getter for the number of Arenas set up
	 * @return the number of Arenas set up
	 */
	public int getNumberOf()
	{
		// A missing key reads as 0, which the callers treat as "no arenas".
		return bw.getConfig().getInt("arenas.numberOf");
	}
}
