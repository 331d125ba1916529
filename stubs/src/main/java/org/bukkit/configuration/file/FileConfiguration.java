package org.bukkit.configuration.file;

import java.io.*;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YAML config: values by dotted path, read from and saved to one file. */
public class FileConfiguration {
	File file;
	Map<String, Object> root;

	public FileConfiguration(File file) {
		this.file = file;
		try (Reader r = new FileReader(file)) {
			root = new Yaml().load(r);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	Object get(String path) {
		Object o = root;
		for (String key : path.split("\\.")) {
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		}
		return o;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public int getInt(String path) {
		return (Integer) get(path);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		return new ArrayList<>((List<String>) get(path));
	}

	public void set(String path, Object value) {
		// Unlike Bukkit, the dotted path is one top-level key, and null is stored rather than
		// removing it.
		root.put(path, value);
	}

	public void save() {
		try (Writer w = new FileWriter(file)) {
			new Yaml().dump(root, w);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
