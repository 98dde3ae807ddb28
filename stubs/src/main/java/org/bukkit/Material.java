// Stand-in for the Bukkit 1.8.8 API (stubs/): only the members the plugin calls.
package org.bukkit;

public enum Material {
	AIR, CHEST, STAINED_GLASS_PANE, NETHER_STAR, BARRIER, ARROW, DIAMOND, GOLD_INGOT, IRON_INGOT
}
