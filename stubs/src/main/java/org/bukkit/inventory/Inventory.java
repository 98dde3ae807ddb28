// Stand-in for the Bukkit 1.8.8 API (stubs/): only the members the plugin calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	int getSize();

	String getName();

	/** The stored stack itself, null for an empty slot. */
	ItemStack getItem(int index);

	/** Stores a copy; null or AIR empties the slot. */
	void setItem(int index, ItemStack item);

	/** Merges into equal stacks first, then fills empty slots from 0; returns what did not fit. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	ItemStack[] getContents();

	int firstEmpty();
}
