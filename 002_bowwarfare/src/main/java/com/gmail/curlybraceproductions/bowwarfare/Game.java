/*
 * Runs one arena's match of a bow minigame in four modes (free for all, team deathmatch, capture
 * the flag and infection) and keeps every per-match list, map and score in public fields that
 * other classes read and change. A match begins with create, which picks or checks a mode, loads
 * that mode's spawns, sets up flags for CTF and joins the creator. Later players come in through
 * join and go out through leave, which save and restore each player's inventory, game mode, XP and
 * level. Repeating scheduler tasks drive the infection start countdown and the infection and CTF
 * clocks, and each clock ends in shutDown. An empty GameType marks the game as idle, and shutDown
 * clears it first so that its own calls to leave skip all team and win logic.
 */
package com.gmail.curlybraceproductions.bowwarfare;

import com.gmail.curlybraceproductions.bowwarfare.events.PlayerMove;
import com.gmail.curlybraceproductions.bowwarfare.lobby.LobbySpawn;
import com.gmail.curlybraceproductions.bowwarfare.lobby.LobbyWall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;

public class Game {

	/**
	 * Plugin singleton, used for the scheduler, the config, broadcasts and the shared Games array.
	 */
	private BowWarfare bw = null;
	
	/**
	 * Arena number passed to SpawnPoint, Flag and the permission check; it is -1 only until the
	 * constructor sets it.
	 */
	public int Arena = -1;
	/**
	 * The capture counts decide a CTF win first, and these scores only break a tie in captures.
	 */
	public int RedScore = 0;
	public int BlueScore = 0;
	public int RedCaptures = 0;
	public int BlueCaptures = 0;
	/**
	 * Seconds left in the start countdown; start and cancelStart both reset it to 10.
	 */
	public int CountDown = 10;
	public int InfGameTimerStartTime = 7;
	/**
	 * Computed once here; the timer methods and shutDown recompute it from the start time, so a
	 * changed InfGameTimerStartTime takes effect at the next reset.
	 */
	public int InfGameTimer = 60 * InfGameTimerStartTime; //Remaining infection game time in seconds
	public int CTFGameTimerStartTime = 15;
	public int CTFGameTimer = 60 * CTFGameTimerStartTime; //Remaining CTF game time in seconds
	/**
	 * Whole minutes left, rewritten on every clock tick by whichever timer is running; the local
	 * of the same name inside each tick shadows it.
	 */
	public int Minutes = 0;
	/**
	 * Goes from 1 down toward 0; each clock tick subtracts a fixed step, and shutDown sets it back
	 * to 1.
	 */
	public float XPBarTimer = 1; //Used for the XP bar countdown
	
	public boolean FirstBlood = false;
	
	/**
	 * Lifecycle string compared by equality: WAITING when idle, STARTING during the infection
	 * countdown, IN GAME once play runs, and FINISHING while the infection clock ends the game.
	 */
	public String Status = "WAITING";
	/**
	 * Mode code FFA, TDM, CTF or INF in upper case; the empty string means no game, which isActive
	 * reports.
	 */
	public String GameType = "";
	
	/**
	 * Filled by create from SpawnPoint.loadSpawns, which can return null, so every clear of these
	 * lists is guarded by a null check.
	 */
	public ArrayList<Location> FFASpawns = new ArrayList<Location>();
	public ArrayList<Location> RedSpawns = new ArrayList<Location>();
	public ArrayList<Location> BlueSpawns = new ArrayList<Location>();
	
	/**
	 * Everyone in the match; join adds a player only after a successful spawn, leave removes them,
	 * and shutDown loops until the list is empty.
	 */
	public ArrayList<Player> Players = new ArrayList<Player>();
	/**
	 * In TDM and CTF this is the red team; in infection it holds the humans, while BlueTeam holds
	 * the zombies.
	 */
	public ArrayList<Player> RedTeam = new ArrayList<Player>();
	public ArrayList<Player> BlueTeam = new ArrayList<Player>();
	public ArrayList<Player> VotedPlayers = new ArrayList<Player>();
	/**
	 * Players who asked to start as a zombie; start draws the first zombie from here when the list
	 * is not empty, and otherwise from all humans.
	 */
	public ArrayList<Player> WantingZombie = new ArrayList<Player>();
	
	/**
	 * Saved inventory per player: row 0 holds the main contents and row 1 the armor, written by
	 * saveInventory and used once by restoreInventory.
	 */
	public HashMap<Player, ItemStack[][]> Inv = new HashMap<Player, ItemStack[][]>();
	public HashMap<Player, Integer> KillStreak = new HashMap<Player, Integer>();
	public HashMap<Player, Integer> Kills = new HashMap<Player, Integer>();
	public HashMap<Player, Integer> Deaths = new HashMap<Player, Integer>();
	public HashMap<Player, Integer> Captures = new HashMap<Player, Integer>();
	/**
	 * GameModes, XP and Levels keep what each player had before join changed it, so that leave can
	 * put it back.
	 */
	public HashMap<Player, GameMode> GameModes = new HashMap<Player, GameMode>();
	public HashMap<Player, Float> XP = new HashMap<Player, Float>();
	public HashMap<Player, Integer> Levels = new HashMap<Player, Integer>();
	
	public Flag RedFlag = null;
	public Flag BlueFlag = null;
	
	/**
	 * Handles of the repeating tasks, kept so the cancel methods can stop them; each handle stays
	 * set after it is cancelled.
	 */
	private BukkitTask startingCountDownTask = null;
	private BukkitTask infectionGameCountDownTask = null;
	private BukkitTask ctfCountDownTask = null;
	
