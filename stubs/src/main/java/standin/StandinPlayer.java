// Stand-in for a Minecraft server's player (stubs/): what happens to the player is told through the server.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinPlayer implements Player {
	private final ConsoleServer server;
	private final StandinInventory inventory = new StandinInventory("container.inventory", 36);
	/** An op has every permission, anyone else none. */
	public boolean op;
	/** The hotbar slot in hand, 0 to 8. */
	public int heldSlot;
	/** The open inventory, null while none is open. */
	public InventoryView view;

	public StandinPlayer(ConsoleServer server) {
		this.server = server;
	}

	@Override
	public String getName() {
		return "Steve";
	}

	@Override
	public void sendMessage(String message) {
		server.say(message);
	}

	@Override
	public boolean hasPermission(String name) {
		return op;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	@Override
	public void setItemInHand(ItemStack item) {
		inventory.setItem(heldSlot, item);
	}

	/** Opening the inventory that is already open again shows nothing new. */
	@Override
	public InventoryView openInventory(Inventory top) {
		if(view == null || view.getTopInventory() != top) {
			server.say("[inventory] opened " + top.getName() + " (" + top.getSize() + " slots)");
		}
		view = new InventoryView(top, inventory, this);
		return view;
	}

	@Override
	public void closeInventory() {
		if(view != null) {
			server.say("[inventory] closed " + view.getTopInventory().getName());
			view = null;
		}
	}

	@Override
	public Location getLocation() {
		return new Location(server, 0.5, 64, 0.5);
	}

	@Override
	public World getWorld() {
		return server;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.say("[sound] " + sound);
	}
}
