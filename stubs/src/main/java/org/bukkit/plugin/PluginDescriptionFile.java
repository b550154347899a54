// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/** What a plugin.yml says: name, main class, version, authors, commands and permission defaults. */
public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in) {
		yaml = new Yaml().load(in);
	}

	public String getName() {
		// A missing key gives the text "null"; Bukkit rejects a plugin.yml that lacks name, main
		// or version.
		return String.valueOf(yaml.get("name"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	@SuppressWarnings("unchecked")
	public List<String> getAuthors() {
		List<String> authors = new ArrayList<>();
		if (yaml.get("author") != null) authors.add(String.valueOf(yaml.get("author")));
		if (yaml.get("authors") != null) authors.addAll((List<String>) yaml.get("authors"));
		return authors;
	}

	@SuppressWarnings("unchecked")
	public Set<String> getCommands() {
		return ((Map<String, Object>) yaml.getOrDefault("commands", Map.of())).keySet();
	}

	/** Each declared permission node with its default: true, false, op or not op. */
	@SuppressWarnings("unchecked")
	public Map<String, String> getPermissions() {
		Map<String, String> defaults = new LinkedHashMap<>();
		((Map<String, Map<String, Object>>) yaml.getOrDefault("permissions", Map.of())).forEach((node, permission) -> defaults.put(node, String.valueOf(permission == null ? "op" : permission.getOrDefault("default", "op")).toLowerCase()));
		return defaults;
	}
}
