package de.ralrivo.caseopening.commands;

import de.ralrivo.caseopening.utils.CaseopeningManager;
import de.ralrivo.caseopening.utils.Items;
import de.ralrivo.caseopening.utils.Var;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GetcaseCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("Case.Getcase")) {
				if(args.length == 1) {
					// Only an exact, case-sensitive match of an existing case name gives an item.
					if(CaseopeningManager.getCases().contains(args[0])) {
						p.sendMessage(Var.prefix + "Du hast die Case §e" + args[0] + "§7 bekommen");
						// The case is identified only by the chest's display name, "§5Case§8: §7"
						// followed by the name. Anything that doesn't fit in the inventory is
						// returned by addItem and dropped at the player's feet.
						for(ItemStack rest : p.getInventory().addItem(Items.createItem(Material.CHEST, 1, 0, "§5Case§8: §7" + args[0])).values()) {
							p.getWorld().dropItem(p.getLocation(), rest);
						}
					}else {
						p.sendMessage(Var.error + "Diese Case exestiert nicht!");
					}
				}else {
					p.sendMessage(Var.error + "/getcase [Name]");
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
