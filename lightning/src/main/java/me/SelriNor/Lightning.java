/*
 * Handles the lightning command. With exactly one argument, "use" strikes a lightning effect at
 * the sending player, and any other argument is treated as a player name to strike if the sender
 * holds lightning.others. Every branch returns true, and problems are reported as colored chat
 * messages.
 */
package me.SelriNor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Lightning extends JavaPlugin {

	public Lightning() {
	}

	@Override
	public void onEnable() {
		
	}

	@Override
	public void onDisable() {
		
	}	
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// The console may strike other players, so only players get a Player reference
		Player p = sender instanceof Player ? (Player) sender : null;
		if(cmd.getName().equalsIgnoreCase("lightning"))
		{
			if(args.length == 0) { sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lLightning &c&lIncorrect Arguments!")); return true; }
			
			else if(args.length > 1) { sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lLightning &c&lIncorrect Arguments!")); return true; }
			
			else if(args[0].equalsIgnoreCase("use"))
			{
				// A console sender has p null and gets the no-permission reply here.
				if(p != null && p.hasPermission("lightning.use"))
				{
					Location l = p.getLocation();
					
					World world = p.getWorld();
					
					// strikeLightningEffect only shows a strike and does not damage the player.
					world.strikeLightningEffect(l);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lLightning &a&lYou have been hit by lightning"));
				
					return true;
				}
				
				else { sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lLightning &c&lYou do not have permission for this!")); return true; }
			}
			
			// A null result means no online player matched the argument.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			
			// The target check runs before the permission check, so a sender without permission
			// who names an offline player gets this reply.
			if(target == null) { sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lLightning&c&l Please specify a player")); return true; }
			
			else if(!sender.hasPermission("lightning.others")) { sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lLightning &c&lYou do not have permssion for this!")); return true; }
			
			else { target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lLightning &a&lYou have been hit by lightning by " + ChatColor.GOLD + ChatColor.BOLD + sender.getName())); sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lLightning &a&lYou have hit " + ChatColor.GOLD + ChatColor.BOLD + target.getName() + " &A&lwith lightning")); 

			Location l = target.getLocation();
			
			World world = target.getWorld();
			
			world.strikeLightningEffect(l);
			return true; }
		}
		// Reached only for commands with another name.
		return true;
	}

}
