package de.ralrivo.caseopening.utils;

import java.util.HashMap;

public class Var {
	public static String prefix = "§8[§5Case§8] §7";
	public static String error = "§8[§cFehler§8] §7";
	public static String noper = error+"Du hast dazu keine Rechte!";
	public static PagesHandler<String> pages;
	
	/**
	 * Spin state per player name: the cursor into the case items, the run count of the current
	 * phase, and the running task id.
	 */
	public static HashMap<String, Integer> cursor = new HashMap<>();
	public static HashMap<String, Integer> runs = new HashMap<>();
	public static HashMap<String, Integer> task = new HashMap<>();
}
