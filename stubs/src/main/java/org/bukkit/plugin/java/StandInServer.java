// Stand-in for the server's part, not a real server: loads plug-ins and hands them typed commands.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;

public class StandInServer {
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> owners = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();

	/** Loads a plug-in jar or classes folder through its plugin.yml, registers its commands and enables it. */
	@SuppressWarnings("unchecked")
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, StandInServer.class.getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.description = description;
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			Command command = new Command((String) entry.getValue().get("usage"));
			List<String> labels = new ArrayList<>();
			labels.add(entry.getKey());
			labels.addAll((List<String>) entry.getValue().getOrDefault("aliases", Collections.emptyList()));
			for (String label : labels) {
				owners.put(label.toLowerCase(), plugin);
				commands.put(label.toLowerCase(), command);
			}
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** Runs a line as typed, such as "/bh hand"; sends the usage when the plug-in returns false. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().substring(1).split(" +");
		String label = words[0].toLowerCase();
		Command command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else if (!owners.get(label).onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", label));
		}
	}

	public void disable() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** Loads each jar, then reads a player's lines as the README shows. */
	public static void main(String[] jars) throws Exception {
		StandInServer server = new StandInServer();
		for (String jar : jars) {
			server.load(new File(jar));
		}
		Player player = new Player();
		player.target = inView(Material.AIR, 0);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (line.startsWith("/")) {
				server.dispatch(player, line);
			} else if (words[0].equals("perm")) {
				player.permissions.add(words[1]);
			} else if (words[0].equals("hold")) {
				player.getInventory().setItemInHand(new ItemStack(Material.matchMaterial(words[1]),
						Integer.parseInt(words[2]), Short.parseShort(words[3])));
			} else if (words[0].equals("look")) {
				player.target = inView(Material.matchMaterial(words[1]), Integer.parseInt(words[2]));
			}
		}
		server.disable();
	}

	/** The block the player looks at: in PLAINS at 10, 64, -5, light level 12, unpowered. */
	private static Block inView(Material type, int data) {
		return new Block(type, data, Biome.PLAINS, false, 12, 10, 64, -5);
	}
}
