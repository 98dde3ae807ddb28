// Stand-in for the Bukkit 1.8.8 API (stubs/): only the members the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
	Location getLocation();

	World getWorld();

	void playSound(Location location, Sound sound, float volume, float pitch);
}
