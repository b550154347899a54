/*
 * Turns bow fights inside an arena into scored kills. For a player hit while in a game, damage is
 * allowed only from a projectile shot by a player in the same arena who is not a teammate in TDM
 * or CTF; every other hit is cancelled. A hit that would be lethal is also cancelled. It instead
 * updates lifetime stats in BowWarfare.Config and the per-game maps in BowWarfare.Games[Arena],
 * announces killstreaks and respawns the victim at a random configured spawn. It then checks the
 * FFA or TDM win condition and ends the game with shutDown.
 */
package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class EntityDamageByEntity implements Listener
{
	/**
	 * Suppresses the deprecation warning from DyeColor.getData, used for the wool helmets below.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e)
	{
		// Damage to non-player entities is left alone, as is damage to players whose arena lookup
		// is -1.
		if (e.getEntity() instanceof Player)
		{
			Player Shootee = (Player)e.getEntity();
			int Arena = BowWarfare.getArena(Shootee);
			if (Arena == -1)
				return;
			Player Shooter = null;
			// Melee and other non-projectile damage is cancelled. So are projectiles from
			// non-players and from a player in another arena or in none, whose lookup of -1 never
			// equals Arena.
			if (e.getDamager() instanceof Projectile)
			{
				Projectile projectile = (Projectile)e.getDamager();
				if (projectile.getShooter() instanceof Player)
					Shooter = (Player)projectile.getShooter();
				else
				{
					e.setCancelled(true);
					return;
				}
				if (BowWarfare.getArena(Shooter) != Arena)
				{
					e.setCancelled(true);
					return;
				}
			}
			else
			{
				e.setCancelled(true);
				return;
			}
			String GameType = BowWarfare.Games[Arena].GameType;
			// Friendly fire: when both players are in the same team list the hit is cancelled; FFA
			// skips this check entirely.
			if (GameType.equals("TDM") || GameType.equals("CTF"))
			{
				if (BowWarfare.Games[Arena].RedTeam.contains(Shooter) && BowWarfare.Games[Arena].RedTeam.contains(Shootee))
				{
					e.setCancelled(true);
					return;
				}
				else if (BowWarfare.Games[Arena].BlueTeam.contains(Shooter) && BowWarfare.Games[Arena].BlueTeam.contains(Shootee))
				{
					e.setCancelled(true);
					return;
				}
			}
			// Every hit that reaches this point sets the victim's world time to 0, whether lethal
			// or not.
			Shootee.getWorld().setTime(0);
			// A lethal hit counts as a kill: the victim is healed and respawned instead of dying
			if (e.getDamage() >= Shootee.getHealth())
			{
				// Lifetime stats are stored under the lowercased player name, such as
				// "<name>.Kills". getInt returns 0 for a missing key, so a first kill stores 1.
				int Kills = BowWarfare.Config.getInt(Shooter.getName().toLowerCase() + ".Kills") + 1;
				BowWarfare.Config.set(Shooter.getName().toLowerCase() + ".Kills", Kills);
				// The per-game maps are unboxed before adding 1, so they need an entry for each
				// player in the game before the first kill.
				int GameKills = BowWarfare.Games[Arena].Kills.get(Shooter) + 1;
				BowWarfare.Games[Arena].Kills.put(Shooter, GameKills);
				int KillStreak = BowWarfare.Games[Arena].KillStreak.get(Shooter) + 1;
				BowWarfare.Games[Arena].KillStreak.put(Shooter, KillStreak);
				int Deaths = BowWarfare.Config.getInt(Shootee.getName().toLowerCase() + ".Deaths") + 1;
				BowWarfare.Config.set(Shootee.getName().toLowerCase() + ".Deaths", Deaths);
				int GameDeaths = BowWarfare.Games[Arena].Deaths.get(Shootee) + 1;
				BowWarfare.Games[Arena].Deaths.put(Shootee, GameDeaths);
				// The victim's streak resets to 0 while the shooter's keeps growing.
				BowWarfare.Games[Arena].KillStreak.put(Shootee, 0);
				// Only exact marks are announced: a shooter reaching 5 gets a message, one
				// reaching 6 does not.
				int KillStreakMarks[] = {3, 5, 7, 10, 15, 20, 25, 30, 35, 40, 45, 50};
				for (int a = 0; a < KillStreakMarks.length; a++)
				{
					if (KillStreak == KillStreakMarks[a])
					{
						BowWarfare.Games[Arena].sendMessage(BowWarfare.SpecialColor + Shooter.getName() + " got a killstreak of " + KillStreak + "!");
						break;
					}
				}
				Shootee.setHealth(20);
				Random random = new Random();
				// Spawns are numbered from 1 per game type. A numberOf of 4 gives nextInt(4) in
				// 0..3, and adding 1 picks spawn 1..4. A count of 0 makes nextInt throw.
				int Spawn = random.nextInt(BowWarfare.Config.getInt("arenas." + Arena + ".spawns." + GameType + ".numberOf")) + 1;
				World w = Bukkit.getWorld(BowWarfare.Config.getString("arenas." + Arena + ".world"));
				double x = BowWarfare.Config.getDouble("arenas." + Arena + ".spawns." + GameType +"." + Spawn + ".x");
				double y = BowWarfare.Config.getDouble("arenas." + Arena + ".spawns." + GameType +"." + Spawn + ".y");
				double z = BowWarfare.Config.getDouble("arenas." + Arena + ".spawns." + GameType +"." + Spawn + ".z");
				float pitch = (float)BowWarfare.Config.getDouble("arenas." + Arena + ".spawns." + GameType +"." + Spawn + ".pitch");
				float yaw = (float)BowWarfare.Config.getDouble("arenas." + Arena + ".spawns." + GameType +"." + Spawn + ".yaw");
				Location l = new Location(w, x, y, z);
				l.setPitch(pitch);
				l.setYaw(yaw);
				Shootee.teleport(l);
				// In team modes the shooter's team scores and the victim gets a wool helmet dyed
				// the other team's colour. The else branch treats any shooter not in RedTeam as
				// blue.
				if (BowWarfare.Games[Arena].GameType.equals("TDM") || BowWarfare.Games[Arena].GameType.equals("CTF"))
					if (BowWarfare.Games[Arena].RedTeam.contains(Shooter))
					{
						BowWarfare.Games[Arena].RedScore++;
						Shootee.getInventory().setHelmet(new ItemStack(Material.WOOL, 1, DyeColor.BLUE.getData()));
					}
					else
					{
						BowWarfare.Games[Arena].BlueScore++;
						Shootee.getInventory().setHelmet(new ItemStack(Material.WOOL, 1, DyeColor.RED.getData()));
					}
				// In team modes, names are coloured by team: the shooter in their own colour, the
				// victim in the opposing one.
				if (BowWarfare.Games[Arena].GameType.equals("FFA"))
					BowWarfare.Games[Arena].sendMessage(BowWarfare.GoodColor + Shooter.getName() + " killed " + Shootee.getName());
				else if (BowWarfare.Games[Arena].RedTeam.contains(Shooter))
					BowWarfare.Games[Arena].sendMessage(ChatColor.RED + Shooter.getName() + BowWarfare.GoodColor + " killed " + ChatColor.BLUE + Shootee.getName());
				else
					BowWarfare.Games[Arena].sendMessage(ChatColor.BLUE + Shooter.getName() + BowWarfare.GoodColor + " killed " + ChatColor.RED + Shootee.getName());
				if (BowWarfare.Games[Arena].GameType.equals("FFA"))
				{
					// FFA ends at 25 game kills. The shooter gains a win, every other entry in
					// Players a loss, the whole server is told, and then shutDown runs. From 20 to
					// 24 kills the game hears the gap, so 22 kills gives "3 kills away".
					if (GameKills >= 25)
					{
						int Wins = BowWarfare.Config.getInt(Shooter.getName().toLowerCase() + ".Wins") + 1;
						BowWarfare.Config.set(Shooter.getName().toLowerCase() + ".Wins", Wins);
						for (int a = 0; a < BowWarfare.Games[Arena].Players.size(); a++)
						{
							Player temp = BowWarfare.Games[Arena].Players.get(a);
							if (!temp.equals(Shooter))
							{
								int Losses = BowWarfare.Config.getInt(temp.getName().toLowerCase() + ".Losses") + 1;
								BowWarfare.Config.set(temp.getName().toLowerCase() + ".Losses", Losses);
							}
						}
						Player OnlinePlayers[] = Bukkit.getOnlinePlayers();
						for (int a = 0; a < OnlinePlayers.length; a++)
							OnlinePlayers[a].sendMessage(BowWarfare.SpecialColor + Shooter.getName() + " killed " + Shootee.getName() + " to win Bow Warfare!");
						BowWarfare.Games[Arena].shutDown();
					}
					else if (GameKills >= 20)
						BowWarfare.Games[Arena].sendMessage(BowWarfare.SpecialColor + Shooter.getName() + " is " + (25 - GameKills) + " kills away from winning!");
				}
				else if (BowWarfare.Games[Arena].GameType.equals("TDM"))
				{
					// TDM ends when a team score reaches 50, with red checked first. A team's
					// near-win notice needs a score of 45 or more and a scorer from that team, so
					// red on 47 shows "3 kills away". CTF has no win check here.
					int RedScore = BowWarfare.Games[Arena].RedScore;
					int BlueScore = BowWarfare.Games[Arena].BlueScore;
					if (RedScore >= 50)
					{
						for (int a = 0; a < BowWarfare.Games[Arena].RedTeam.size(); a++)
						{
							Player temp = BowWarfare.Games[Arena].RedTeam.get(a);
							int Wins = BowWarfare.Config.getInt(temp.getName().toLowerCase() + ".Wins") + 1;
							BowWarfare.Config.set(temp.getName().toLowerCase() + ".Wins", Wins);
						}
						for (int a = 0; a < BowWarfare.Games[Arena].BlueTeam.size(); a++)
						{
							Player temp = BowWarfare.Games[Arena].BlueTeam.get(a);
							int Losses = BowWarfare.Config.getInt(temp.getName().toLowerCase() + ".Losses") + 1;
							BowWarfare.Config.set(temp.getName().toLowerCase() + ".Losses", Losses);
						}
						Player OnlinePlayers[] = Bukkit.getOnlinePlayers();
						for (int a = 0; a < OnlinePlayers.length; a++)
							OnlinePlayers[a].sendMessage(ChatColor.RED + Shooter.getName() + BowWarfare.SpecialColor + " killed " + ChatColor.BLUE + Shootee.getName() + BowWarfare.SpecialColor + " to win Bow Warfare!");
						BowWarfare.Games[Arena].shutDown();
					}
					else if (RedScore >= (50 - 5) && BowWarfare.Games[Arena].RedTeam.contains(Shooter))
						BowWarfare.Games[Arena].sendMessage(BowWarfare.SpecialColor + "The " + ChatColor.RED + "RED" + BowWarfare.SpecialColor + " team is " + (50 - RedScore) + " kills away from winning!");
					else if (BlueScore >= 50)
					{
						for (int a = 0; a < BowWarfare.Games[Arena].BlueTeam.size(); a++)
						{
							Player temp = BowWarfare.Games[Arena].BlueTeam.get(a);
							int Wins = BowWarfare.Config.getInt(temp.getName().toLowerCase() + ".Wins") + 1;
							BowWarfare.Config.set(temp.getName().toLowerCase() + ".Wins", Wins);
						}
						for (int a = 0; a < BowWarfare.Games[Arena].RedTeam.size(); a++)
						{
							Player temp = BowWarfare.Games[Arena].RedTeam.get(a);
							int Losses = BowWarfare.Config.getInt(temp.getName().toLowerCase() + ".Losses") + 1;
							BowWarfare.Config.set(temp.getName().toLowerCase() + ".Losses", Losses);
						}
						Player OnlinePlayers[] = Bukkit.getOnlinePlayers();
						for (int a = 0; a < OnlinePlayers.length; a++)
							OnlinePlayers[a].sendMessage(ChatColor.BLUE + Shooter.getName() + BowWarfare.SpecialColor + " killed " + ChatColor.RED + Shootee.getName() + BowWarfare.SpecialColor + " to win Bow Warfare!");
						BowWarfare.Games[Arena].shutDown();
					}
					else if (BlueScore >= (50 - 5) && BowWarfare.Games[Arena].BlueTeam.contains(Shooter))
						BowWarfare.Games[Arena].sendMessage(BowWarfare.SpecialColor + "The " + ChatColor.BLUE + "BLUE" + BowWarfare.SpecialColor + " team is " + (50 - BlueScore) + " kills away from winning!");
				}
				// Cancelling the lethal hit keeps the victim alive after the manual heal and
				// teleport. Non-lethal hits fall through uncancelled and deal normal damage.
				e.setCancelled(true);
				return;
			}
		}
	}
}
