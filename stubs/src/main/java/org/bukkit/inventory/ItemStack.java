// Stand-in for the Bukkit 1.8.8 API (stubs/): only the members the plugin calls.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private int amount;
	private final short durability;
	private String displayName;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * True only for a display name; Bukkit also counts lore, enchantments and other meta.
	 */
	public boolean hasItemMeta() {
		return displayName != null;
	}

	/** A copy: changes count only once it is handed back with setItemMeta. Null for AIR. */
	public ItemMeta getItemMeta() {
		if(type == Material.AIR) {
			return null;
		}
		Meta meta = new Meta();
		meta.displayName = displayName;
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta == null ? null : meta.getDisplayName();
		return true;
	}

	/** Equal but for the amount. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && durability == other.durability && Objects.equals(displayName, other.displayName);
	}

	@Override
	public ItemStack clone() {
		try {
			return (ItemStack) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return type + " x" + amount + (durability != 0 ? " damage " + durability : "") + (displayName != null ? " \"" + displayName + "\"" : "");
	}

	/**
	 * Always writes damage and amount, with the name at top level; Bukkit omits damage 0 and
	 * amount 1 and keeps the name inside meta.
	 */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("type", type.name());
		map.put("damage", (int) durability);
		map.put("amount", amount);
		if(displayName != null) {
			map.put("name", displayName);
		}
		return map;
	}

	public static ItemStack deserialize(Map<String, Object> map) {
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue(), ((Number) map.get("damage")).shortValue());
		item.displayName = (String) map.get("name");
		return item;
	}

	private static class Meta implements ItemMeta {
		private String displayName;

		@Override
		public boolean hasDisplayName() {
			return displayName != null && !displayName.isEmpty();
		}

		@Override
		public String getDisplayName() {
			return displayName;
		}

		@Override
		public void setDisplayName(String name) {
			displayName = name;
		}
	}
}
