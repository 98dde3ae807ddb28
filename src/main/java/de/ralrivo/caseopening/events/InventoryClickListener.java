/*
 * Handles clicks in the plugin's chest views, which are recognised by their titles. In the paged
 * case list, "Vor" and "Zurück" items move one page through the shared Var.pages, and a chest item
 * opens that case's editing view. In a case's own view, "§cZurück" rebuilds the list and reopens
 * page 0. Every click in these views is cancelled, so items can't be taken out.
 */
package de.ralrivo.caseopening.events;

import de.ralrivo.caseopening.utils.CaseopeningManager;
import de.ralrivo.caseopening.utils.PagesHandler;
import de.ralrivo.caseopening.utils.Var;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener{

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		try {
			// The cast assumes the clicker is a Player.
			Player p = (Player)e.getWhoClicked();
			// the current page index is read back from the inventory title
			if(e.getClickedInventory().getName().startsWith("§8» §5Cases§8: §7")) {
				e.setCancelled(true);
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Vor")) {
					// The title is stripped down to the page number. For "§8» §5Cases§8: §71 §8«"
					// that leaves "1", and with 3 pages, 1 < 2, so page 2 opens.
					if(Integer.valueOf(e.getClickedInventory().getName().replace("§8» §5Cases§8: §7", "").replace(" §8«", "")) < Var.pages.getPages().size() - 1) {
						Var.pages.createPage(p, Integer.valueOf(e.getInventory().getName().replace("§8» §5Cases§8: §7", "").replace(" §8«", "")) + 1);
					}else {
						p.sendMessage(Var.error + "Es gibt keine weiteren Seiten!");
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Zurück")){
					// Page 0 is the first page, so going back is allowed only from page 1 upward.
					if(Integer.valueOf(e.getClickedInventory().getName().replace("§8» §5Cases§8: §7", "").replace(" §8«", "")) > 0) {
						Var.pages.createPage(p, Integer.valueOf(e.getClickedInventory().getName().replace("§8» §5Cases§8: §7", "").replace(" §8«", "")) - 1);
					}else {
						p.sendMessage(Var.error + "Es gibt keine weiteren Seiten!");
					}
				}else if(e.getCurrentItem().getType() == Material.CHEST){
					// The case name is the chest's display name with its "§5" colour code removed.
					CaseopeningManager.openCaseeditingInventory(p, e.getCurrentItem().getItemMeta().getDisplayName().replace("§5", ""));
				}
			}else if(e.getClickedInventory().getName().equalsIgnoreCase("§8» §5Case §8«")) {
				e.setCancelled(true);
			}else if(CaseopeningManager.getCases().contains(e.getClickedInventory().getName().replace("§8» §5", "").replace(" §8«", ""))) {
				e.setCancelled(true);
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cZurück")) {
					// Rebuilds the list the same way as CasesCommand, so it picks up cases created
					// or deleted since the list was last opened.
					Var.pages = new PagesHandler<String>(45);
					for(String name: CaseopeningManager.getCases()) {
						Var.pages.addObject(name);
					}
					Var.pages.createPage(p, 0);
				}
			}
		}catch (NullPointerException e1) {
			// clicks outside an inventory or on empty slots are ignored
		}
		
	}
	
	
}
