// Stand-in for the Bukkit 1.8.8 API (stubs/): an item lying in the world, with no members the plugin calls.
package org.bukkit.entity;

public interface Item {
}
