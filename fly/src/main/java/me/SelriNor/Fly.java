/*
 * Handles one chat command: with no argument it prints usage, "on" and "off" set the sender's own
 * permission to fly, "help" lists the subcommands, and any other first argument is looked up as an
 * online player whose flight permission is flipped. Each branch checks its own permission node and
 * returns true, so Bukkit never echoes the command's usage text. Only the first argument is read.
 */
package me.SelriNor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Fly extends JavaPlugin implements CommandExecutor{

    /**
     * No setup is done and no state is kept, so each command works only from its arguments and the
     * server's player data.
     */
    public void onEnable() {
    	
    }
    public void onDisable() {
        
    }
    
    /**
     * Subcommands are matched case-insensitively before any player lookup, so a player named "on",
     * "off" or "help" can't be targeted here.
     */
    public boolean onCommand (CommandSender sender,Command cmd,String commandLabel,String[] args) {
    	// Null when the command comes from the console
    	Player p = sender instanceof Player ? (Player) sender : null;
		// The body is empty, so the steps below run whatever the command's name.
		if(cmd.getName().equalsIgnoreCase("fly")){ 
			
      }
		
		// Without this return, reading args[0] below would throw on an empty array.
		if (args.length == 0) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] &c&lUsage /fly on|off|<player>"));
			return true;
			
		}
		// Only an in-game sender can use "on" or "off", since they change the sender's own flight.
		if(args[0].equalsIgnoreCase("on")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4This command is only runnable in game."));
				return true;
			} else {
				// p is non-null here because non-player senders were sent away just above.
				if(p.hasPermission("fly.on")) {
					p.setAllowFlight(true);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] Your fly has been &a&lenabled"));
					return true;
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] &c&lYou do not have permissions to do this command"));
					return true;
				}
			}
		}
		if(args[0].equalsIgnoreCase("off")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4This command is only runnable in game."));
				return true;
			}
			// Only in-game senders reach this point, since the console case has already returned,
			// so p is non-null.
			if(p.hasPermission("fly.off")) {
				p.setAllowFlight(false);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] Your fly has been &a&ldisabled"));
				return true;
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] &c&lYou do not have permissions to do this command"));
				return true;
			}
		}
		// Unlike on and off, help works from the console because it only checks permission and
		// sends messages to the sender.
		if(args[0].equalsIgnoreCase("help")) {
			if(sender.hasPermission("fly.help")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b---------------&d&l[&2&lFly&d&l] &aPage (1/1)&b---------------"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] &6/fly on: &9Enable your fly!"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] &6/fly off: &9Disable your fly!"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] &6/fly <player>: &9Toggle another players fly!"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b----------------------------------------------"));
				return true;
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] &c&lYou do not have permissions to do this command"));
				return true;
			}
		}

			Player target = Bukkit.getServer().getPlayer(args[0]);
			// Null covers both a word that is no subcommand and a player who is offline, so both
			// get the same arguments message.
			if (target == null) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] &c&lIncorrect arguments please use /fly help to see the list  commands!"));
				return true;
				} 
			
			// The lookup runs first, so a sender without fly.players who types an unknown name
			// sees the arguments error rather than the permission error.
			if(!sender.hasPermission("fly.players")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] &c&lYou do not have permission to perform this command!"));
				return true;
				
			}
			// Worked case: a target not allowed to fly becomes allowed, and both sides are told,
			// each message naming the other.
			if(!target.getAllowFlight()) {
				target.setAllowFlight(true);
				target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] your fly has been enabled by:&6&l " + sender.getName() + "&d&l!"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] You have enabled fly for:&6&l " + target.getName() + "&d&l!"));
				return true;
				} else if(target.getAllowFlight()){
					target.setAllowFlight(false);
					target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] your fly has been disabled by:&6&l " + sender.getName() + "&d&l!"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l[&2&lFly&d&l] You have disabled fly for:&6&l " + target.getName() + "&d&l!"));
					return true;
					} 
		
		
		return true;
    	}
    }
