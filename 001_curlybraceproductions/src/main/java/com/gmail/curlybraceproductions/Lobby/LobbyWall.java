/*
 * Turns a WorldEdit selection one block thick into a wall of signs, with one row per arena. set
 * checks that the selection is flat along X or Z, saves both corners under "wall" in the config,
 * and then calls update. update walks the wall's blocks row by row from the top row down. In each
 * row the first sign is a join sign, the next shows game info while that arena's game is active,
 * and later signs list player names, read from the static BowWarfare.Games.
 */
package com.gmail.curlybraceproductions.Lobby;

import com.gmail.curlybraceproductions.Arenas;
import com.gmail.curlybraceproductions.BowWarfare;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.Selection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class LobbyWall {
	
	private BowWarfare bw = null;
	public LobbyWall(BowWarfare bw) {
		this.bw = bw;
	}
	
	/**
	 * sets the lobby wall to the players world edit selection
	 * @param p
	 */
	public void set(Player p) {
		WorldEditPlugin we = new WorldEdit(bw).getWorldEdit();
		Selection selection = we.getSelection(p);
        if (selection == null) { p.sendMessage(BowWarfare.BadColor+"You must make a world edit selection first!"); return; }
        
        Vector min = selection.getNativeMinimumPoint();
        Vector max = selection.getNativeMaximumPoint();
        World w = selection.getWorld();
        
        // Max goes into x1/y1/z1 and min into x2/y2/z2, so y1 >= y2. update relies on this to step
        // rows down from y1 to y2. The int casts drop any fraction.
        int x1 = (int)max.getX();
        int y1 = (int)max.getY();
        int z1 = (int)max.getZ();
        int x2 = (int)min.getX();
        int y2 = (int)min.getY();
        int z2 = (int)min.getZ();
        
        // Only rejects when both X and Z differ. For example, x 10..14 with z 5..5 passes, and so
        // does a single column.
        if (x1 != x2 && z1 != z2) {
        	p.sendMessage(BowWarfare.BadColor+"Your selection must be a straight line!");
        	return;
        }
        
        bw.getConfig().set("wall.world", w.getName());
        bw.getConfig().set("wall.x1", x1);
        bw.getConfig().set("wall.y1", y1);
        bw.getConfig().set("wall.z1", z1);
        bw.getConfig().set("wall.x2", x2);
        bw.getConfig().set("wall.y2", y2);
        bw.getConfig().set("wall.z2", z2);
        bw.getConfig().set("wall.set", true);
        bw.saveConfig();
        
        // update the wall
        update();
        
        p.sendMessage(BowWarfare.GoodColor+"Set the lobby wall!");
        return;
	}
	
	/**
	 * updates the wall to refresh with new data
	 */
	@SuppressWarnings("deprecation")
	public void update() {
		if (!isSet()) { return; }
		
		World w = Bukkit.getWorld(bw.getConfig().getString("wall.world"));
		int x1 = bw.getConfig().getInt("wall.x1");
        int y1 = bw.getConfig().getInt("wall.y1");
        int z1 = bw.getConfig().getInt("wall.z1");
        int x2 = bw.getConfig().getInt("wall.x2");
        int y2 = bw.getConfig().getInt("wall.y2");
        int z2 = bw.getConfig().getInt("wall.z2");
        
        int h1 = 0;
        int h2 = 0;
        // h1/h2 are the ends along the wall's length. When X is equal the wall runs along Z.
        if (x1 != x2) {
        	h1 = x1;
        	h2 = x2;
        } else {
        	h1 = z1;
        	h2 = z2;
        }
        
        // check to see if the wall should be flipped left to right
        String Flip = bw.getConfig().getString("wall.flip");
        if (Flip == null) { Flip = "left_to_right"; }
        
        // right_to_left makes h1 >= h2 so the walk counts down. Otherwise, for example x1=14,
        // x2=10 is swapped to h1=10, h2=14 and the walk counts up.
        if (Flip.equals("right_to_left")) {
        	if (h1 < h2) { int temp = h1; h1 = h2; h2 = temp; }
        } else {
        	if (h1 > h2) { int temp = h1; h1 = h2; h2 = temp; }
        }
        
        // determine weather moving forwards or backwards (negative-positive/positive-negative)
        int oh1 = h1;
        boolean MovingBackwards = false;
        if (h1 > h2) { MovingBackwards = true; }
        Location l = null;
        Block b = null;
        Sign s = null;
        String Name = null;
        int Arena = 1;
        int PlayersDisplayed = 0;
        int SecondSign = 0;
        // SecondSign is the position one step from the row start in the walking direction.
        if (MovingBackwards) { SecondSign = oh1 - 1; }
        else { SecondSign = oh1 + 1; }
        
        // loop through all blocks
        boolean SetArena = false;
        // Each pass handles one block. Once h1 steps past h2, h1 goes back to the row start oh1,
        // the row drops by one, and Arena and the player count move to the next arena. For
        // example, a 5-wide, 3-high wall covers 15 blocks for arenas 1 to 3.
        while (true) {
        	if (MovingBackwards) {
        		if (h1 < h2) {
        			h1 = oh1;
        			y1--;
        			if (y1 < y2) { break; }
        			PlayersDisplayed = 0;
        			Arena++;
        		}
        	} else {
        		if (h1 > h2) {
        			h1 = oh1;
        			y1--;
        			if (y1 < y2) { break; }
        			PlayersDisplayed = 0;
        			Arena++;
        		}
        	}
        	// A row only gets content when its arena number is below MaxNumberOfGames and within
        	// the count from Arenas. Otherwise its signs are just blanked.
        	if (Arena < BowWarfare.MaxNumberOfGames && Arena <= new Arenas(bw).getNumberOf()) { SetArena = true; } else { SetArena = false; }
        	if (x1 == x2) { l = new Location(w, x1, y1, h1); }
        	else { l = new Location(w, h1, y1, z1); }
        	b = l.getBlock();
        	// Non-sign blocks are skipped, but h1 still advances, so positions stay aligned.
        	if (b.getState() instanceof Sign) {
        		s = (Sign) b.getState();
        		// set all lines blank
        		for (int a = 0; a < 4; a++) {
        			s.setLine(a, "");
        		}
        		
        		// set usefull content
        		if (SetArena) {
        			boolean ActiveGame = BowWarfare.Games[Arena].isActive();
        			
        			// The join sign appears at the row start whether or not a game is active.
        			if (h1 == oh1) {
        				s.setLine(0, "[BowWarfare]");
        				s.setLine(1, "Click to Join");
        				s.setLine(2, "Arena");
        				s.setLine(3, String.valueOf(Arena));
        			} else if (h1 == SecondSign && ActiveGame) {
        				s.setLine(0, "Game Info:");
        				s.setLine(1, "Game Type: "+BowWarfare.Games[Arena].GameType);
        				s.setLine(2, "Players:");
        				String Players = String.valueOf(BowWarfare.Games[Arena].Players.size());
        				// Team modes append colored red and blue team sizes to the total, for
        				// example 6|3|3.
        				if (BowWarfare.Games[Arena].GameType.equals("TDM") || BowWarfare.Games[Arena].GameType.equals("CTF")) {
        					Players += "|"+ChatColor.RED+BowWarfare.Games[Arena].RedTeam.size()+ChatColor.BLACK+"|"+ChatColor.BLUE+BowWarfare.Games[Arena].BlueTeam.size();
        				}
        				s.setLine(3, Players);
        			} else if (ActiveGame) {
        				// PlayersDisplayed carries across the signs in a row, so each sign
        				// continues the name list, four names per sign.
        				for (int a = 0; a < 4; a++) {
        					if (PlayersDisplayed < BowWarfare.Games[Arena].Players.size()) {
        						Name = BowWarfare.Games[Arena].Players.get(PlayersDisplayed).getName();
        						s.setLine(a, Name);
        						PlayersDisplayed++;
        					}
        				}
        			}
        		}
        		// Pushes the edited lines to the block in the world.
        		s.update();
        	}
        	
        	if (MovingBackwards) { h1--; }
        	else { h1++; }
        }
        
        return;
	}
	
	public boolean isSet() {
		return bw.getConfig().getBoolean("wall.set");
	}
}
