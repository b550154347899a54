// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.material.MaterialData;

/** A stack of items: type, amount, durability (the data value of wool) and enchantments. */
public class ItemStack {
	private final Material type;
	private final int amount;
	private short durability;
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public MaterialData getData() {
		return new MaterialData((byte) durability);
	}

	/**
	 * Stores any level on any item, unlike Bukkit, which throws for a level or item the
	 * enchantment does not allow.
	 */
	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) return false;
		ItemStack stack = (ItemStack) other;
		return type == stack.type && amount == stack.amount && durability == stack.durability && enchantments.equals(stack.enchantments);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, enchantments);
	}
}
