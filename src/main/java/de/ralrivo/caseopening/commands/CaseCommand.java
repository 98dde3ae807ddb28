/*
 * Answers /case with an info block about the plugin. Players with "Case.Case" also see the list of
 * the plugin's commands, while other players see only the developer and version lines. Console
 * senders get an error message.
 */
package de.ralrivo.caseopening.commands;

import de.ralrivo.caseopening.Main;
import de.ralrivo.caseopening.utils.Var;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CaseCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			// Both branches share the header, developer, version and footer lines, and only the
			// permitted branch adds the five command lines between them.
			if(p.hasPermission("Case.Case")) {
				p.sendMessage("§7§m---------------§8»§5 Case §8«§7§m---------------");
				p.sendMessage("§7Entwickler§8: §eSampleAuthor");
				// The version comes from the plugin description, reached through the static
				// instance that Main sets in onEnable.
				p.sendMessage("§7Version§8: §e" + Main.getInstance().getDescription().getVersion());
				p.sendMessage("§7Commands§8:");
				p.sendMessage("  §8-§e/case §8» §7sehe alle case Commands");
				p.sendMessage("  §8-§e/createcase §8» §7erstelle eine neue Case");
				p.sendMessage("  §8-§e/deletecase §8» §7lösche eine Case");
				p.sendMessage("  §8-§e/cases §8» §7sehe alle Cases");
				p.sendMessage("  §8-§e/getcase §8» §7bekomme eine Case ins Inventar");
				p.sendMessage("§7§m---------------§8»§5 Case §8«§7§m---------------");
			}else {
				p.sendMessage("§7§m---------------§8»§5 Case §8«§7§m---------------");
				p.sendMessage("§7Entwickler§8: §eSampleAuthor");
				p.sendMessage("§7Version§8: §e" + Main.getInstance().getDescription().getVersion());
				p.sendMessage("§7§m---------------§8»§5 Case §8«§7§m---------------");
			}
		}else {
			sender.sendMessage(Var.error + "Du bist kein Spieler!");
		}
		// Returning true in every case keeps Bukkit from also printing the command's usage text.
		return true;
	}

}
