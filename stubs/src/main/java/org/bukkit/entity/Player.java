// Stand-in for Bukkit's Player, not the real API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	public final Set<String> permissions;
	public final List<String> messages = new ArrayList<>();
	public Block target;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String... permissions) {
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	/**
	 * Only listed nodes count; Bukkit also applies default permissions.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
		messages.add(message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public EntityEquipment getEquipment() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	/**
	 * Ignores both arguments and returns target, while Bukkit traces the line of sight.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		return target;
	}
}
