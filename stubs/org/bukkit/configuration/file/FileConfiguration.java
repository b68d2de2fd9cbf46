// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	boolean copyDefaults;
	public void addDefault(String path, Object value) {defaults.put(path, value);}
	public FileConfiguration options() {return this;}
	public void copyDefaults(boolean copy) {copyDefaults = copy;}
	public void set(String path, Object value) {values.put(path, value);}
	Object get(String path) {return values.getOrDefault(path, defaults.get(path));}
	public boolean getBoolean(String path) {return Boolean.TRUE.equals(get(path));}
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List) for (Object o : (List<?>) get(path)) list.add(String.valueOf(o));
		return list;
	}
	public void save(File file) {
		if (copyDefaults) defaults.forEach(values::putIfAbsent);
		file.getParentFile().mkdirs();
		// Wraps the IOException in an UncheckedIOException, where Bukkit's save(File) throws the
		// checked IOException.
		try (Writer w = new FileWriter(file)) {new Yaml().dump(values, w);} catch (IOException e) {throw new UncheckedIOException(e);}
	}
}
