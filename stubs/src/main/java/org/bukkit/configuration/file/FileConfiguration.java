// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A plug-in's settings as nested maps read from and written to YAML. Paths are dotted; a missing
 * value reads as 0, null or false, and setting null removes it.
 */
public class FileConfiguration {
	private final Map<String, Object> root;

	private FileConfiguration(Map<String, Object> root) {
		this.root = root;
	}

	public static FileConfiguration load(File file) {
		if (!file.exists()) return new FileConfiguration(new LinkedHashMap<>());
		try (Reader in = new FileReader(file)) {
			Map<String, Object> root = new Yaml().load(in);
			return new FileConfiguration(root == null ? new LinkedHashMap<>() : root);
		} catch (IOException e) {
			// Bukkit's loadConfiguration logs a read failure and returns an empty configuration;
			// this stub throws instead.
			throw new UncheckedIOException(e);
		}
	}

	public void save(File file) {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(root, out);
		} catch (IOException e) {
			// Bukkit's save declares a checked IOException; this stub wraps the failure in an
			// unchecked exception.
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) return null;
			node = ((Map<String, Object>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				if (value == null) return;
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) section.remove(keys[keys.length - 1]);
		else section.put(keys[keys.length - 1], value);
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}
}
