/*
 * Deletes a named case for players with "Case.Deletecase", after checking that the name is in
 * CaseopeningManager's case list.
 */
package de.ralrivo.caseopening.commands;

import de.ralrivo.caseopening.utils.CaseopeningManager;
import de.ralrivo.caseopening.utils.Var;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeletecaseCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("Case.Deletecase")) {
				// Exactly one argument is accepted, so a name containing spaces or a missing name
				// gets the usage message.
				if(args.length == 1) {
					// List.contains uses equals, so the name must match exactly, including upper
					// and lower case.
					if(CaseopeningManager.getCases().contains(args[0])) {
						// The confirmation is sent before deleteCase runs.
						p.sendMessage(Var.prefix + "Du hast die Case §e" + args[0] + "§7 gelöscht!");
						CaseopeningManager.deleteCase(args[0]);
					}else {
						p.sendMessage(Var.error + "Diese Case exestiert nicht!");
					}
				}else {
					p.sendMessage(Var.error + "/deletecase [Name]");
				}
			}else {
				p.sendMessage(Var.noper);
			}
		}else {
			sender.sendMessage(Var.error + "Du bist kein Spieler!");
		}
		return true;
	}

}
