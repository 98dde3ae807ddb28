package de.ralrivo.caseopening.utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
	/**
	 * The listeners tell the plugin's items apart only by this display name.
	 */
	public static ItemStack createItem(Material material, int amount, int subId, String displayName) {
		ItemStack item = new ItemStack(material, amount, (short) subId);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		item.setItemMeta(meta);
		return item;
	}
}
