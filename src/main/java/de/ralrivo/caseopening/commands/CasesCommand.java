/*
 * Opens the paged chest view of all case names for players with "Case.Cases". The names go into a
 * new PagesHandler with 45 per page, which is stored in Var.pages and opened at page 0.
 */
package de.ralrivo.caseopening.commands;

import de.ralrivo.caseopening.utils.CaseopeningManager;
import de.ralrivo.caseopening.utils.PagesHandler;
import de.ralrivo.caseopening.utils.Var;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CasesCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("Case.Cases")) {
				// Var.pages is a single static field, so each /cases call replaces the pager that
				// InventoryClickListener reads for page turns.
				Var.pages = new PagesHandler<String>(45);
				for(String name: CaseopeningManager.getCases()) {
					Var.pages.addObject(name);
				}
				Var.pages.createPage(p, 0);
			}else {
				p.sendMessage(Var.noper);
			}
		}else {
			sender.sendMessage(Var.error + "Du bist kein Spieler!");
		}
		return true;
	}

}
