// Stand-in for the Bukkit 1.8.8 API (stubs/): only the members the plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** An ItemStack is written as a section whose "==" key names its class, and read back as one. */
public class YamlConfiguration extends FileConfiguration {
	private static final String TYPE_KEY = "==";

	/** An empty configuration where the file is missing or unreadable. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		if(file.isFile()) {
			try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Object loaded = read(new Yaml().load(reader));
				if(loaded instanceof Map) {
					configuration.root = (Map<String, Object>) loaded;
				}
			} catch (IOException e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		return configuration;
	}

	private static Object read(Object value) {
		if(!(value instanceof Map)) {
			return value;
		}
		Map<String, Object> section = new LinkedHashMap<>();
		for(Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
			section.put(String.valueOf(entry.getKey()), read(entry.getValue()));
		}
		// Only ItemStack sections become objects again; Bukkit does this for every registered
		// serializable class.
		return ItemStack.class.getName().equals(section.get(TYPE_KEY)) ? ItemStack.deserialize(section) : section;
	}

	private static Object write(Object value) {
		Map<String, Object> section = new LinkedHashMap<>();
		if(value instanceof ItemStack) {
			section.put(TYPE_KEY, ItemStack.class.getName());
			section.putAll(((ItemStack) value).serialize());
		}else if(value instanceof Map) {
			for(Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				section.put(String.valueOf(entry.getKey()), write(entry.getValue()));
			}
		}else {
			return value;
		}
		return section;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(write(root));
	}
}