	/**
	 * Constructs the Game Object
	 * @param Arena The Arena Number
	 */
	public Game(int Arena) {
		
		// Fetched once from the plugin's static instance; every method below relies on it.
		this.bw = BowWarfare.getInstance();
		this.Arena = Arena;
		
	}
	
	/**
	 * Starts the actual game with game timers
	 */
	public void start() {
		
		// Only infection goes through this countdown; the other modes are set to IN GAME directly
		// in create.
		Status = "STARTING";
		CountDown = 10;

		// The first run is immediate (delay 0), then one run every 20 ticks, which is one second
		// at the normal server rate, so CountDown counts seconds.
		startingCountDownTask = bw.getServer().getScheduler().runTaskTimer(bw, new Runnable() {

			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				
				// Example: from 10 the task announces 10 down to 1 over ten runs, and the eleventh
				// run, with CountDown at 0, starts play.
				if(CountDown > 0) {
					
					if(CountDown > 1) {
						sendMessage(bw.SpecialColor + "Game starting in " + CountDown + " seconds!");
					} else { 
						sendMessage(bw.SpecialColor + "Game starting in " + CountDown + " second!");
					}
					
					new LobbyWall().update();
					
					CountDown--;
					return;
					
				} else {
					
					// Stops this same task before play begins, so the start branch runs only once.
					cancelStart();
					
					// For any mode other than infection, the countdown simply ends here.
					if(GameType.equals("INF")) {
						
						//Select a zombie at random
						CountDown = 10;
						// Status is written through the plugin's Games array at this arena's
						// index; from now on join rejects late infection joiners.
						bw.Games[Arena].Status = "IN GAME"; 
						Random random = new Random();
						// Infinity means the single arrow added below is never used up.
						ItemStack Bow = new ItemStack(Material.BOW);
						Bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
						
						if(WantingZombie.size() >= 1) {
							// joinZombies moves the chosen player from RedTeam to BlueTeam, equips
							// them and removes them from WantingZombie, so the loop below treats
							// them as a zombie.
							joinZombies(WantingZombie.get(random.nextInt(WantingZombie.size())), true);
						} else {
							// Needs at least one human, since nextInt does not accept a bound of
							// zero.
							joinZombies(RedTeam.get(random.nextInt(RedTeam.size())), true);
						}
						
						for(Player p : Players) {
							
							if(RedTeam.contains(p)) {
								p.getInventory().addItem(Bow);
								p.getInventory().addItem(new ItemStack(Material.ARROW));
								new MessageHandler().sendMessage(p, bw.SpecialColor + "Infection - Stay Alive Against the Zombie Horde!", "ASIS");
							} else {
								new MessageHandler().sendMessage(p, bw.SpecialColor + "Infection - Infect the Humans!", "ASIS");
								// Zombies are moved to the zombies spawn; humans stay where join
								// spawned them.
								new SpawnPoint().spawn(p, Arena, "zombies");
							}
							
							p.updateInventory();
						}
						
						new LobbyWall().update();
						// The infection clock starts only after roles and gear are set.
						infectionGameTimer();
						
					}
					
					return;
				}
				
			}
		}, 0L, 20L);
		
	}
	
	/**
	 * Cancels the start countdown and resets CountDown to 10, but only if a countdown task was
	 * ever started.
	 */
	public void cancelStart() {
		if(startingCountDownTask != null) {
			startingCountDownTask.cancel();
			CountDown = 10;
		}
	}
	
	public void infectionGameTimer() {
		
		// Starts again from the full length, for example 7 × 60 = 420 seconds.
		InfGameTimer = InfGameTimerStartTime * 60; //Reset it just in case

		infectionGameCountDownTask = bw.getServer().getScheduler().runTaskTimer(bw, new Runnable() { 

			@Override
			public void run() {

				/* Update Minutes */
				Minutes = InfGameTimer / 60;

				/* We need to jump out here if InfGameTimer <= 0*/
				if(InfGameTimer <= 0) {
					// Reaching zero with humans still alive counts as a human win; a zombie win is
					// handled in leave when the last human goes.
					bw.broadcastMessage(bw.SpecialColor + "Humans won Bow Warfare on Arena #" + Arena + "!");
					// Set before shutDown; leave checks for FINISHING before it awards any
					// infection win.
					Status = "FINISHING";
					shutDown();
					return;
				}

				/* Check if Timer % 60 is 0 */
				if(InfGameTimer % 60 == 0) {

					/* Send message to all players saying Minutes Remaining */
					if(Minutes == 1) {
						// Minute marks: at 420 seconds this announces 7 minutes, and at 60 seconds
						// it announces 1 minute.
						sendMessage(ChatColor.DARK_RED + "" + Minutes + bw.SpecialColor + " minute remaining!");
					} else {
						sendMessage(ChatColor.DARK_RED + "" + Minutes + bw.SpecialColor + " minutes remaining!");
					}

				} else {
					/* Minutes < 1 */
					if(Minutes < 1) {
						/* InfGameTimer < 10 */
						if(InfGameTimer < 10) {

							// Under ten seconds every second is announced in bold; earlier in the
							// last minute only multiples of ten are announced: 50, 40, 30, 20 and
							// 10.
							if(InfGameTimer == 1) {
								sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + InfGameTimer + bw.SpecialColor + " second remaining!");
							} else {
								sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + InfGameTimer + bw.SpecialColor + " seconds remaining!");
							}

						} else {
							/* InfGameTimer >= 10 */

							/* If InfGameTimer % 10 == 0, send message saying InfGameTimer is the time remaining */
							if(InfGameTimer % 10 == 0) {
								sendMessage(ChatColor.DARK_RED + "" + InfGameTimer + bw.SpecialColor + " seconds remaining!");
							}

						}
					}


				}

				// Builds the number shown as the XP level: the minutes followed by the seconds as
				// two digits, so the level reads like a clock.
				int Minutes = InfGameTimer / 60;
				int Seconds = InfGameTimer % 60;
				int Time = 0;
				if(Seconds == 0) {
					// At 300 seconds left, 5 minutes and 0 seconds become the text 500, shown as
					// level 500.
					Time = Integer.valueOf(Minutes + "" + Seconds + "0"); //For example 300
				} else if(Seconds < 10) {
					// At 305 seconds left, 5, a padding zero and 5 give 505.
					Time = Integer.valueOf(Minutes + "0" + Seconds); //For example 305
				} else {
					// At 355 seconds left, 5 and 55 give 555; at 45 seconds left the minutes part
					// is 0, so "045" parses to level 45.
					Time = Integer.valueOf(Minutes + "" + Seconds); //For example 355
				}

				/* Iterate through game and update player level and xp bar */
				for(Player temp : Players) {
					temp.setLevel(Time);
					temp.setExp(XPBarTimer);
				}
				
				new LobbyWall().update();

				// The decrement comes after the display, so the run that finds zero ends the game
				// one second after 1 was shown.
				InfGameTimer--;
				// The step is 1/420, so the bar empties over the default seven minutes; it does
				// not follow InfGameTimerStartTime.
				XPBarTimer -= 0.0023809523809524;
			}

		}, 0L, 20L);

	}
	
	/**
	 * Stops the infection clock if it was ever started; shutDown resets the timer values, not this
	 * method.
	 */
	public void cancelInfectionGameTimer() {
		if(infectionGameCountDownTask != null) {
			infectionGameCountDownTask.cancel();
		}
	}
	
	public void ctfCountDown() {
		
		// Full CTF length, for example 15 × 60 = 900 seconds.
		CTFGameTimer = CTFGameTimerStartTime * 60;

		ctfCountDownTask = bw.getServer().getScheduler().runTaskTimer(bw, new Runnable() { 

			@Override
			public void run() {

				/* Update Minutes */
				Minutes = CTFGameTimer / 60;

				/* We need to jump out here if CTFGameTimer <= 0*/
				if(CTFGameTimer <= 0) {
					// Captures decide first, and score only breaks a tie in captures; for example,
					// 2 captures each with a score of 10 to 7 gives red the win.
					if(RedCaptures > BlueCaptures) {
						bw.broadcastMessage(ChatColor.RED + "RED" + bw.SpecialColor + " team won on CTF on Bow Warfare!");
					} else if(BlueCaptures > RedCaptures) {
						bw.broadcastMessage(ChatColor.BLUE + "BLUE" + bw.SpecialColor + " team won on CTF on Bow Warfare!");
					} else if(RedScore > BlueScore) {
						bw.broadcastMessage(ChatColor.RED + "RED" + bw.SpecialColor + " team won on CTF on Bow Warfare!");
					} else if(BlueScore > RedScore) {
						bw.broadcastMessage(ChatColor.BLUE + "BLUE" + bw.SpecialColor + " team won on CTF on Bow Warfare!");
					} else {
						bw.broadcastMessage(bw.SpecialColor + "Tie game on CTF on Bow Warfare!");
					}
					// Ends the match; shutDown cancels this task and despawns both flags.
					shutDown();
					return;
				}

				/* Check if Timer % 60 is 0 */
				if(CTFGameTimer % 60 == 0) {

					/* Send message to all players saying Minutes Remaining */
					if(Minutes == 1) {
						sendMessage(ChatColor.DARK_RED + "" + Minutes + bw.SpecialColor + " minute remaining!");
					} else {
						sendMessage(ChatColor.DARK_RED + "" + Minutes + bw.SpecialColor + " minutes remaining!");
					}

				} else {
					/* Minutes < 1 */
					if(Minutes < 1) {
						/* CTFGameTimer < 10 */
						if(CTFGameTimer < 10) {

							if(CTFGameTimer == 1) {
								sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + CTFGameTimer + bw.SpecialColor + " second remaining!");
							} else {
								sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + CTFGameTimer + bw.SpecialColor + " seconds remaining!");
							}

						} else {
							/* CTFGameTimer >= 10 */

							/* If CTFGameTimer % 10 == 0, send message saying CTFGameTimer is the time remaining */
							if(CTFGameTimer % 10 == 0) {
								sendMessage(ChatColor.DARK_RED + "" + CTFGameTimer + bw.SpecialColor + " seconds remaining!");
							}

						}
					}


				}

				// Same clock encoding as the infection timer: 900 seconds gives level 1500.
				int Minutes = CTFGameTimer / 60;
				int Seconds = CTFGameTimer % 60;
				int Time = 0;
				if(Seconds == 0) {
					Time = Integer.valueOf(Minutes + "" + Seconds + "0"); //For example 300
				} else if(Seconds < 10) {
					Time = Integer.valueOf(Minutes + "0" + Seconds); //For example 305
				} else {
					Time = Integer.valueOf(Minutes + "" + Seconds); //For example 355
				}

				/* Iterate through game and update player level and xp bar */
				for(Player temp : Players) {
					temp.setLevel(Time);
					temp.setExp(XPBarTimer);
				}
				
				new LobbyWall().update();

				CTFGameTimer--;
				// The step is 1/900, matching the default fifteen minutes; it does not follow
				// CTFGameTimerStartTime.
				XPBarTimer -= 0.0011111111111111;
			}

		}, 0L, 20L);

	}
	
	/**
	 * Stops the CTF clock if one was started.
	 */
	public void cancelCTFGameTimer() {

		if(ctfCountDownTask != null) {
			ctfCountDownTask.cancel();
		}
	}
		
	/**
	 * Creates and sets up the game
	 * @param p The player creating the game
	 */
	public void create(Player p) {
		
		/* This sets up a game with random config if user doesn't specify a game mode */
		
		ArrayList<String> PossibleGameModes = new ArrayList<String>();
		
		// Reused for each mode's probe; a mode counts as possible when loadSpawns returns non-null
		// for every side that mode needs.
		ArrayList<Location> Test = new ArrayList<Location>();
		ArrayList<Location> Test2 = new ArrayList<Location>();
		
		//FFA
		Test = new SpawnPoint().loadSpawns(Arena, "FFA", "");
		
		if(Test != null) {
			PossibleGameModes.add("FFA");
		}
		
		//TDM
		Test = new SpawnPoint().loadSpawns(Arena, "TDM", "red");
		Test2 = new SpawnPoint().loadSpawns(Arena, "TDM", "blue");
		
		if(Test != null && Test2 != null) {
			PossibleGameModes.add("TDM");
		}
		
		//CTF
		Test = new SpawnPoint().loadSpawns(Arena, "CTF", "red");
		Test2 = new SpawnPoint().loadSpawns(Arena, "CTF", "blue");
		

		if(Test != null && Test2 != null) {
			PossibleGameModes.add("CTF");
		}
		
		//INF
		Test = new SpawnPoint().loadSpawns(Arena, "INF", "red");
		Test2 = new SpawnPoint().loadSpawns(Arena, "INF", "blue");
		

		if(Test != null && Test2 != null) {
			PossibleGameModes.add("INF");
		}
		
		// With no possible mode, the creator gets an error and the game stays idle.
		if(PossibleGameModes.size() == 0) {
			new MessageHandler().sendMessage(p, "There are no spawn points set for arena #" + Arena + "!", "ERROR");
			return;
		} else {
			Random random = new Random();
			// Picks one available mode at random with equal chance; the two-argument create checks
			// the settings again and loads the chosen spawns again.
			create(p, PossibleGameModes.get(random.nextInt(PossibleGameModes.size())));
		}
		
		return;
	}
	
	/**
	 * Creates and sets up the game
	 * @param p The player creating the game
	 * @param GameType the type of game to set up
	 */
	public void create(Player p, String GameType) {
		
		// A value of -1 in the enabled config key blocks creation for everyone except operators,
		// who get a notice and continue.
		if(bw.getConfig().getInt("enabled") == -1) {
			
			if(!p.isOp()) {
				new MessageHandler().sendMessage(p, "Bow Warfare is disabled!", "ERROR");
				return;
			} else {
				new MessageHandler().sendMessage(p, "Bow Warfare is disabled! Ignoring due to being OP", "SPECIAL");
			}
			
		}
		
		// leave sends every player to the lobby spawn, so creation is refused when its world key
		// is missing.
		String Spawn = bw.getConfig().getString("spawn.world"); //Checks to see if the Lobby Spawn is set
		
		if(Spawn == null) {
			new MessageHandler().sendMessage(p, "The Lobby Spawn is not set! Please ask an OP to set the lobby spawn!", "ERROR");
			return;
		} 
		
		if(GameType == null) {
			new MessageHandler().sendMessage(p, "You must specify a game type!", "ERROR");
			return;
		}
		
		// Upper-casing lets lower-case input match the mode codes compared below.
		GameType = GameType.toUpperCase();
		
		// Set before join so that join's mode checks see it; every failure path below sets it back
		// to empty, which leaves the game idle.
		this.GameType = GameType;
		
		//Load the spawn points for the game type
		if(GameType.equals("FFA")) {
			FFASpawns = new SpawnPoint().loadSpawns(Arena, GameType, ""); //This will load normal FFA spawns
		} else if(GameType.equals("TDM") || GameType.equals("CTF") || GameType.equals("INF")) {
			//Load Red and Blue Spawns
			RedSpawns = new SpawnPoint().loadSpawns(Arena, GameType, "red");
			BlueSpawns = new SpawnPoint().loadSpawns(Arena, GameType, "blue");
			
			//If the Game Type is CTF, set up the flags
			if(GameType.equals("CTF")) {
				RedFlag = new Flag();
				// A false result from a flag's setUp stops creation and clears GameType.
				if(!RedFlag.setUp(p, "red", Arena)) {
					this.GameType = "";
					return;
				}
				BlueFlag = new Flag();
				if(!BlueFlag.setUp(p, "blue", Arena)) {
					this.GameType = "";
					return;
				}
			}
		} 
		
		// The creator is the first player; if join refuses them, the flags are despawned and the
		// spawn lists emptied so nothing of this game remains.
		if(!join(p)) {
			
			/* If the CTF flag is spawning and an error occurs, despawn it */
			if(GameType.equals("CTF")) {
				RedFlag.despawn();
				BlueFlag.despawn();
			}
			
			if(FFASpawns != null) {FFASpawns.clear();}
			if(RedSpawns != null) {RedSpawns.clear();}
			if(BlueSpawns != null) {BlueSpawns.clear();}
			
			this.GameType = "";
			
			return;
		}
		
		// FFA, TDM and CTF go into play at once; infection stays WAITING until start runs its
		// countdown.
		if(GameType.equals("FFA") || GameType.equals("TDM") || GameType.equals("CTF")) {
			Status = "IN GAME";
			
			if(GameType.equals("CTF")) {
				// Only CTF gets a clock from creation; FFA and TDM have no clock here.
				ctfCountDown();
			}
			
		}

		new LobbyWall().update();
		
	}
	
	/**
	 * Shuts down the current game
	 */
	public void shutDown() {
		
		// A second call returns here because GameType is already empty; this includes the call
		// leave makes when the last player goes.
		if(!isActive()) {
			return;
		}
		
		/* Cancel any running timers */
		if(GameType.equals("INF")) {
			cancelInfectionGameTimer();
			cancelStart();
		} else if(GameType.equals("CTF")) {
			cancelCTFGameTimer();
			RedFlag.despawn();
			BlueFlag.despawn();
		}
		
		InfGameTimer = InfGameTimerStartTime * 60;
		CTFGameTimer = CTFGameTimerStartTime * 60;
		XPBarTimer = 1;
		
		// Cleared before players are removed, so leave skips every mode branch: no rebalancing,
		// flag returns, win counting or nested shutdown.
		GameType = "";
		
		while(Players.size() > 0) {
			// Always takes index 0 because leave removes that player from Players; the list
			// shrinks on each pass, which ends the loop.
			leave(Players.get(0), false);
		}
		
		if(FFASpawns != null) {FFASpawns.clear();}
		if(RedSpawns != null) {RedSpawns.clear();}
		if(BlueSpawns != null) {BlueSpawns.clear();}
		
		// GameModes, XP and Levels need no clearing here because leave removes each player's
		// entries when it restores them.
		WantingZombie.clear();
		BlueTeam.clear();
		RedTeam.clear();
		Players.clear();
		VotedPlayers.clear();
		Captures.clear();
		Deaths.clear();
		Kills.clear();
		KillStreak.clear();
		Inv.clear();
		
		BlueCaptures = 0;
		RedCaptures = 0;
		BlueScore = 0;
		RedScore = 0;
		
		// Back to WAITING so the arena can be created again.
		Status = "WAITING";
		
		FirstBlood = false;
		
		new LobbyWall().update();
	
	}
	
	/**
	 * Has player join the game
	 * @param p The player to join
	 * @return Whether the player successfully joined the game
	 */
	public boolean join(Player p) {
		
		// Needs either the permission for this arena or the wildcard join permission.
		if(!p.hasPermission("bowwarfare.joinarena." + Arena) && !p.hasPermission("bowwarfare.joinarena.*")) {
			new MessageHandler().sendMessage(p, "You do not have permission to join this arena!", "ERROR");
			return false;
		}
		
		// getArena returns -1 for a player in no game; any other value means the player is already
		// playing somewhere, including this arena.
		if(bw.getArena(p) != -1) {
			new MessageHandler().sendMessage(p, "Cannot join multiple games!", "ERROR");
			return false;
		}
		
		// An infection game can be joined while WAITING or STARTING, but not once the zombies are
		// chosen.
		if(GameType.equals("INF") && Status.equals("IN GAME")) {
			new MessageHandler().sendMessage(p, "Cannot join an infection game that's in progress!", "ERROR");
			return false;
		}

		//Set up Team
		String Team = "";
		
		// Puts the newcomer on the smaller team; on a tie, nextInt(100) > 50 holds for 51 to 99,
		// which is 49 of 100 values, so red is picked slightly less often than blue.
		if(GameType.equals("TDM") || GameType.equals("CTF")) {
			
			if(RedTeam.size() < BlueTeam.size()) {
				Team = "red";
			} else if(BlueTeam.size() < RedTeam.size()) {
				Team = "blue";
			} else {
				Random random = new Random();
				if(random.nextInt(100) > 50) {
					Team = "red";
				} else {
					Team = "blue";
				}
			}
			
		} else if(GameType.equals("INF")) {
			// Every infection joiner starts as a human; zombies are chosen when start finishes its
			// countdown.
			Team = "red";
		} 
			
		if(Team.equals("")) {
			// Spawning comes first, so a failed spawn returns false before any player state is
			// saved or changed.
			if(!new SpawnPoint().spawn(p, Arena)) {
				return false;
			}
		} else {
			if(!new SpawnPoint().spawn(p, Arena, Team)) {
				return false;
			}
		}
	
		// Game mode, XP and level are stored before being reset so that leave can restore them.
		GameModes.put(p, p.getGameMode());
		p.setGameMode(GameMode.SURVIVAL);
		
		XP.put(p, p.getExp());
		p.setExp(0);
		
		Levels.put(p, p.getLevel());
		p.setLevel(0);
		
		// From here on the player is in Players, so sendMessage and the size-based texts below
		// include them.
		Players.add(p); //Alright, at this point you can do whatever you want with the game object
		
		for(PotionEffect effect : p.getActivePotionEffects()) {
			p.removePotionEffect(effect.getType());
		}
		
		new PlayerMove().clear(p);
		// Saved before the inventory is cleared, so restoreInventory in leave gives back what the
		// player carried before joining.
		saveInventory(p);
		clearInventory(p);
		
		if(GameType.equals("FFA")) { 
			ItemStack Bow = new ItemStack(Material.BOW);
			// Infinity and Unbreaking III: the one arrow never runs out and the bow wears out
			// slowly.
			Bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
			Bow.addEnchantment(Enchantment.DURABILITY, 3);
			p.getInventory().addItem(Bow);
			p.getInventory().addItem(new ItemStack(Material.ARROW));
			sendMessage(bw.SpecialColor + p.getName() + " joined the game! (" + Players.size() + ")");
			new MessageHandler().sendMessage(p, "Free for All - Defeat All Enemies!", "SPECIAL");
		} else if(GameType.equals("TDM") || GameType.equals("CTF")) {
			
			ItemStack Bow = new ItemStack(Material.BOW);
			Bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
			Bow.addEnchantment(Enchantment.DURABILITY, 3);
			p.getInventory().addItem(Bow);
			p.getInventory().addItem(new ItemStack(Material.ARROW));
			
			// Runs when the second player arrives and respawns the first player at their own
			// team's spawn.
			if(Players.size() == 2) {
				if(RedTeam.contains(Players.get(0))) {
					new SpawnPoint().spawn(Players.get(0), Arena, "red");
				} else if(BlueTeam.contains(Players.get(0))) {
					new SpawnPoint().spawn(Players.get(0), Arena, "blue");
				}
			}
			
			// The team was chosen above and the spawn already used it; joining the team also gives
			// the wool helmet and tells the arena.
			if(Team.equals("red")) {
				joinRedTeam(p);
			} else if(Team.equals("blue")) {
				joinBlueTeam(p);
			}
			
			if(GameType.equals("TDM")) {
				if(RedTeam.contains(p)) {
					new MessageHandler().sendMessage(p, bw.SpecialColor + "Team Deathmatch - Defeat the " + ChatColor.BLUE + "BLUE" + bw.SpecialColor + " team!", "ASIS");
				} else {
					new MessageHandler().sendMessage(p, bw.SpecialColor + "Team Deathmatch - Defeat the " + ChatColor.RED + "RED" + bw.SpecialColor + " team!", "ASIS");
				}
			} else if(GameType.equals("CTF")) {
				if(RedTeam.contains(p)) {
					new MessageHandler().sendMessage(p, bw.SpecialColor + "Capture the Flag - Capture the " + ChatColor.BLUE + "BLUE" + bw.SpecialColor + " team's flag!", "ASIS");
				} else {
					new MessageHandler().sendMessage(p, bw.SpecialColor + "Capture the Flag - Capture the " + ChatColor.RED + "RED" + bw.SpecialColor + " team's flag!", "ASIS");
				}
			}
			
		} else {
			// In infection, Team is always red here, so joiners become humans.
			if(Team.equals("red")) {
				joinHumans(p, true);	
			} else {
				joinZombies(p, true);
			}
			
		}

		// Sets the time of the player's whole world to 0, which affects everyone in that world and
		// not only this arena.
		p.getWorld().setTime(0);
		p.setHealth(20);
		p.setFoodLevel(20);
		
		/* Kill Streak System */
		KillStreak.put(p, 0);
		// Kill streak, kills, deaths and captures start at zero for each joiner; leave removes
		// these entries.
		Kills.put(p, 0);
		Deaths.put(p, 0);
		Captures.put(p, 0);
		
		new LobbyWall().update();
		p.updateInventory();
		return true;
		
	}
	
	/**
	 * Has a player leave the game
	 * @param p The player to leave the game
	 * @param Display Whether to send a leave message to arena
	 */
	public void leave(Player p, boolean Display) {
		
		// A player who is not in the game gets an error and nothing changes.
		if(!Players.contains(p)) {
			new MessageHandler().sendMessage(p, "Not in game!", "ERROR");
			return;
		}
		
		// The shown count leaves out the leaver, who is still in Players at this point.
		if(GameType.equals("FFA") && Display) {
			sendMessage(bw.SpecialColor + p.getName() + " left the game! (" + (Players.size()-1) + ")");
		} else if(GameType.equals("TDM") || GameType.equals("CTF")) {
			
			if(RedTeam.contains(p)) {
				
				/* Send Message */
				if(Display) {
					sendMessage(ChatColor.RED + p.getName() + bw.SpecialColor + " left the game! (" + (Players.size()-1) + ")");
				}
				// Rebalance: if blue now has two or more players than red, a random blue player
				// moves to red. Example: red 3 and blue 4; a red player leaves, giving red 2 and
				// blue 4, so one blue player moves and both sides have 3.
				RedTeam.remove(p);
				
				/* Process Teams and Respawn */
				if(BlueTeam.size() > RedTeam.size() + 1) {
					
					Random random = new Random();
					Player temp = BlueTeam.get(random.nextInt(BlueTeam.size()));
					joinRedTeam(temp);
					
					/* If they're on CTF, check */
					if(GameType.equals("CTF")) {
						
						ItemStack RedWool = new ItemStack(Material.WOOL, 1, DyeColor.RED.getWoolData());
						ItemStack BlueWool = new ItemStack(Material.WOOL, 1, DyeColor.BLUE.getWoolData());
						ItemStack Current = temp.getInventory().getItemInHand();
						
						// A moved player holding the red or blue flag wool returns that flag when
						// changing sides; the wool is matched by item id and colour data.
						if(RedWool.getTypeId() == Current.getTypeId() && RedWool.getData().getData() == Current.getData().getData()) {
							RedFlag.returnFlag(temp, true);
						} else if(BlueWool.getTypeId() == Current.getTypeId() && BlueWool.getData().getData() == Current.getData().getData()) {
							BlueFlag.returnFlag(temp, true);
						}
					
					}
					
					new MessageHandler().sendMessage(temp, "You were moved to the " + ChatColor.RED + "RED" + bw.SpecialColor + " team!");
					// The moved player is respawned at the red spawn.
					new SpawnPoint().spawn(temp, Arena, "red");
					
				}
				
				/* CTF Flag Check */
				if(GameType.equals("CTF")) {
					
					// The leaver's held item is compared the same way, so a carried flag goes back
					// before they leave.
					int RedID = new ItemStack(Material.WOOL, 1, DyeColor.RED.getWoolData()).getTypeId();
					int RedData = new ItemStack(Material.WOOL, 1, DyeColor.RED.getWoolData()).getData().getData();
					int BlueID = new ItemStack(Material.WOOL, 1, DyeColor.BLUE.getWoolData()).getTypeId();
					int BlueData = new ItemStack(Material.WOOL, 1, DyeColor.BLUE.getWoolData()).getData().getData();
					int CurrentID = p.getInventory().getItemInHand().getTypeId();
					byte CurrentData = p.getInventory().getItemInHand().getData().getData();
					
					if(RedID == CurrentID && RedData == CurrentData) {
						RedFlag.returnFlag(p, true);
					} else if(BlueID == CurrentID && BlueData == CurrentData) {
						BlueFlag.returnFlag(p, true);
					}
					
				}
				
			} else {
				if(Display) {
					sendMessage(ChatColor.BLUE + p.getName() + bw.SpecialColor + " left the game! (" + (Players.size()-1) + ")");
				}
				
				BlueTeam.remove(p);
				
				/* Process Teams and Respawn */
				if(RedTeam.size() > BlueTeam.size() + 1) {
					
					Random random = new Random();
					Player temp = RedTeam.get(random.nextInt(RedTeam.size()));
					joinBlueTeam(temp);
					
					/* If they're on CTF, drop the flag */
					if(GameType.equals("CTF")) {
						
						ItemStack RedWool = new ItemStack(Material.WOOL, 1, DyeColor.RED.getWoolData());
						ItemStack BlueWool = new ItemStack(Material.WOOL, 1, DyeColor.BLUE.getWoolData());
						ItemStack Current = temp.getInventory().getItemInHand();
						
						if(RedWool.getTypeId() == Current.getTypeId() && RedWool.getData().getData() == Current.getData().getData()) {
							RedFlag.returnFlag(temp, true);
						} else if(BlueWool.getTypeId() == Current.getTypeId() && BlueWool.getData().getData() == Current.getData().getData()) {
							BlueFlag.returnFlag(temp, true);
						}
						
					}
					
					new MessageHandler().sendMessage(temp, "You were moved to the " + ChatColor.BLUE + "BLUE" + bw.SpecialColor + " team!");
					new SpawnPoint().spawn(temp, Arena, "blue");
					
				}
				
				/* CTF Flag Check */
				if(GameType.equals("CTF")) {
					
					int RedID = new ItemStack(Material.WOOL, 1, DyeColor.RED.getWoolData()).getTypeId();
					int RedData = new ItemStack(Material.WOOL, 1, DyeColor.RED.getWoolData()).getData().getData();
					int BlueID = new ItemStack(Material.WOOL, 1, DyeColor.BLUE.getWoolData()).getTypeId();
					int BlueData = new ItemStack(Material.WOOL, 1, DyeColor.BLUE.getWoolData()).getData().getData();
					int CurrentID = p.getInventory().getItemInHand().getTypeId();
					byte CurrentData = p.getInventory().getItemInHand().getData().getData();
					
					if(RedID == CurrentID && RedData == CurrentData) {
						RedFlag.returnFlag(p, true);
					} else if(BlueID == CurrentID && BlueData == CurrentData) {
						BlueFlag.returnFlag(p, true);
					}
					
				}
		
			}
			
		} else if(GameType.equals("INF")) {
			
			if(RedTeam.contains(p)) {
				
				RedTeam.remove(p);
				
				if(Display) {
					sendMessage(ChatColor.RED + p.getName() + " left the game! (" + (Players.size()-1) + ")");
				}
				
				// When the last human leaves and zombies remain, each zombie's Wins entry, keyed
				// by lowercase name, goes up by one and the config is saved; while the status is
				// FINISHING, no win is counted.
				if(RedTeam.size() == 0 && BlueTeam.size() >= 1 && !Status.equals("FINISHING")) {
					
					//Game is over, zombies win
					for(Player temp : BlueTeam) {
						int Wins = bw.getConfig().getInt(temp.getName().toLowerCase() + ".Wins");
						Wins++;
						bw.getConfig().set(temp.getName().toLowerCase() + ".Wins", Wins);
					}
					bw.saveConfig();
					
					// Returns before the cleanup below; shutDown's loop still calls leave for this
					// player, who is still in Players, and that call restores them.
					shutDown();
					return;
					
				}
				
			}
			
			if(BlueTeam.contains(p)) {
				
				BlueTeam.remove(p);
				
				if(Display) {
					sendMessage(ChatColor.BLUE + p.getName() + " left the game! (" + (Players.size()-1) + ")");
				}
				
				// The same win rule with the sides swapped: when the last zombie leaves and humans
				// remain, each human gets one win.
				if(BlueTeam.size() == 0 && RedTeam.size() >= 1 && !Status.equals("FINISHING")) {
					
					//Game is over, humans win
					for(Player temp : RedTeam) {
						int Wins = bw.getConfig().getInt(temp.getName().toLowerCase() + ".Wins");
						Wins++;
						bw.getConfig().set(temp.getName().toLowerCase() + ".Wins", Wins);
					}
					bw.saveConfig();
					
					shutDown();
					return;
					
				}
				
				/* Here we need to check to see if there is more than 1 player on the red team
				 * If there are more than one, select a new zombie
				 */
				
				if(BlueTeam.size() == 0 && RedTeam.size() > 1) {
					Random random = new Random();
					joinZombies(RedTeam.get(random.nextInt(RedTeam.size())), true);
				}
				
			}
			
		}
		
		// Removed from Players only now, which is why the messages above used the size minus one.
		Players.remove(p);
		
		if(VotedPlayers.contains(p)) {
			VotedPlayers.remove(p);
		}
		
		if(WantingZombie.contains(p)) {
			WantingZombie.remove(p);
		}
		
		for(PotionEffect effect : p.getActivePotionEffects()) {
			p.removePotionEffect(effect.getType());
		}
		
		//Kill streak information
		KillStreak.remove(p);
		Kills.remove(p);
		Deaths.remove(p);
		Captures.remove(p);
		
		p.setHealth(20);
		// The game kit is cleared before the saved inventory goes back.
		clearInventory(p);
		restoreInventory(p);
		// Game mode, level and XP come from the maps filled by join, and each entry is removed
		// once it is restored.
		p.setGameMode(GameModes.get(p));
		GameModes.remove(p);
		
		p.setLevel(Levels.get(p));
		Levels.remove(p);
		p.setExp(XP.get(p));
		XP.remove(p);
		
		new LobbySpawn().spawn(p);
		new LobbyWall().update();
		
		// The last leaver ends the game; when leave is called from shutDown, this nested call
		// returns at once because GameType is already empty.
		if(Players.size() == 0) {
			shutDown();
		}
		
		p.updateInventory();
		return;
		
	}
	/**
	 * Sends a message to the arena
	 * @param Message to be sent to arena
	 */
	public void sendMessage(String Message) {
		
		// Reaches only this arena's players, each sent the message with the ASIS type, unlike
		// bw.broadcastMessage.
		for(Player p : Players) {
			new MessageHandler().sendMessage(p, Message, "ASIS");
		}
		
	}
	
	/**
	 * The game counts as active whenever a mode code is set, including an infection game that is
	 * still waiting or counting down.
	 */
	public boolean isActive() {
		if(GameType.equals("")) {
			return false;
		}
		return true;
	}
	
	/* Zombie functions.... */
	public void joinHumans(Player p, boolean Display) {
		
		// The personal notice goes out only if the player was not already human, while Display
		// controls the message to the whole arena.
		if(BlueTeam.contains(p)) {
			BlueTeam.remove(p);
		}
		if(!RedTeam.contains(p)) {
			RedTeam.add(p);
			new MessageHandler().sendMessage(p, bw.SpecialColor + "You joined the Humans!", "ASIS");
		}
		if(Display) {
			sendMessage(bw.SpecialColor + p.getName() + " joined the " + ChatColor.RED + "HUMANS" + bw.SpecialColor + "! (" + (Players.size()) + ")");	
		}
		
	}
	
	public void joinZombies(Player p, boolean Display) {
		
		if(RedTeam.contains(p)) {
			RedTeam.remove(p);
		}
		// Gear and effects are given only on first entry, so calling this again for a zombie just
		// repeats the announcement.
		if(!BlueTeam.contains(p)) {
			BlueTeam.add(p);
			new MessageHandler().sendMessage(p, bw.SpecialColor + "You joined the Zombies!", "ASIS");
			
			clearInventory(p);
			// Data value 2 makes the skull a zombie head.
			p.getInventory().setHelmet(new ItemStack(Material.SKULL_ITEM, 1, (short) 2));
			p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
			p.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
			p.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
			p.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
			p.updateInventory();
			
			// Speed II and Jump Boost II (amplifier 1) last 999999999 ticks, longer than any
			// match; join and leave strip all effects.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 1));
			p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 999999999, 1));
			
			if(WantingZombie.contains(p)) {
				WantingZombie.remove(p);
			}
			
		}
		if(Display) {
			sendMessage(bw.SpecialColor + p.getName() + " joined the " + ChatColor.RED + "ZOMBIES" + bw.SpecialColor + "!");
		}
		
	}
	
	/* Team Deathmatch Team Functions */
	public void joinRedTeam(Player p) {
		// Adds without checking RedTeam first, so callers pass players who are not already red;
		// the red wool helmet marks the team.
		if(BlueTeam.contains(p)) {
			BlueTeam.remove(p);
		}
		RedTeam.add(p);
		p.getInventory().setHelmet(new ItemStack(Material.WOOL, 1, DyeColor.RED.getWoolData()));
		p.updateInventory();
		sendMessage(ChatColor.RED + p.getName() + bw.SpecialColor + " joined the " + ChatColor.RED + "RED" + bw.SpecialColor + " team! (" + (Players.size()) + ")");
	}
	
	public void joinBlueTeam(Player p) {
		if(RedTeam.contains(p)) {
			RedTeam.remove(p);
		}
		BlueTeam.add(p);
		p.getInventory().setHelmet(new ItemStack(Material.WOOL, 1, DyeColor.BLUE.getWoolData()));
		p.updateInventory();
		sendMessage(ChatColor.BLUE + p.getName() + bw.SpecialColor + " joined the " + ChatColor.BLUE + "BLUE" + bw.SpecialColor + " team! (" + (Players.size()) + ")");
	}
	
	public void saveInventory(Player p) {
		
		// The inner length of 1 has no effect because both rows are replaced by the arrays from
		// the inventory.
		ItemStack[][] TempInv = new ItemStack[2][1];
		//Store the normal inventory in array 0, armor in array 1 
		TempInv[0] = p.getInventory().getContents();
		TempInv[1] = p.getInventory().getArmorContents();
		
		Inv.put(p, TempInv);
		
		p.updateInventory();
		
	}
	
	public void restoreInventory(Player p) {
		
		// Only row 0 is tested; on success the entry is removed, so each saved copy is used only
		// once.
		if(Inv.get(p)[0] != null) {
			p.getInventory().setContents(Inv.get(p)[0]); //Set normal items
			p.getInventory().setArmorContents(Inv.get(p)[1]); //Set armor
			Inv.remove(p); //Remove from HashMap for storage
			p.updateInventory();
		} else {
			new MessageHandler().sendMessage(p, "Could not restore your inventory!", "ERROR");
		}
		
	}
	
	public void clearInventory(Player p) {
		clearInventory(p, true);
	}
	
	/**
	 * The armor slots are emptied one by one when clearArmor is true; the one-argument form always
	 * passes true.
	 */
	public void clearInventory(Player p, boolean clearArmor) {
		
		//Clears armor too if requested
		p.getInventory().clear();
		
		if(clearArmor) {
			p.getInventory().setHelmet(null);
			p.getInventory().setChestplate(null);
			p.getInventory().setLeggings(null);
			p.getInventory().setBoots(null);
		}
		
		p.updateInventory();
	}
	
}
