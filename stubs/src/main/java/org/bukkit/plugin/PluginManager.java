// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Loads the plug-ins of every plugin.yml on a class path, and holds their commands, permissions and event handlers. */
public class PluginManager {
	private record Handler(Plugin plugin, Listener listener, Method method, int priority) {
	}

	private final Server server;
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, String> permissions = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	/** Host side: creates each main class and hands it the server, its description and plugins/<name>/. */
	public void loadPlugins(ClassLoader loader) throws IOException, ReflectiveOperationException {
		for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
			PluginDescriptionFile description;
			try (InputStream in = url.openStream()) {
				description = new PluginDescriptionFile(in);
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
			plugin.initialize(server, description, new File(server.getFolder(), "plugins/" + description.getName()));
			plugins.put(description.getName(), plugin);
			for (String command : description.getCommands()) commands.put(command.toLowerCase(), new PluginCommand(command));
			permissions.putAll(description.getPermissions());
		}
	}

	public void enablePlugins() {
		for (Plugin plugin : plugins.values()) plugin.onEnable();
	}

	public void disablePlugins() {
		for (Plugin plugin : plugins.values()) {
			plugin.onDisable();
			handlers.removeIf(handler -> handler.plugin() == plugin);
			server.getScheduler().cancelTasks(plugin);
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** A node that a loaded plugin.yml declares gives its default; any other gives isOp(). */
	public boolean hasPermission(Player player, String node) {
		String declared = permissions.get(node);
		if (declared == null || declared.equals("op")) return player.isOp();
		if (declared.equals("not op")) return !player.isOp();
		// Any other value, such as notop or !op that Bukkit also reads as not-op, gives false
		// here.
		return declared.equals("true");
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned here, so a non-public handler never runs, unlike Bukkit,
		// which also registers declared non-public ones.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(plugin, listener, method, annotation.priority().ordinal()));
			}
		}
		handlers.sort(Comparator.comparingInt(Handler::priority));
	}

	/** Calls, in priority order, every handler whose parameter type the event is an instance of. */
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (!handler.method().getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.method().invoke(handler.listener(), event);
			} catch (InvocationTargetException e) {
				System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin().getName());
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
