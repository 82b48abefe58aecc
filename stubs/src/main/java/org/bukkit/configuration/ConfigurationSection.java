// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
	private final Map<String, ?> values;

	public ConfigurationSection(Map<String, ?> values) { this.values = values; }
	/**
	 * Ignores deep, unlike Bukkit, which then adds nested keys.
	 */
	public Map<String, Object> getValues(boolean deep) { return new LinkedHashMap<>(values); }
}
