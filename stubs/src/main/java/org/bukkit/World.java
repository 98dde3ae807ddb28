// Stand-in for the Bukkit 1.8.8 API (stubs/): only the members the plugin calls.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	void playEffect(Location location, Effect effect, int data);

	Item dropItem(Location location, ItemStack item);
}
