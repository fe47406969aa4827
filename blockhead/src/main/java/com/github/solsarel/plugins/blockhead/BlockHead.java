/*
 * A Bukkit plugin that logs its name when enabled and disabled, and puts a block on a player's
 * head when they use the blockhead or bh command. Players with blockhead.name can either name a
 * material or use "hand" to wear one item from the stack they are holding. Players with only
 * blockhead.hand can use just "hand". Every path needs an empty helmet slot.
 */
package com.github.solsarel.plugins.blockhead;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class BlockHead extends JavaPlugin
{
	public static final Logger logger = Logger.getLogger("Minecraft");
	public static BlockHead plugin;
	
	@Override
	public void onDisable()
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " has been disabled!");
	}

	@Override
	public void onEnable()
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Version "+pdfFile.getVersion()+" has been enabled!");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Any other label returns false.
		if(commandLabel.equalsIgnoreCase("blockhead") || commandLabel.equalsIgnoreCase("bh"))
		{
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED+"Only a player can do that.");
				return true;
			}
			Player p = (Player)sender;
			if(p.hasPermission("blockhead.name"))
			{
				// The block is placed only when the helmet slot is empty.
				if (p.getEquipment().getHelmet() == null)
				{
					if(args.length == 1 && args[0].equalsIgnoreCase("hand")) {
						ItemStack armorBlock = p.getItemInHand();
						PlayerInventory pi = p.getInventory();
						// Example: holding 5 stone gives blockAmount 4, so the helmet gets a stack
						// of 1 and the hand keeps 4. Holding a single item gives 0, which clears
						// the hand.
						int blockAmount = armorBlock.getAmount()-1;
						armorBlock.setAmount(1);
						pi.setHelmet(armorBlock);
						p.sendMessage(ChatColor.AQUA+"You're a "+armorBlock.getType().name()+" head!");
						armorBlock.setAmount(blockAmount);
						pi.setItemInHand(blockAmount > 0 ? armorBlock : null);
					}
					else if(args.length == 1)
					{
						// A null result means the argument names no Material.
						Material block = Material.matchMaterial(args[0]);
						if(block != null) {
							// A new single item is created here, so nothing is taken from the
							// player's inventory.
							ItemStack armorBlock = new ItemStack(Material.matchMaterial(args[0]));
							PlayerInventory pi = p.getInventory();
							pi.setHelmet(armorBlock);
							p.sendMessage(ChatColor.AQUA+"You're a "+armorBlock.getType().name()+" head!");
						} else
							p.sendMessage(ChatColor.RED+"That is not a recognized block.");
					}
					else
					{
						// Wrong argument count: let Bukkit show the usage
						return false;
					}
				} else 
					p.sendMessage(ChatColor.RED+"Please remove your current helmet!");
			} else if(p.hasPermission("blockhead.hand")) {
				// Players with only this permission get the permission message for any argument
				// other than "hand".
				if(args.length == 1 && args[0].equalsIgnoreCase("hand")) {
					if (p.getEquipment().getHelmet() == null)
					{
						ItemStack armorBlock = p.getItemInHand();
						PlayerInventory pi = p.getInventory();
						int blockAmount = armorBlock.getAmount()-1;
						armorBlock.setAmount(1);
						pi.setHelmet(armorBlock);
						p.sendMessage(ChatColor.AQUA+"You're a "+armorBlock.getType().name()+" head!");
						armorBlock.setAmount(blockAmount);
						pi.setItemInHand(blockAmount > 0 ? armorBlock : null);
					}
					else{
						p.sendMessage(ChatColor.RED+"Please remove your current helmet!");
					}
				}
				else
					p.sendMessage(ChatColor.RED+"You don't have the required permission.");
			} else {
				p.sendMessage(ChatColor.RED+"You don't have the required permission.");
			}
			// Returning true for every handled case stops Bukkit from also printing the usage
			// text.
			return true;
		}
		else
		{
			return false; 
		}
	}
}
