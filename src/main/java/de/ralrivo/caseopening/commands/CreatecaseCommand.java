package de.ralrivo.caseopening.commands;

import de.ralrivo.caseopening.utils.CaseopeningManager;
import de.ralrivo.caseopening.utils.Var;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreatecaseCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("Case.Createcase")) {
				// Takes exactly one argument, the case name. Any other count gets the usage line.
				if(args.length == 1) {
					// List.contains compares with equals, so names are case-sensitive and "Foo"
					// and "foo" can both exist. "Cases" holds the list of names, so "Cases"
					// and names under it, such as "Cases.x", count as existing.
					if(!(CaseopeningManager.getCases().contains(args[0])) && !(args[0] + ".").startsWith("Cases.")) {
						p.sendMessage(Var.prefix + "Du hast die Case §e" + args[0] + "§7 erstellt!");
						CaseopeningManager.createCase(args[0], p);
					}else {
						p.sendMessage(Var.error + "Diese Case exestiert bereits!");
					}
				}else {
					p.sendMessage(Var.error + "/createcase [Name]");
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
