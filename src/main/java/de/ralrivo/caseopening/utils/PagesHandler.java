/*
 * Splits added objects into pages of at most pageSize entries and shows one page as a 54-slot
 * chest menu. addObject always fills the last page and opens a new one once it is full, and
 * getPage and createPage address pages by zero-based index.
 */
package de.ralrivo.caseopening.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class PagesHandler<T> {
		private List<List<T>> pages;
		private int pageSize;
		public PagesHandler(int pageSize) {
			this.pageSize = pageSize;
			this.pages = new ArrayList<>();
			this.pages.add(new ArrayList<>());
		}
		/**
		 * With pageSize 2, adding a, b, c gives [[a, b], [c]]; with pageSize 0, page 0 stays empty
		 * and each object gets its own page.
		 */
		public void addObject(T object) {
			List<T> currentPage = pages.get(pages.size() - 1);
			if(currentPage.size() >= pageSize) {
				currentPage = new ArrayList<>();
				pages.add(currentPage);
			}
			currentPage.add(object);
		}
		public List<T> getPage(int pageNumber) {
			if(pages.size() == 0) {
				return null;
			}
			return pages.get(pageNumber);
		}
		public List<List<T>> getPages() {
			return pages;
		}
		public int getPageSize() {
			return pageSize;
		}
		public void createPage(Player p, int page) {
			// Each entry becomes a chest named after it in the next free slot, and the arrows at
			// 46 and 52 are set afterwards. An index past the last page throws from pages.get.
			Inventory i = Bukkit.createInventory(null, 54, "§8» §5Cases§8: §7"+page+" §8«");
			for(T s : this.getPage(page)) {
				i.setItem(i.firstEmpty(), Items.createItem(Material.CHEST, 1, 0, "§5"+s));
			}
			i.setItem(46, Items.createItem(Material.ARROW, 1, 0, "§7Zurück"));
			i.setItem(52, Items.createItem(Material.ARROW, 1, 0, "§7Vor"));
			p.openInventory(i);
		}
}
