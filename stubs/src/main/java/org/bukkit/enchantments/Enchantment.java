// Stand-in for Bukkit's Enchantment, not the real API.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL(5), DURABILITY(3), SILK_TOUCH(1);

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
