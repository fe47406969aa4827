// Stand-in for Bukkit's PlayerInventory, not the real API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends EntityEquipment {
	private ItemStack hand = new ItemStack(Material.AIR, 0);

	public ItemStack getItemInHand() {
		return hand;
	}

	public void setItemInHand(ItemStack hand) {
		this.hand = hand == null ? new ItemStack(Material.AIR, 0) : new ItemStack(hand);
	}
}
