/*
 * Answers the blknfo or bn chat command with a one-line description of a material: the item a
 * player holds, the block they look at when their hand is empty, or a material named as the single
 * argument. onCommand checks the sender type and permission, then routes to displayNfo, or to
 * displayBlockNfo, which builds on displayNfo and adds drop data, biome, power, light and
 * coordinates. hasData, getData and remove turn a MaterialData into a data value and a name with
 * digits and parentheses stripped. The enable and disable hooks only log the plugin's name.
 */
package com.github.solsarel.plugins.blocknfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class BlockNfo extends JavaPlugin {
	/**
	 * Shared logger used by the enable and disable messages.
	 */
	public static final Logger logger = Logger.getLogger("Minecraft");
	public static BlockNfo plugin;	
		
		@Override
		public void onDisable() {
			PluginDescriptionFile pdfFile = this.getDescription();
			logger.info(pdfFile.getName() + " has been disabled!");
		}
	
		@Override
		public void onEnable() {
			PluginDescriptionFile pdfFile = this.getDescription();
			logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + 
					" has been enabled!");			
			
		}
		
		@Override
         public boolean onCommand(CommandSender sender, Command cmd, 
        		 String commandLabel, String[] args) {
			
			// Both labels are matched case-insensitively; any other label falls through to return
			// false.
			if (commandLabel.equalsIgnoreCase("blknfo") || commandLabel.equalsIgnoreCase("bn")) {
				if (!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.DARK_RED + "Only a player can do that.");
					return true;
				}
				Player player = (Player) sender;				
				
				 if (!(player.hasPermission("blknfo.info"))) {
				        player.sendMessage(ChatColor.DARK_RED + "You don't have permission!");
				        return true;				        				        
				    }
				
				// With no arguments, describe what the player holds, or the block in sight if the
				// hand is empty.
				if (args.length == 0) {
					 Material material = player.getItemInHand().getType();
					 
					 if (material.name().equalsIgnoreCase("air")) {
						 // if no args and material is "air" then player is probably looking at a block 
						 Block targetBlock = player.getTargetBlock(null, 5);
						 player.sendMessage(ChatColor.AQUA + displayBlockNfo(player, targetBlock));						 
						 return true;
					 } 
					 
					 // We got this far then player is holding block and not looking at a block
					 player.sendMessage(ChatColor.AQUA + displayNfo(material, player, true));
					 
					 return true;
				 } else if (args.length == 1) {
					 // matchMaterial returns null for an unknown name, which is reported instead
					 // of described; either way the command counts as handled.
					 Material block = Material.matchMaterial(args[0]);					 					 
					 
					 if (block == null) {
						 player.sendMessage(ChatColor.DARK_RED + "That material was not recognized!");
					 } else {
					 // If one argument only then show info for the named material
						 player.sendMessage(ChatColor.AQUA + displayNfo(block, player, false));					 				 						
					 }										 
					 return true;
				 } else {
					 // Two or more arguments get this message and then reach return false, so
					 // Bukkit also shows the command's usage.
					 player.sendMessage(ChatColor.DARK_RED + "Not the right amount of arguments!");
				 }				
				 
			}
			return false;
			
		}
		
		private String displayBlockNfo(Player player, Block block) {
			// Starts from the plain material description with handItem false, so no held-item
			// details are added.
			String result = displayNfo(block.getType(), player, false);
			
			@SuppressWarnings("deprecation")
			
			Collection<ItemStack> items = block.getDrops();
			Iterator<ItemStack> it = items.iterator();
			ItemStack item = null;
			
			// Only the last drop survives the loop; with no drops, item stays null and the block's
			// raw data byte is appended instead.
			while (it.hasNext()) {
				item = it.next();
			}
			
			if (item != null) {
				MaterialData matData = item.getData();
			
				if (hasData(matData)) {
					String[] dataArray = getData(matData);				
					// For a drop whose MaterialData prints as WOOL(14), this appends ":14 WOOL".
					result = result + ":" + dataArray[0] + " " + dataArray[1];				
				}
			} else {
				@SuppressWarnings("deprecation")
				String data = String.valueOf(block.getData());
				result += ":" + data;
			}
			
			// Append Special Block Info Below this line ======================================
			
			String biome = block.getBiome().name();
			result += " ; Biome: " + biome;
			
			String power = String.valueOf(block.isBlockPowered());
			result += " ; Redstone Powered: " + power;
			
			// The float is scaled by 100 and truncated, so 0.8 shows as 80 F; humidity below is
			// scaled the same way.
			String temp = String.valueOf(((int) (block.getTemperature() * 100)) + " F");
			result += " ; Biome Temperature: " + temp;
			
			String humidity = String.valueOf(((int) (block.getHumidity() * 100)) + " %");
			result += " ; Biome Humidity: " + humidity;
			
			BlockState state = block.getState();
			// The block is swapped to leaves for a moment so its light level can be read, because
			// a solid block reads 0. Its state is restored right after.
			block.setType(Material.LEAVES);
			String lightLvl = String.valueOf(block.getLightLevel() + " out of 15");
			// A reading of 0 adds nothing to the result.
			if (block.getLightLevel() != 0) {
				result += " ; Light level: " + lightLvl;
			}
			// The forced update writes the saved state back even though the block's type was
			// changed to leaves, so the swap must stay between getState and this call.
			state.update(true);
			
			
			String xPos = String.valueOf(block.getX());
			String yPos = String.valueOf(block.getY());
			String zPos = String.valueOf(block.getZ());
			
			result += " ; Coordinates: X-" + xPos + ", Y-" + yPos + ", Z-" + zPos;
			
			return result;
		}
	
		/**
		 * Builds the name and numeric ID for any material; only when handItem is true does it read
		 * the player's held stack for data value, durability, display name, lore and enchantments,
		 * which assumes the material came from that stack.
		 */
		private String displayNfo(Material material, Player player, Boolean handItem) {
			String blockName = material.toString();
			String result = ChatColor.AQUA + blockName;
			
			@SuppressWarnings("deprecation")
			String blockId = String.valueOf(material.getId());
			
			result = result + " ; ID: " + blockId;
			
			if (handItem) {
				ItemStack item = player.getItemInHand();
				MaterialData matData = item.getData();
			
				if (hasData(matData)) {
					String[] dataArray = getData(matData);				
					result = result + ":" + dataArray[0] + " " + dataArray[1];
				}							
				
				// Append Item Info Below this line ======================================
				
				if (material.getMaxDurability() > 0) {
					String maxDurability = String.valueOf(material.getMaxDurability());
					// Remaining durability is the maximum minus the stack's damage, so a
					// 250-durability tool with 10 damage shows "240 out of 250".
					String durability = String.valueOf(material.getMaxDurability() - item.getDurability());
				
					result += " ; Durability: " + durability + " out of " + maxDurability;
				}
				
				// If item has meta data...
				if (item.hasItemMeta()) {
					ItemMeta meta = item.getItemMeta();				
					
					if (meta.hasDisplayName()){
						String displayName = meta.getDisplayName();
						result += " ; Display Name: " + displayName;
					}
					
					if (meta.hasLore()){
						String lore = meta.getLore().toString();
						result += " : Lore: " + lore;
					}
					
					if (meta.hasEnchants()){
						Map<Enchantment, Integer> enchantments = meta.getEnchants();
						result += " : Enchants: ";						
						
						 Iterator<Map.Entry<Enchantment, Integer>> it = enchantments.entrySet().iterator();
					        // Each enchantment adds "NAME: Lvl level out of max " with a trailing
					        // space, for example "Lvl 3 out of 5 ".
					        while (it.hasNext()) {
					            Map.Entry<Enchantment, Integer> pairs = it.next();
					            result += pairs.getKey().getName() + ": Lvl " + pairs.getValue() + " out of " + pairs.getKey().getMaxLevel() + " ";					            
					        }						
					}
				}			
			}			
			return result;			
		}
		
		public boolean hasData( MaterialData matData ) {		
			// The data value, e.g. "14" for "WOOL(14)". A value of 0 means there is no data to show.
			String digits = String.valueOf(matData.getData());
		
			// The byte's decimal text is parsed back to an int, so any non-zero value, including a
			// negative byte, counts as data.
			int num = Integer.parseInt(digits);
			
			if (num == 0) {
				return false;
			} else {
				return true;
			}		
		
		}
		
		/**
		 * Returns the data value text at index 0 and the stripped name at index 1; callers rely on
		 * this order.
		 */
		public String[] getData(MaterialData matData) {		
			String digits = String.valueOf(matData.getData());
			String name = remove(matData.toString());
		
		
			String[] dataArray = {digits, name};
			
			return dataArray;		
		}
		
		public String remove(String text) {
			// Strips the parentheses and every digit from 0 through 9 anywhere in the text, so a
			// name containing digits loses them as well.
			text = text.replace("(", "").replace(")", "");
			text = text.replaceAll("1", "").replaceAll("2", "").replaceAll("3", "").replaceAll("4", "").replaceAll("5", "");
			text = text.replaceAll("6", "").replaceAll("7", "").replaceAll("8", "").replaceAll("9", "").replaceAll("0", "");		
			return text;
		}
	
}
