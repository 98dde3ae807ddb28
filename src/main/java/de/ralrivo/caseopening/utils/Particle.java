package de.ralrivo.caseopening.utils;

import org.bukkit.Effect;
import org.bukkit.Location;

public class Particle {
	/**
	 * Plays the effect at 16 points spaced evenly around a horizontal circle of the radius,
	 * centred on the location.
	 */
	public static void spawnringR(Location location, double radius) {
		for(int point = 0; point < 16; point++) {
			double angle = Math.PI * 2 * point / 16;
			location.getWorld().playEffect(location.clone().add(Math.cos(angle) * radius, 0, Math.sin(angle) * radius), Effect.WITCH_MAGIC, 0);
		}
	}
}
