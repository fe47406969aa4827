// Stand-in for Bukkit's Material, not the real API.
package org.bukkit;

public enum Material {
	AIR(0, 0), STONE(1, 0), LEAVES(18, 0), WOOL(35, 0), GOLD_BLOCK(41, 0), PUMPKIN(86, 0), DIAMOND_SWORD(276, 1561);

	private final int id;
	private final short maxDurability;

	Material(int id, int maxDurability) {
		this.id = id;
		this.maxDurability = (short) maxDurability;
	}

	public int getId() {
		return id;
	}

	public short getMaxDurability() {
		return maxDurability;
	}

	/**
	 * Here spaces are not turned into underscores, as Bukkit does.
	 */
	public static Material matchMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equalsIgnoreCase(name) || String.valueOf(material.id).equals(name)) {
				return material;
			}
		}
		return null;
	}
}
