// Stand-in for Bukkit's Biome, not the real API.
package org.bukkit.block;

public enum Biome {
	PLAINS(0.8, 0.4);

	final double temperature;
	final double humidity;

	Biome(double temperature, double humidity) {
		this.temperature = temperature;
		this.humidity = humidity;
	}
}
