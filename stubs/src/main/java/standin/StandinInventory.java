// Stand-in for a Minecraft server's inventories (stubs/): a chest inventory or the player's own.
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinInventory implements PlayerInventory {
	/**
	 * Every material stacks to 64 here, unlike Bukkit, which caps each stack at its material's own
	 * maximum, such as 16 for eggs or 1 for tools.
	 */
	private static final int MAX_STACK = 64;
	private final String name;
	private final ItemStack[] slots;

	public StandinInventory(String name, int size) {
		this.name = name;
		this.slots = new ItemStack[size];
	}

	@Override
	public int getSize() {
		return slots.length;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ItemStack getItem(int index) {
		return slots[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		slots[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for(int n = 0; n < items.length; n++) {
			int amount = items[n].getAmount();
			for(int slot = 0; slot < slots.length && amount > 0; slot++) {
				if(slots[slot] != null && slots[slot].isSimilar(items[n])) {
					int moved = Math.min(amount, MAX_STACK - slots[slot].getAmount());
					slots[slot].setAmount(slots[slot].getAmount() + moved);
					amount -= moved;
				}
			}
			for(int slot = 0; slot < slots.length && amount > 0; slot++) {
				if(slots[slot] == null) {
					slots[slot] = items[n].clone();
					slots[slot].setAmount(Math.min(amount, MAX_STACK));
					amount -= slots[slot].getAmount();
				}
			}
			if(amount > 0) {
				ItemStack rest = items[n].clone();
				rest.setAmount(amount);
				left.put(n, rest);
			}
		}
		return left;
	}

	@Override
	public ItemStack[] getContents() {
		return slots.clone();
	}

	@Override
	public int firstEmpty() {
		for(int slot = 0; slot < slots.length; slot++) {
			if(slots[slot] == null) {
				return slot;
			}
		}
		return -1;
	}

	/** The filled slots, one a line. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name + " (" + slots.length + " slots)");
		for(int slot = 0; slot < slots.length; slot++) {
			if(slots[slot] != null) {
				text.append("\n  ").append(slot).append(": ").append(slots[slot]);
			}
		}
		return text.toString();
	}
}
