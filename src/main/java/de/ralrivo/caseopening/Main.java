/*
 * Registers the plugin's commands and event listeners when the server enables it, and keeps a
 * static reference to the running plugin for other classes. onEnable stores that reference first,
 * then attaches an executor to each command name, plus a tab completer for "getcase", and then
 * registers the click and interact listeners.
 */
package de.ralrivo.caseopening;

import de.ralrivo.caseopening.commands.CaseCommand;
import de.ralrivo.caseopening.commands.CasesCommand;
import de.ralrivo.caseopening.commands.CreatecaseCommand;
import de.ralrivo.caseopening.commands.DeletecaseCommand;
import de.ralrivo.caseopening.commands.GetcaseCommand;
import de.ralrivo.caseopening.commands.GetcaseTabCompleter;
import de.ralrivo.caseopening.events.InventoryClickListener;
import de.ralrivo.caseopening.events.PlayerInteractListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	
	/**
	 * Set only in onEnable, so getInstance returns null before the plugin is enabled.
	 */
	private static Main instance;
	@Override
	public void onEnable() {
		// Assigned before registration so that any command or listener created below can already
		// reach the plugin through getInstance.
		instance = this;
		
		registerCommands();
		registerEvents();
	}
	private void registerCommands() {
		// Each name must be declared in the plugin description, or getCommand returns null here.
		getCommand("createcase").setExecutor(new CreatecaseCommand());
		getCommand("cases").setExecutor(new CasesCommand());
		getCommand("getcase").setTabCompleter(new GetcaseTabCompleter());
		getCommand("getcase").setExecutor(new GetcaseCommand());
		getCommand("deletecase").setExecutor(new DeletecaseCommand());	
		getCommand("case").setExecutor(new CaseCommand());
	}
	private void registerEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new PlayerInteractListener(), this);
		pm.registerEvents(new InventoryClickListener(), this);
	}
	
	public static Main getInstance() {
		return instance;
	}
	
}
