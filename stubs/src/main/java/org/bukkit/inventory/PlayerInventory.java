// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

/** 36 slots, the item in hand being slot 0, and 4 armour slots: boots, leggings, chestplate, helmet. */
public class PlayerInventory {
	private ItemStack[] contents = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		contents = Arrays.copyOf(items, 36);
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		armor = Arrays.copyOf(items, 4);
	}

	public void clear() {
		Arrays.fill(contents, null);
	}

	/** Puts each stack in the first empty slot; returns the stacks that found none, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftOver = new HashMap<>();
		// Unlike Bukkit, no stack is merged into a partial stack of the same kind.
		for (int i = 0; i < items.length; i++) {
			int slot = Arrays.asList(contents).indexOf(null);
			if (slot == -1) leftOver.put(i, items[i]);
			else contents[slot] = items[i];
		}
		return leftOver;
	}

	public boolean contains(ItemStack item) {
		return Arrays.asList(contents).contains(item);
	}

	public ItemStack getItemInHand() {
		return contents[0] == null ? new ItemStack(Material.AIR, 0) : contents[0];
	}

	public ItemStack getHelmet() {
		return armor[3];
	}

	public void setHelmet(ItemStack item) {
		armor[3] = item;
	}

	public void setChestplate(ItemStack item) {
		armor[2] = item;
	}

	public void setLeggings(ItemStack item) {
		armor[1] = item;
	}

	public void setBoots(ItemStack item) {
		armor[0] = item;
	}
}
