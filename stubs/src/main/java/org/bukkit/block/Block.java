// Stand-in for Bukkit's Block, not the real API.
package org.bukkit.block;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Block {
	private Material type;
	private byte data;
	private final Biome biome;
	private final boolean powered;
	private final int lightLevel;
	private final int x, y, z;

	public Block(Material type, int data, Biome biome, boolean powered, int lightLevel, int x, int y, int z) {
		this.type = type;
		this.data = (byte) data;
		this.biome = biome;
		this.powered = powered;
		this.lightLevel = lightLevel;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		data = 0;
	}

	public BlockState getState() {
		Material t = type;
		byte d = data;
		// update ignores force and always returns true; in Bukkit an unforced update returns false
		// if the type changed.
		return force -> {
			type = t;
			data = d;
			return true;
		};
	}

	public byte getData() {
		return data;
	}

	public Biome getBiome() {
		return biome;
	}

	public boolean isBlockPowered() {
		return powered;
	}

	public double getTemperature() {
		return biome.temperature;
	}

	public double getHumidity() {
		return biome.humidity;
	}

	public byte getLightLevel() {
		return (byte) lightLevel;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	/**
	 * Always the block itself, unlike Bukkit's game drops.
	 */
	public Collection<ItemStack> getDrops() {
		if (type == Material.AIR) {
			return Collections.emptyList();
		}
		return Collections.singletonList(new ItemStack(type, 1, data));
	}
}
