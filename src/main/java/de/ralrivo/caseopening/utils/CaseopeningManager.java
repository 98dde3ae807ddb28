/*
 * Stores named item cases in Case.yml in the plugin data folder and turns them into chest menus.
 * createCase copies a player's inventory under the case name and registers it in the Cases list,
 * and getCase reads those items back for both the edit view and the spin. The spin chains five
 * repeating scheduler tasks, each slower than the last, which share the per-player entries in
 * Var.cursor, Var.runs and Var.task and end by giving the player the item in slot 13. Each change
 * to the configuration is written to disk at once through save.
 */
package de.ralrivo.caseopening.utils;

import de.ralrivo.caseopening.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CaseopeningManager {
			public static File file = new File(Main.getInstance().getDataFolder().getPath(), "Case.yml");
			/**
			 * Loaded once when the class is first used; edits made to the file on disk after that
			 * are not read back.
			 */
			public static FileConfiguration configuration = YamlConfiguration.loadConfiguration(file);
			/**
			 * Writes the whole in-memory configuration to the file; an IOException is only
			 * printed, so callers carry on as if the write worked.
			 */
			public static void save() {
				try {
					configuration.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			/**
			 * Each non-empty slot is stored at path name.index, keeping its inventory position,
			 * e.g. a sword in slot 3 of case Gold goes to Gold.3. The name is appended to Cases
			 * without a check, so a second call with the same name lists it twice, and slots that
			 * are empty now keep what an earlier call stored there.
			 */
			public static void createCase(String name, Player p) {
				ItemStack[] inventory = p.getInventory().getContents();
				for(int i = 0; i < inventory.length; i++) {
					ItemStack item = inventory[i];
					if(item != null) {
						if(item.getType() != Material.AIR) {
							configuration.set(name+"."+i, item);
						}
					}
				}
				List<String> cases = configuration.getStringList("Cases");
				cases.add(name);
				configuration.set("Cases", cases);
				save();
			}
			/**
			 * Setting the name to null drops its whole section with all its slots; List.remove
			 * takes out only the first matching entry from Cases.
			 */
			public static void deleteCase(String name) {
				configuration.set(name, null);
				List<String> cases = configuration.getStringList("Cases");
				cases.remove(name);
				configuration.set("Cases", cases);
				save();
			}
			/**
			 * Reads slot keys 0 to 35 in order and skips missing ones, so the result is compacted:
			 * items stored at 2 and 5 come back as a two-element list.
			 */
			public static ArrayList<ItemStack> getCase(String name) {
				ArrayList<ItemStack> items = new ArrayList<>();
				for(int i = 0; i < 36; i++) {
					if(configuration.get(name+"."+i) != null) {
						items.add((ItemStack) configuration.get(name+"."+i));
					}
				}
				return items;
			}
			/**
			 * Returns a new list, so the caller's changes reach the configuration only through set
			 * and save.
			 */
			public static ArrayList<String> getCases() {
				ArrayList<String> cases = new ArrayList<>();
				for(String s : configuration.getStringList("Cases")) {
					cases.add(s);
				}
				return cases;
			}
			public static void openCaseeditingInventory(Player p, String name) {
				// 45 slots: the first four rows take the case items in order, and the last row,
				// slots 36 to 44, is a bar of panes.
				Inventory i = Bukkit.createInventory(null, 45, "§8» §5"+name+" §8«");
				for(ItemStack is : getCase(name)) {
					i.addItem(is);
				}
				// Slot 40 is overwritten by the barrier right after, so the bar ends up with eight
				// panes around it.
				for(int i2 = 36; i2 < 45; i2++) {
					i.setItem(i2, Items.createItem(Material.STAINED_GLASS_PANE, 1, 15, ""));
				}
				i.setItem(40, Items.createItem(Material.BARRIER, 1, 0, "§cZurück"));
				p.openInventory(i);
			}
			public static void openCaseopeningInventory(final Player p, String name) {
				// getCase builds a fresh list, so shuffling it here and on every step leaves the
				// stored case unchanged.
				final List<ItemStack> items = getCase(name);
				Collections.shuffle(items);
				final Inventory i = Bukkit.createInventory(null, 27, "§8» §5Case §8«");
				// Every slot starts as a pane; the stars at 4 and 22 sit directly above and below
				// slot 13, the slot whose item is given out at the end.
				for(int i2 = 0; i2 < 27; i2++) {
					i.setItem(i2, Items.createItem(Material.STAINED_GLASS_PANE, 1, 15, ""));
				}
				i.setItem(4, Items.createItem(Material.NETHER_STAR, 1, 0, ""));
				i.setItem(22, Items.createItem(Material.NETHER_STAR, 1, 0, ""));
				p.openInventory(i);
				// Takes one off the stack the player holds, replacing the hand with air when it
				// was the last one.
				if(p.getItemInHand().getAmount() > 1) {
					p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
				} else {
					p.setItemInHand(new ItemStack(Material.AIR));
				}
				// runs counts how often the current phase has run, and cursor is the index into
				// items. Only one spin per player name can run at a time, since these entries and
				// Var.task are keyed by name.
				Var.runs.put(p.getName(), 0);
				Var.cursor.put(p.getName(), 0);
				// The row spins in phases: each task shifts the items a number of times, then hands over to a slower one
				Var.task.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
					public void run() {
						// Runs 1 to 29 shift the row and reaching 30 switches phase, so this first
						// phase moves the row 29 times, once every 2 ticks.
						Var.runs.put(p.getName(), Var.runs.get(p.getName())+1);
						if(Var.runs.get(p.getName()) != 30) {
							// Reopening on each step brings the spin view back if the player
							// closed it.
							p.openInventory(i);
							p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
							// The list is reshuffled before each pick, so the cursor picks a
							// position in a new random order each time.
							Collections.shuffle(items);
							// Slots 9 to 17 form the moving row; copying from the right end first
							// keeps each item until it has moved one slot on, and the item in 17
							// falls off.
							i.setItem(17, i.getItem(16));
							i.setItem(16, i.getItem(15));
							i.setItem(15, i.getItem(14));
							i.setItem(14, i.getItem(13));
							i.setItem(13, i.getItem(12));
							i.setItem(12, i.getItem(11));
							i.setItem(11, i.getItem(10));
							i.setItem(10, i.getItem(9));
							i.setItem(9, items.get(Var.cursor.get(p.getName())));
							// The cursor wraps to 0 after the last index: with 3 items it runs 0,
							// 1, 2, 0, 1 and so on.
							if(Var.cursor.get(p.getName()) < items.size()-1) {
								Var.cursor.put(p.getName(), Var.cursor.get(p.getName())+1);
							} else {
								Var.cursor.put(p.getName(), 0);
							}
						} else {
							Var.runs.put(p.getName(), 0);
							// Cancels this phase's own task through its stored id and stores the
							// id of the next, slower phase in its place; runs was reset to 0 just
							// before so the new phase counts from scratch.
							Bukkit.getScheduler().cancelTask(Var.task.get(p.getName()));
							Var.task.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
								public void run() {
									Var.runs.put(p.getName(), Var.runs.get(p.getName())+1);
									// Second phase: 9 shifts, one every 4 ticks.
									if(Var.runs.get(p.getName()) != 10) {
										p.openInventory(i);
										p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
										Collections.shuffle(items);
										i.setItem(17, i.getItem(16));
										i.setItem(16, i.getItem(15));
										i.setItem(15, i.getItem(14));
										i.setItem(14, i.getItem(13));
										i.setItem(13, i.getItem(12));
										i.setItem(12, i.getItem(11));
										i.setItem(11, i.getItem(10));
										i.setItem(10, i.getItem(9));
										i.setItem(9, items.get(Var.cursor.get(p.getName())));
										if(Var.cursor.get(p.getName()) < items.size()-1) {
											Var.cursor.put(p.getName(), Var.cursor.get(p.getName())+1);
										} else {
											Var.cursor.put(p.getName(), 0);
										}
									} else {
										Var.runs.put(p.getName(), 0);
										Bukkit.getScheduler().cancelTask(Var.task.get(p.getName()));
										Var.task.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
											public void run() {
												Var.runs.put(p.getName(), Var.runs.get(p.getName())+1);
												// Third phase: 6 shifts, one every 6 ticks.
												if(Var.runs.get(p.getName()) != 7) {
													p.openInventory(i);
													p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
													Collections.shuffle(items);
													i.setItem(17, i.getItem(16));
													i.setItem(16, i.getItem(15));
													i.setItem(15, i.getItem(14));
													i.setItem(14, i.getItem(13));
													i.setItem(13, i.getItem(12));
													i.setItem(12, i.getItem(11));
													i.setItem(11, i.getItem(10));
													i.setItem(10, i.getItem(9));
													i.setItem(9, items.get(Var.cursor.get(p.getName())));
													if(Var.cursor.get(p.getName()) < items.size()-1) {
														Var.cursor.put(p.getName(), Var.cursor.get(p.getName())+1);
													} else {
														Var.cursor.put(p.getName(), 0);
													}
												} else {
													Var.runs.put(p.getName(), 0);
													Bukkit.getScheduler().cancelTask(Var.task.get(p.getName()));
													Var.task.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
														public void run() {
															Var.runs.put(p.getName(), Var.runs.get(p.getName())+1);
															// Fourth phase: 4 shifts, one every 10 ticks.
															if(Var.runs.get(p.getName()) != 5) {
																p.openInventory(i);
																p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
																Collections.shuffle(items);
																i.setItem(17, i.getItem(16));
																i.setItem(16, i.getItem(15));
																i.setItem(15, i.getItem(14));
																i.setItem(14, i.getItem(13));
																i.setItem(13, i.getItem(12));
																i.setItem(12, i.getItem(11));
																i.setItem(11, i.getItem(10));
																i.setItem(10, i.getItem(9));
																i.setItem(9, items.get(Var.cursor.get(p.getName())));
																if(Var.cursor.get(p.getName()) < items.size()-1) {
																	Var.cursor.put(p.getName(), Var.cursor.get(p.getName())+1);
																} else {
																	Var.cursor.put(p.getName(), 0);
																}
															} else {
																Var.runs.put(p.getName(), 0);
																Bukkit.getScheduler().cancelTask(Var.task.get(p.getName()));
																Var.task.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
																	public void run() {
																		Var.runs.put(p.getName(), Var.runs.get(p.getName())+1);
																		// Last phase: 3 shifts, one every 15 ticks, giving
																		// 51 shifts over all five phases before the payout.
																		if(Var.runs.get(p.getName()) != 4) {
																			p.openInventory(i);
																			p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
																			Collections.shuffle(items);
																			i.setItem(17, i.getItem(16));
																			i.setItem(16, i.getItem(15));
																			i.setItem(15, i.getItem(14));
																			i.setItem(14, i.getItem(13));
																			i.setItem(13, i.getItem(12));
																			i.setItem(12, i.getItem(11));
																			i.setItem(11, i.getItem(10));
																			i.setItem(10, i.getItem(9));
																			i.setItem(9, items.get(Var.cursor.get(p.getName())));
																			if(Var.cursor.get(p.getName()) < items.size()-1) {
																				Var.cursor.put(p.getName(), Var.cursor.get(p.getName())+1);
																			} else {
																				Var.cursor.put(p.getName(), 0);
																			}
																		} else {
																			Var.runs.put(p.getName(), 0);
																			Bukkit.getScheduler().cancelTask(Var.task.get(p.getName()));
																			// The prize is the item between the two stars in
																			// slot 13; addItem returns whatever did not fit in
																			// the player's inventory.
																			p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
																			// What doesn't fit in the inventory is dropped.
																			for(ItemStack rest : p.getInventory().addItem(i.getItem(13)).values()) {
																				p.getWorld().dropItem(p.getLocation(), rest);
																			}
																			p.closeInventory();
																			/**
																			 * Particle
																			 * */
																			Particle.spawnringR(p.getLocation().clone().add(0, 0, 0), 0.5);
																			// Together with the call above, seven rings stacked
																			// from the player's feet to 2.4 blocks up, the
																			// radius going 0.5, 0.9, 1.3 and back down.
																			Particle.spawnringR(p.getLocation().clone().add(0, 0.4, 0), 0.9);
																			Particle.spawnringR(p.getLocation().clone().add(0, 0.80, 0), 1.3);
																			Particle.spawnringR(p.getLocation().clone().add(0, 1.20, 0), 1.3);
																			Particle.spawnringR(p.getLocation().clone().add(0, 1.60, 0), 1.3);
																			Particle.spawnringR(p.getLocation().clone().add(0, 2, 0), 0.9);
																			Particle.spawnringR(p.getLocation().clone().add(0, 2.4, 0), 0.5);
																			/**
																			 * Particle
																			 * */
																		}
																	}
																}, 1, 15));
															}
														}
													}, 1, 10));
												}
											}
										}, 1, 6));
									}
								}
							}, 1, 4));
						}
					}
				}, 1, 2));
			}
}
