/*
 * Checks the BlockHead plug-in by loading it from the built classes into a fresh StandInServer
 * before each test, then typing commands as players and reading back their messages, helmet and
 * hand. Each player comes from player(): it holds 64 stone, may wear a helmet, and has only the
 * permission nodes it is given. Log messages reach the tests through a handler on
 * BlockHead.logger.
 */
package com.github.solsarel.plugins.blockhead;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Before;
import org.junit.Test;

public class BlockHeadTest {
	/**
	 * Static and never cleared, so it grows across all tests of the class; assertions therefore
	 * read only its last entry.
	 */
	private static final List<String> log = new ArrayList<>();
	static {
		// Done in a static block, so the handler is added once per class load and not again for
		// each new test instance JUnit creates.
		BlockHead.logger.addHandler(new Handler() {
			public void publish(LogRecord record) { log.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
	}
	private final StandInServer server = new StandInServer();

	@Before
	public void load() throws Exception {
		// load ends by calling onEnable, which writes the enable line that logsEnableAndDisable
		// then reads.
		server.load(new File("target/classes"));
	}

	private static Player player(Material helmet, String... permissions) {
		Player p = new Player(permissions);
		// A full stack of 64 stone lets the hand tests see one block move to the head: 64 in hand
		// becomes 63.
		p.getInventory().setItemInHand(new ItemStack(Material.STONE, 64));
		if (helmet != null) {
			p.getInventory().setHelmet(new ItemStack(helmet));
		}
		return p;
	}

	@Test
	public void logsEnableAndDisable() {
		assertEquals("BlockHead Version 1.0 has been enabled!", log.get(log.size() - 1));
		server.disable();
		assertEquals("BlockHead has been disabled!", log.get(log.size() - 1));
	}

	@Test
	public void handPutsOneOfTheStackOnTheHead() {
		Player p = player(null, "blockhead.name");
		// blockhead.name alone is enough for the hand form; the guards test shows blockhead.hand
		// does not cover naming a block.
		server.dispatch(p, "/bh hand");
		assertEquals(asList("\u00a7bYou're a STONE head!"), p.messages);
		assertEquals(1, p.getEquipment().getHelmet().getAmount());
		assertEquals(Material.STONE, p.getEquipment().getHelmet().getType());
		assertEquals(63, p.getItemInHand().getAmount());
	}

	@Test
	public void namedBlockGoesOnTheHead() {
		Player p = player(null, "blockhead.name");
		server.dispatch(p, "/blockhead PUMPKIN");
		assertEquals(Material.PUMPKIN, p.getEquipment().getHelmet().getType());
		assertEquals(1, p.getEquipment().getHelmet().getAmount());
		// Naming a block takes nothing from the hand, which still holds all 64.
		assertEquals(64, p.getItemInHand().getAmount());
		Player q = player(null, "blockhead.name");
		// An unknown name leaves the head bare, so getHelmet stays null.
		server.dispatch(q, "/bh nosuchblock");
		assertEquals(asList("\u00a7cThat is not a recognized block."), q.messages);
		assertNull(q.getEquipment().getHelmet());
	}

	@Test
	public void guards() {
		// Both texts open with the section sign and c, the code of ChatColor.RED.
		String remove = "\u00a7cPlease remove your current helmet!", denied = "\u00a7cYou don't have the required permission.";
		Player named = player(Material.PUMPKIN, "blockhead.name"), hand = player(Material.PUMPKIN, "blockhead.hand");
		// Either form is refused while a helmet is worn, even though each player holds the
		// matching permission.
		server.dispatch(named, "/bh stone");
		server.dispatch(hand, "/bh hand");
		assertEquals(asList(remove), named.messages);
		assertEquals(asList(remove), hand.messages);
		Player onlyHand = player(null, "blockhead.hand"), none = player(null);
		// With only blockhead.hand, naming a block is denied, but the hand form works and takes
		// one stone (64 to 63).
		server.dispatch(onlyHand, "/bh stone");
		server.dispatch(onlyHand, "/bh hand");
		assertEquals(asList(denied, "\u00a7bYou're a STONE head!"), onlyHand.messages);
		assertEquals(63, onlyHand.getItemInHand().getAmount());
		server.dispatch(none, "/bh hand");
		assertEquals(asList(denied), none.messages);
		Player noArgument = player(null, "blockhead.name");
		// With no argument onCommand returns false, so the server sends the usage with <command>
		// replaced by the typed label bh.
		server.dispatch(noArgument, "/bh");
		assertEquals(asList("/bh <block|hand>"), noArgument.messages);
	}
}
