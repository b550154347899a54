// Stand-in start of a Minecraft server (see README.md): runs the plug-ins on the class path and reads console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Makes the server in the folder given (the current one by default), ticks it 20 times a second and
 * reads standard input a line at a time: "op NAME", "tp NAME X Y Z", "setblock X Y Z ID" (the block
 * at X Y Z in "world" gets the block id), "NAME: TEXT" (that player, joining on first use, chats
 * TEXT), "stop"; any other line is a console command.
 */
public class Main {
	private static final String STOP = "stop";

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "."));
		server.start(Main.class.getClassLoader());
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
				for (String line = in.readLine(); line != null; line = in.readLine()) lines.add(line);
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add(STOP);
		});
		reader.setDaemon(true);
		reader.start();
		long nextTick = System.nanoTime();
		while (true) {
			String line = lines.poll(Math.max(0, nextTick - System.nanoTime()), TimeUnit.NANOSECONDS);
			if (line == null) {
				server.tick(1);
				nextTick += TimeUnit.MILLISECONDS.toNanos(50);
			} else if (line.trim().equals(STOP)) {
				break;
			} else {
				run(server, line.trim());
			}
		}
		server.stop();
	}

	private static void run(Server server, String line) {
		String[] words = line.split(" ");
		int colon = line.indexOf(": ");
		if (words[0].equals("op") && words.length == 2) {
			server.setOp(words[1], true);
			System.out.println("Made " + words[1] + " a server operator");
		} else if (words[0].equals("tp") && words.length == 5) {
			Player p = server.join(words[1]);
			p.teleport(new Location(p.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
		} else if (words[0].equals("setblock") && words.length == 5) {
			server.getWorld("world").getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).setTypeId(Integer.parseInt(words[4]));
			System.out.println("Block placed");
		} else if (colon > 0 && line.substring(0, colon).matches("\\w+")) {
			server.join(line.substring(0, colon)).chat(line.substring(colon + 2));
		} else if (!line.isEmpty()) {
			server.dispatchCommand(server.getConsoleSender(), line);
		}
	}
}
