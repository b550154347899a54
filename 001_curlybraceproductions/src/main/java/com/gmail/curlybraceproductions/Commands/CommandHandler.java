/*
 * Routes every "/bw" command to a handler class for its subcommand. onCommand first records the
 * full command text in the shared static BowWarfare.LastCommand. It then applies the global on/off
 * switch read from the "enabled" config key. Finally it either prints the command list or matches
 * args[0], ignoring case, against the known subcommand names. Each handler does all of its work in
 * its constructor and receives the sender, the unchanged args array (args[0] still holds the
 * subcommand name) and the plugin instance.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

public class CommandHandler implements CommandExecutor{

	/**
	 * Plugin instance passed to every handler so it can reach the config and shared state.
	 */
	private BowWarfare bw = null;
	public CommandHandler(BowWarfare instance) {
		this.bw = instance;
	}
	
	/**
	 * Every path returns false, whether the subcommand succeeded, failed or was unknown; commands
	 * other than "bw" are ignored and also return false.
	 */
	@EventHandler
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args){
				
		if (cmd.getName().equalsIgnoreCase("bw")){
			
			// Rebuilds the command text without the slash, e.g. "/bw join 2" stores "bw join 2".
			// It is written before the enabled check, so commands that are then blocked are
			// recorded too.
			BowWarfare.LastCommand = cmd.getName();
			for (int a = 0; a < args.length; a++){
				BowWarfare.LastCommand = BowWarfare.LastCommand + " " + args[a];
			}	

			// -1 is the only value treated as disabled; Disable writes it and Enable overwrites it
			// with 1. While disabled, non-op players are stopped here, even for "/bw enable",
			// while ops and the console get a notice and carry on.
			if (bw.getConfig().getInt("enabled") == -1){
				if (sender instanceof Player){
					Player p = (Player) sender;
					if (!p.isOp()){
						p.sendMessage(BowWarfare.SpecialColor + "Bow Warfare is disabled!");
						return false;
					} else {
						p.sendMessage(BowWarfare.SpecialColor + "Bow Warfare is disabled! (Ignoring due to being OP)");
					}
				} else {
					sender.sendMessage(BowWarfare.SpecialColor + "Bow Warfare is disabled! (Ignoring due to being console)");
				}
			}
						
			// With no subcommand the sender gets the full list. This check must stay before any
			// use of args[0] so an empty array is never indexed.
			if (args.length == 0){
				sender.sendMessage(BowWarfare.SpecialColor + "--------------------------------------");
				sender.sendMessage(BowWarfare.GoodColor + "All Bow Warfare Commands:");
				sender.sendMessage("");
				sender.sendMessage(BowWarfare.GoodColor + "/bw");
				sender.sendMessage(BowWarfare.GoodColor + "/bw enable");
				sender.sendMessage(BowWarfare.GoodColor + "/bw disable");
				sender.sendMessage(BowWarfare.GoodColor + "/bw setLobbySpawn");
				sender.sendMessage(BowWarfare.GoodColor + "/bw setLobbyWall");	
				sender.sendMessage(BowWarfare.GoodColor + "/bw flipLobbyWall");	
				sender.sendMessage(BowWarfare.GoodColor + "/bw createArena");
				sender.sendMessage(BowWarfare.GoodColor + "/bw deleteLastArena");
				sender.sendMessage(BowWarfare.GoodColor + "/bw deleteAllArenas");	
				sender.sendMessage(BowWarfare.GoodColor + "/bw setNextSpawn <Arena> <GameType>");
				sender.sendMessage(BowWarfare.GoodColor + "/bw deleteLastSpawn <Arena> <GameType>");
				sender.sendMessage(BowWarfare.GoodColor + "/bw deleteAllSpawns <Arena> <GameType>");
				sender.sendMessage(BowWarfare.GoodColor + "/bw setFlag <Arena> <Team>");
				sender.sendMessage(BowWarfare.GoodColor + "/bw shutDownGame <Arena>");
				sender.sendMessage(BowWarfare.GoodColor + "/bw shutDownAllgames");
				sender.sendMessage(BowWarfare.GoodColor + "/bw createGame <Arena> <GameType>");
				sender.sendMessage(BowWarfare.GoodColor + "/bw join <Arena>");
				sender.sendMessage(BowWarfare.GoodColor + "/bw leave");
				sender.sendMessage(BowWarfare.GoodColor + "/bw listGames");
				sender.sendMessage(BowWarfare.GoodColor + "/bw spawn");
				sender.sendMessage(BowWarfare.GoodColor + "/bw list");
				sender.sendMessage(BowWarfare.GoodColor + "/bw score");	
				sender.sendMessage(BowWarfare.GoodColor + "/bw stats <Player>");
				sender.sendMessage(BowWarfare.GoodColor + "/bw compareStats <Player>");
				sender.sendMessage(BowWarfare.GoodColor + "/bw topPlayers");
				sender.sendMessage(BowWarfare.GoodColor + "/bw help <Command>");
				sender.sendMessage(BowWarfare.GoodColor + "/bw info");	
				sender.sendMessage(BowWarfare.SpecialColor + "--------------------------------------");	
				return false;
			}
			
			// Names are compared ignoring case, so "/bw CREATEGAME" matches "createGame". The
			// first match constructs its handler and returns, so at most one handler runs per
			// command.
			if (args[0].equalsIgnoreCase("enable")){
				new Enable(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("disable")){
				new Disable(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("setLobbySpawn")){
				new SetLobbySpawn(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("setLobbyWall")){
				new SetLobbyWall(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("flipLobbyWall")){
				new FlipLobbyWall(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("createArena")){
				new CreateArena(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("deleteLastArena")){
				new DeleteLastArena(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("deleteAllArenas")){
				new DeleteAllArenas(sender, args, bw);
				return false;
			}	
			if (args[0].equalsIgnoreCase("setNextSpawn")){
				new SetNextSpawn(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("deleteLastSpawn")){
				new DeleteLastSpawn(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("deleteAllSpawns")){
				new DeleteAllSpawns(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("setFlag")){
				new SetFlag(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("shutDownGame")){
				new ShutDownGame(sender, args,bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("shutDownAllGames")){
				new ShutDownAllGames(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("createGame")){
				new CreateGame(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("join")){
				new Join(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("leave")){
				new Leave(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("listGames")){
				new ListGames(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("spawn")){
				new Spawn(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("list")){
				new List(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("score")){
				new Score(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("stats")){
				new Stats(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("compareStats")){
				new CompareStats(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("topPlayers")){
				new TopPlayers(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("help")){
				new Help(sender, args, bw);
				return false;
			}
			if (args[0].equalsIgnoreCase("info")){
				new Info(sender, args, bw);
				return false;
			}				
			// Reached only when args[0] matched none of the names above.
			sender.sendMessage(BowWarfare.BadColor + "'/bw " + args[0] + "' is an unknown command!");
		}
		
		return false;
	}
}
