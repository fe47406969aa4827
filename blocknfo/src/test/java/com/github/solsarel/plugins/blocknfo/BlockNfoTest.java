/*
 * Checks the BlockNfo plug-in through StandInServer: before each test the built classes are loaded
 * afresh, then a player holding blknfo.info types /bn or /blknfo and the replies gathered in its
 * messages are compared. Before each command the test sets what the plug-in reads, either the item
 * in hand or the block in the player's target field. A static handler collects the logged messages
 * in one list shared by all tests.
 */
package com.github.solsarel.plugins.blocknfo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Before;
import org.junit.Test;

public class BlockNfoTest {
	private static final List<String> log = new ArrayList<>();
	static {
		BlockNfo.logger.addHandler(new Handler() {
			public void publish(LogRecord record) { log.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
	}
	private final StandInServer server = new StandInServer();
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh player whose messages
	 * hold only that test's replies.
	 */
	private final Player player = new Player("blknfo.info");

	@Before
	public void load() throws Exception {
		server.load(new File("target/classes"));
	}

	@Test
	public void logsEnableAndDisable() {
		assertEquals("BlockNfo Version 1.0 has been enabled!", log.get(log.size() - 1));
		server.disable();
		assertEquals("BlockNfo has been disabled!", log.get(log.size() - 1));
	}

	@Test
	public void tellsOfTheHeldItem() {
		// Damage 30 is the durability value: the reply shows 1561 - 30 = 1531 left out of
		// DIAMOND_SWORD's maximum of 1561, and the id reads 276:30.
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1, (short) 30);
		ItemMeta meta = sword.getItemMeta();
		meta.setDisplayName("Edge");
		meta.setLore(asList("Old"));
		// Level 3 against DURABILITY's maximum of 3 gives the expected "Lvl 3 out of 3".
		meta.addEnchant(Enchantment.DURABILITY, 3, false);
		sword.setItemMeta(meta);
		player.getInventory().setItemInHand(sword);
		server.dispatch(player, "/bn");
		// Stone with damage 0 and no meta gets only its name and the bare id 1.
		player.getInventory().setItemInHand(new ItemStack(Material.STONE, 10));
		server.dispatch(player, "/bn");
		assertEquals(asList("\u00a7b\u00a7bDIAMOND_SWORD ; ID: 276:30 DIAMOND_SWORD ; Durability: 1531 out of 1561"
				+ " ; Display Name: Edge : Lore: [Old] : Enchants: DURABILITY: Lvl 3 out of 3 ",
				"\u00a7b\u00a7bSTONE ; ID: 1"), player.messages);
	}

	@Test
	public void tellsOfTheBlockInView() {
		// Powered wool with data 14 and light level 12 at 10, 64, -5, so its id reads 35:14.
		Block wool = new Block(Material.WOOL, 14, Biome.PLAINS, true, 12, 10, 64, -5);
		player.target = wool;
		server.dispatch(player, "/blknfo");
		// The expected stone reply has no light-level part, and this block's light level is 0.
		player.target = new Block(Material.STONE, 0, Biome.PLAINS, false, 0, 1, 2, 3);
		server.dispatch(player, "/blknfo");
		// PLAINS holds 0.8 and 0.4, shown as 80 F and 40 %, each multiplied by 100; since a dash
		// follows each axis letter, z = -5 reads Z--5.
		String climate = " ; Biome Temperature: 80 F ; Biome Humidity: 40 %";
		assertEquals(asList("\u00a7b\u00a7bWOOL ; ID: 35:14 WOOL ; Biome: PLAINS ; Redstone Powered: true" + climate
				+ " ; Light level: 12 out of 15 ; Coordinates: X-10, Y-64, Z--5",
				"\u00a7b\u00a7bSTONE ; ID: 1 ; Biome: PLAINS ; Redstone Powered: false" + climate
				+ " ; Coordinates: X-1, Y-2, Z-3"), player.messages);
		// The lookup must leave the viewed block as it was, still WOOL with data 14.
		assertEquals(Material.WOOL, wool.getType());
		assertEquals(14, wool.getData());
	}

	@Test
	public void tellsOfANamedMaterial() {
		// Lower-case gold_block is found as GOLD_BLOCK, id 41.
		server.dispatch(player, "/bn gold_block");
		server.dispatch(player, "/bn nosuch");
		assertEquals(asList("\u00a7b\u00a7bGOLD_BLOCK ; ID: 41", "\u00a74That material was not recognized!"), player.messages);
	}

	@Test
	public void guards() {
		Player none = new Player();
		// Without blknfo.info even the plain /bn is refused.
		server.dispatch(none, "/bn");
		// Two arguments draw the plug-in's own message and then, because onCommand returns false,
		// the usage sent by the server.
		server.dispatch(player, "/bn a b");
		assertEquals(asList("\u00a74You don't have permission!"), none.messages);
		assertEquals(asList("\u00a74Not the right amount of arguments!", "/bn [material]"), player.messages);
	}
}
