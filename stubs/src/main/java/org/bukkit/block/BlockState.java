// Stand-in for Bukkit's BlockState, not the real API.
package org.bukkit.block;

public interface BlockState {
	boolean update(boolean force);
}
