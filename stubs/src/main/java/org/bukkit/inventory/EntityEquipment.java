// Stand-in for Bukkit's EntityEquipment, not the real API.
package org.bukkit.inventory;

public class EntityEquipment {
	private ItemStack helmet;

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = new ItemStack(helmet);
	}
}
