package de.ralrivo.caseopening.events;

import de.ralrivo.caseopening.utils.CaseopeningManager;
import de.ralrivo.caseopening.utils.Var;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Opens a case when a player right-clicks with its chest, which is known only by the display
 * name that GetcaseCommand gives it.
 */
public class PlayerInteractListener implements Listener{

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		ItemStack item = e.getItem();
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().startsWith("§5Case§8: §7")) {
				// Cancelling keeps the chest from being placed.
				e.setCancelled(true);
				Player p = e.getPlayer();
				String name = item.getItemMeta().getDisplayName().substring("§5Case§8: §7".length());
				if(!CaseopeningManager.getCases().contains(name)) {
					p.sendMessage(Var.error + "Diese Case exestiert nicht!");
				}else if(CaseopeningManager.getCase(name).isEmpty()) {
					// The spin needs at least one item.
					p.sendMessage(Var.error + "Diese Case hat keine Items!");
				}else {
					CaseopeningManager.openCaseopeningInventory(p, name);
				}
			}
		}
	}
	
}
