package de.ralrivo.caseopening.commands;

import de.ralrivo.caseopening.utils.CaseopeningManager;
import de.ralrivo.caseopening.utils.Var;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Suggests existing case names only while the first argument is being typed.
 */
public class GetcaseTabCompleter implements TabCompleter{

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> cases = CaseopeningManager.getCases();
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("Case.Getcase")) {
				if(args.length == 1) {
					return cases;
				}else {
					p.sendMessage(Var.error + "/getcase [Name]");
				}
			}else {
				p.sendMessage(Var.noper);
			}
		}else {
			sender.sendMessage(Var.error + "Du bist kein Spieler!");
		}
		// A null result makes Bukkit fall back to its default suggestions, the online player
		// names.
		return null;
	}

}
