// Stand-in for Bukkit's Enchantment, not the real API.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY(3);

	private final int maxLevel;

	Enchantment(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public String getName() {
		return name();
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
