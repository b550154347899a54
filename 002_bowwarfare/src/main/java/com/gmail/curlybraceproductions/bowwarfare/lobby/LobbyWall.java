/*
 * Keeps a wall of signs in the lobby showing arena state. set takes a WorldEdit selection that is
 * flat along X or Z, stores its top and bottom corners under wall.* and draws the wall at once.
 * update walks the stored wall row by row from the top, one arena per row starting at arena 1, and
 * rewrites every sign it finds.
 */
package com.gmail.curlybraceproductions.bowwarfare.lobby;

import com.gmail.curlybraceproductions.bowwarfare.Arenas;
import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;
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
	
	public LobbyWall() {
		bw = BowWarfare.getInstance();
	}

	public void set(Player p) {
		WorldEditPlugin we = new WorldEdit().getWorldEdit();
		
		if (we == null) {
			new MessageHandler().sendMessage(p, "Please install World Edit!", "ERROR");
			return;
		}
		
		//Get selection
		Selection selection = we.getSelection(p);
		if (selection == null) {
			new MessageHandler().sendMessage(p, "You must make a world edit selection first!", "ERROR");
			return;
		}

		//Get region
		Vector min = selection.getNativeMinimumPoint();
		Vector max = selection.getNativeMaximumPoint();

		World w = selection.getWorld();
		int x1 = (int)max.getX();
		int y1 = (int)max.getY();
		int z1 = (int)max.getZ();
		int x2 = (int)min.getX();
		int y2 = (int)min.getY();
		int z2 = (int)min.getZ();

		// At least one horizontal axis must hold a single value, so the selection is a vertical
		// sheet; the max corner becomes x1,y1,z1 and the min corner x2,y2,z2, which update relies
		// on when it walks from y1 down to y2.
		if (x1 != x2 && z1 != z2) {
			new MessageHandler().sendMessage(p, "Your selection must be a straight line!", "ERROR");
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
		update();
		new MessageHandler().sendMessage(p, "Set the lobby wall");
	}

	@SuppressWarnings("deprecation")
	public void update() {	
		if (!isSet()) return;

		World w = Bukkit.getWorld(bw.getConfig().getString("wall.world")); 
		if (w == null) return;

		int x1 = bw.getConfig().getInt("wall.x1");
		int y1 = bw.getConfig().getInt("wall.y1");
		int z1 = bw.getConfig().getInt("wall.z1");
		int x2 = bw.getConfig().getInt("wall.x2");
		int y2 = bw.getConfig().getInt("wall.y2");
		int z2 = bw.getConfig().getInt("wall.z2");


		//Pick the horizontal axis the wall runs along
		int h1 = 0;
		int h2 = 0; 
		// When both X and Z hold a single value, the wall is one column wide and Z is used, with
		// h1 equal to h2.
		if (x1 != x2) { 
			h1 = x1;
			h2 = x2;
		} else {
			h1 = z1;
			h2 = z2;
		} 

		//Pick the end each row starts from
		String Flip = bw.getConfig().getString("wall.flip"); 
		if (Flip == null) Flip = "left_to_right";
		// By default h1 is the smaller end and each row runs upward along the axis; right_to_left
		// makes h1 the larger end, so rows run downward, and oh1 remembers that start for every
		// row.
		if (Flip.equals("right_to_left")) {
			if (h1 < h2) {
				int temp = h1;
				h1 = h2;
				h2 = temp; 
			}
		} else {
			if (h1 > h2) {
				int temp = h1; 
				h1 = h2;
				h2 = temp;
			}
		}
		final int oh1 = h1;
		boolean MovingBackwards = false; 
		if (h1 > h2) {
			MovingBackwards = true; 
		}

		//Set signs appropriately
		Player p = null; 
		Location l = null; 
		Block b = null;
		Sign s = null; 
		String Name = null; 
		int Arena = 1; 
		int PlayersDisplayed = 0; 
		int SecondSign = 0; 
		// The second sign of each row is the one next to the start in the walking direction.
		if (MovingBackwards) {
			SecondSign = oh1-1; 
		} else {
			SecondSign = oh1+1;
		}

		boolean SetArena = false; 
		while (true) {
			//Move up or down accordingly
			if (MovingBackwards) {
				// A row ends once h1 passes h2; for example, with X from 10 to 13, Y from 70 to 68
				// and the default direction, arena 1 fills X 10 to 13 at Y 70, h1 reaching 14
				// moves to arena 2 at Y 69, then arena 3 at Y 68, and Y 67 breaks the loop.
				if (h1 < h2) {
					h1 = oh1;
					y1--;
					PlayersDisplayed = 0; 
					Arena++;
					if (y1 < y2) break;
				}
			} else {
				if (h1 > h2) {
					h1 = oh1;
					y1--;
					PlayersDisplayed = 0; 
					Arena++;
					if (y1 < y2) break;
				}
			}

			//Check if the sign is linked to an arena
			if (Arena <= new Arenas().getNumberOf()) {
				SetArena = true; 
			} else {
				SetArena = false; 
			}

			//Update the sign at the specified location
			if (x1 == x2) {
				l = new Location(w, x1, y1, h1);
			} else {
				l = new Location(w, h1, y1, z1);
			}
			b = l.getBlock();

			// Blocks that are not signs are skipped but still take up a position in the row.
			if (b.getState() instanceof Sign) {
				s = (Sign)b.getState();
				for (int i = 0; i < 4; i++) {
					s.setLine(i, "");
				}

				// Rows past the number of arenas, or whose game is null, still have their signs
				// blanked and updated.
				if (SetArena && bw.Games[Arena] != null) {
					boolean ActiveGame = bw.Games[Arena].isActive();
					if (h1 == oh1) {
						s.setLine(0, "[BowWarfare]");
						s.setLine(1, "Click to Join");
						s.setLine(2, "Arena " + Arena); 
					} else if (h1 == SecondSign) {
						s.setLine(0, bw.Games[Arena].Status);
						if (ActiveGame) {
							s.setLine(1, bw.Games[Arena].GameType); 
							String Players = String.valueOf(bw.Games[Arena].Players.size()); 
							if (bw.Games[Arena].GameType.equals("TDM") || bw.Games[Arena].GameType.equals("CTF") || bw.Games[Arena].GameType.equals("INF")) {
								Players += "|" + ChatColor.RED + bw.Games[Arena].RedTeam.size() + ChatColor.BLACK + "|" + ChatColor.BLUE + bw.Games[Arena].BlueTeam.size();
							}
							s.setLine(2, Players);						
						}
						//Line 4
						if (bw.Games[Arena].Status.equals("STARTING") && bw.Games[Arena].GameType.equals("INF")) {
							s.setLine(3, ChatColor.DARK_RED + "" + bw.Games[Arena].CountDown);
						} else if (bw.Games[Arena].Status.equals("IN GAME") && bw.Games[Arena].GameType.equals("INF")) {
							// The timer is shown as minutes and two-digit seconds; 125 gives 2:05,
							// and 120 gives 2:00 through the zero branch.
							int Minutes = bw.Games[Arena].InfGameTimer / 60; 
							int Seconds = bw.Games[Arena].InfGameTimer % 60; 
							if (Seconds == 0) s.setLine(3, Minutes + ":" + Seconds + "0");
							else if (Seconds < 10) s.setLine(3, Minutes + ":0" + Seconds);
							else s.setLine(3, Minutes + ":" + Seconds);
						} else if (bw.Games[Arena].GameType.equals("CTF")) {
							int Minutes = bw.Games[Arena].CTFGameTimer / 60; 
							int Seconds = bw.Games[Arena].CTFGameTimer % 60; 
							if (Seconds == 0) s.setLine(3, Minutes + ":" + Seconds + "0");
							else if (Seconds < 10) s.setLine(3, Minutes + ":0" + Seconds);
							else s.setLine(3, Minutes + ":" + Seconds);
						}
					} else if (ActiveGame) {
						//Fill the sign's four lines with player names
						for (int j = 0; j < 4; j++) {
							// PlayersDisplayed carries over from sign to sign along the row, so
							// each later sign shows the next four players, and it resets only when
							// the row ends.
							if (PlayersDisplayed < bw.Games[Arena].Players.size()) {
								p = bw.Games[Arena].Players.get(PlayersDisplayed);
								if (p == null) break; 
								Name = p.getName();
								if (Name.equals("PluginMaker_One")) {
									Name = ChatColor.AQUA + "" + ChatColor.BOLD + "MakerOne";
								} else if (Name.equals("PluginMaker_Two")) {
									Name = ChatColor.AQUA + "" + ChatColor.BOLD + "PluginMaker_Two";
								}							
								s.setLine(j, Name);
								PlayersDisplayed++;
							}								
						}
					} 
				}
				// Text written through setLine reaches the world only when the block state is
				// updated.
				s.update();
			}			
			//Move across
			if (MovingBackwards) h1--;
			else h1++;
		}
	}

	public boolean isSet() {
		return bw.getConfig().getBoolean("wall.set");
	}
}
