/*
 * Routes every /bw command to a handler class chosen by its first argument. Before routing, it
 * records the full command text on the shared plugin instance and applies the plugin-wide enabled
 * switch. Each handler does all of its work in its constructor, so dispatching means constructing
 * it with the same sender and args. With no arguments the sender gets the command list instead.
 * When the config key 'enabled' is -1, players without op are blocked, while ops and the console
 * are warned and carry on to normal dispatch.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

/**
 * Implements Bukkit's CommandExecutor and keeps no per-command state of its own, so one instance
 * can serve every call.
 */
public class CommandHandler implements CommandExecutor {

	/**
	 * The plugin instance is captured once in the constructor. It is used for the last-command
	 * record, the config and the message colour.
	 */
	private BowWarfare bw = null;

	public CommandHandler() {

        bw = BowWarfare.getInstance();

	}

    /**
     * Every path returns false, whatever the outcome, and Bukkit reads false as "not handled".
     */
    @EventHandler
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Tests the command's registered name, not the typed label, so aliases of bw still pass.
        // Any other command bound to this executor falls through to the final return false.
        if(cmd.getName().equalsIgnoreCase("bw")) {

            // LastCommand is rebuilt on every call, before any enabled or op check, so rejected
            // commands are recorded too. Example: '/bw join 2' gives args {"join", "2"} and
            // LastCommand "bw join 2", built from the name rather than the alias typed.
            bw.LastCommand = cmd.getName();

            for (int a = 0; a < args.length; a++) {

                bw.LastCommand += " " + args[a];

            }

            // -1 is the value Disable writes; any other value leaves commands open to everyone.
            if (bw.getConfig().getInt("enabled") == -1) {

                // While disabled, only non-op players are stopped. Ops and non-player senders such
                // as the console are warned and then fall through to normal handling, which is how
                // an op can still run '/bw enable'.
                if (sender instanceof Player) {

                    Player p = (Player) sender;

                    if (!p.isOp()) {

                        new MessageHandler().sendMessage(p, "Bow Warfare is disabled!", "ERROR");

                        return false;

                    } else {

                        new MessageHandler().sendMessage(p, "Bow Warfare is disabled! Ignoring due to being OP", "SPECIAL");

                    }

                } else {

                    // Non-players get a raw message through sendMessage, prefixed with the
                    // plugin's SpecialColor, rather than going through MessageHandler.
                    sender.sendMessage(bw.SpecialColor + "Bow Warfare is disabled! (Ignoring due to being console)");

                }

            }

            // With no subcommand the help list is printed. Its entries are plain text and are not
            // derived from the dispatch chain below, so the two must be edited together.
            if (args.length == 0) {

                new MessageHandler().sendMessage(sender, "-----------------------------------------------------", "SPECIAL");
                new MessageHandler().sendMessage(sender, "All Bow Warfare Commands:");
                new MessageHandler().sendMessage(sender, "/bw");
                new MessageHandler().sendMessage(sender, "/bw enable");
                new MessageHandler().sendMessage(sender, "/bw disable");
                new MessageHandler().sendMessage(sender, "/bw setLobbySpawn");
                new MessageHandler().sendMessage(sender, "/bw setLobbyWall");
                new MessageHandler().sendMessage(sender, "/bw flipLobbyWall");
                new MessageHandler().sendMessage(sender, "/bw createArena");
                new MessageHandler().sendMessage(sender, "/bw deleteLastArena");
                new MessageHandler().sendMessage(sender, "/bw deleteAllArenas");
                new MessageHandler().sendMessage(sender, "/bw setNextSpawn <Arena> <GameType>");
                new MessageHandler().sendMessage(sender, "/bw deleteLastSpawn <Arena> <GameType>");
                new MessageHandler().sendMessage(sender, "/bw deleteAllSpawns <Arena> <GameType>");
                new MessageHandler().sendMessage(sender, "/bw setFlag <Arena> <Team>");
                new MessageHandler().sendMessage(sender, "/bw toggleAllowWeatherChange");
                new MessageHandler().sendMessage(sender, "/bw toggleUpdateChecker");
                new MessageHandler().sendMessage(sender, "/bw shutDownGame <Arena>");
                new MessageHandler().sendMessage(sender, "/bw shutDownAllGames");
                new MessageHandler().sendMessage(sender, "/bw createGame <Arena> <GameType>");
                new MessageHandler().sendMessage(sender, "/bw join <Arena>");
                new MessageHandler().sendMessage(sender, "/bw leave");
                new MessageHandler().sendMessage(sender, "/bw vote");
                new MessageHandler().sendMessage(sender, "/bw start");
                new MessageHandler().sendMessage(sender, "/bw zombie");
                new MessageHandler().sendMessage(sender, "/bw listGames");
                new MessageHandler().sendMessage(sender, "/bw spawn");
                new MessageHandler().sendMessage(sender, "/bw teamChat <Messages>");
                new MessageHandler().sendMessage(sender, "/bw tc <Messages>");
                new MessageHandler().sendMessage(sender, "/bw list");
                new MessageHandler().sendMessage(sender, "/bw score");
                new MessageHandler().sendMessage(sender, "/bw stats <Player>");
                new MessageHandler().sendMessage(sender, "/bw top <NumberToDisplay>");
                new MessageHandler().sendMessage(sender, "/bw setCtfCaptureLimit <1-15>");
                new MessageHandler().sendMessage(sender, "/bw help <CommandName>");
                new MessageHandler().sendMessage(sender, "/bw info");
                new MessageHandler().sendMessage(sender, "-----------------------------------------------------", "SPECIAL");

                return false;

            }

            // Subcommand names match case-insensitively, so 'ENABLE' and 'enable' both reach
            // Enable. Each handler receives the full args array, so args[0] is still the
            // subcommand name and its own arguments start at args[1].
            if (args[0].equalsIgnoreCase("enable")) {

                new Enable(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("disable")) {

                new Disable(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("setLobbySpawn")) {

                new SetLobbySpawn(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("setLobbyWall")) {

                new SetLobbyWall(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("flipLobbyWall")) {

                new FlipLobbyWall(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("createArena")) {

                new CreateArena(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("deleteLastArena")) {

                new DeleteLastArena(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("deleteAllArenas")) {

                new DeleteAllArenas(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("setNextSpawn")) {

                new SetNextSpawn(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("deleteLastSpawn")) {

                new DeleteLastSpawn(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("deleteAllSpawns")) {

                new DeleteAllSpawns(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("setFlag")) {

                new SetFlag(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("setctfcapturelimit")) {

                new SetCTFCaptureLimit(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("toggleAllowWeatherChange")) {

                new ToggleAllowWeatherChange(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("toggleUpdateChecker")) {

                new ToggleUpdateChecker(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("shutDownGame")) {

                new ShutDownGame(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("shutDownAllGames")) {

                new ShutDownAllGames(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("createGame")) {

                new CreateGame(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("join")) {

                new Join(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("leave")) {

                new Leave(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("vote")) {

                new Vote(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("start")) {

                new Start(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("zombie")) {

                new Zombie(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("listGames")) {

                new ListGames(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("spawn")) {

                new Spawn(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("teamChat") || args[0].equalsIgnoreCase("tc")) {

                new TeamChat(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("list")) {

                new List(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("score")) {

                new Score(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("stats")) {

                new Stats(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("top")) {

                new Top(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("help")) {

                new Help(sender, args);

                return false;

            } else if (args[0].equalsIgnoreCase("info")) {

                new Info(sender, args);

                return false;

            } else {

                // Any other first argument is echoed back in the error exactly as typed.
                new MessageHandler().sendMessage(sender, "'/bw " + args[0] + "' is an unknown BowWarfare command!", "ERROR");

                return false;

            }

        }

		// Reached only when the command is not bw.
		return false;

	}

}
