/*
 * Suggests case names for the first argument of /getcase, and only to players with "Case.Getcase".
 */
package de.ralrivo.caseopening.commands;

import de.ralrivo.caseopening.utils.CaseopeningManager;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class GetcaseTabCompleter implements TabCompleter{

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		// The list is fetched for every sender, but it is filtered and returned only in the
		// permitted single-argument case.
		List<String> cases = CaseopeningManager.getCases();
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("Case.Getcase")) {
				if(args.length == 1) {
					// Only the names that start with what is typed so far, in any case.
					cases.removeIf(c -> !c.toLowerCase().startsWith(args[0].toLowerCase()));
					return cases;
				}
			}
		}
		// Returning null makes Bukkit fall back to its default suggestions.
		return null;
	}

}
