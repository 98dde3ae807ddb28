// Stand-in for the Bukkit 1.8.8 API (stubs/): only the members the plugin calls.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	/** Registers every method of the listener that carries @EventHandler. */
	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
