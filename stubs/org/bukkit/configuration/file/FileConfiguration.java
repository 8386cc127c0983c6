package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's FileConfiguration: a YAML file's top-level keys, compared by their text (so 97: is found as "97"). */
public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** Reads file, or gives an empty configuration when there is none. */
	public static FileConfiguration load(File file) {
		FileConfiguration config = new FileConfiguration();
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Map<?, ?> yaml = new Yaml().load(reader);
				if (yaml != null) yaml.forEach((key, value) -> config.values.put(String.valueOf(key), value));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public boolean contains(String path) {
		// Only top-level keys here; Bukkit also finds nested keys by dotted paths.
		return values.containsKey(path);
	}

	/** The list under path as text, empty when there is no list there. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (values.get(path) instanceof List) {
			for (Object item : (List<?>) values.get(path)) {
				if (item != null) list.add(String.valueOf(item));
			}
		}
		return list;
	}
}
