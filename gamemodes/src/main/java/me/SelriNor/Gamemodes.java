/*
 * Lets players switch their own game mode with the commands gmc, gms, gma and gmsp, each gated by
 * its own permission. Bukkit routes each command this plugin handles into onCommand, which
 * compares the command name against each of the four in turn and, for a permitted player, sends a
 * confirmation and then changes the mode.
 */
package me.SelriNor;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Gamemodes extends JavaPlugin {


	@Override
	public void onEnable() {

		getLogger().info("SwitchGamemodes has started up!");

	}
	
	/**
	 * Each of the four checks runs independently, and at most one can match because the names
	 * differ. Senders that are not players, such as the console, get no reply at all.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if (cmd.getName().equalsIgnoreCase("gmc") && sender instanceof Player){
			Player player = (Player) sender;
			if (player.hasPermission("gm.creative")){
				player.sendMessage(ChatColor.LIGHT_PURPLE+"" + ChatColor.BOLD +"GameModes " + ChatColor.GREEN + "Your gamemode is now" + ChatColor.GOLD + " creative" );
				player.setGameMode(GameMode.CREATIVE);
			} else {
				// The & codes are turned into colour codes, so this denial shows the same pink
				// bold prefix as the success message, followed by red text.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&lGamemodes &cYou do not have permsission to use this command"));
			}

		}
	

		if (cmd.getName().equalsIgnoreCase("gms") && sender instanceof Player){
			Player player = (Player) sender;
			if (player.hasPermission("gm.survival")){
				player.sendMessage(ChatColor.LIGHT_PURPLE+"" + ChatColor.BOLD +"GameModes " + ChatColor.GREEN + "Your gamemode is now" + ChatColor.GOLD + " survival" );
				player.setGameMode(GameMode.SURVIVAL);
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&lGamemodes &cYou do not have permsission to use this command"));
			}

		}
		
		if (cmd.getName().equalsIgnoreCase("gma") && sender instanceof Player){
			Player player = (Player) sender;
			if (player.hasPermission("gm.adventure")){
				player.sendMessage(ChatColor.LIGHT_PURPLE+"" + ChatColor.BOLD +"GameModes " + ChatColor.GREEN + "Your gamemode is now" + ChatColor.GOLD + " adventure" );
				player.setGameMode(GameMode.ADVENTURE);
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&lGamemodes &cYou do not have permsission to use this command"));
			}

		}
		if (cmd.getName().equalsIgnoreCase("gmsp") && sender instanceof Player){
			Player player = (Player) sender;
			if (player.hasPermission("gm.spectator")){
				player.sendMessage(ChatColor.LIGHT_PURPLE+"" + ChatColor.BOLD +"GameModes " + ChatColor.GREEN + "Your gamemode is now" + ChatColor.GOLD + " spectator" );
				player.setGameMode(GameMode.SPECTATOR);
			} else {

				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&lGamemodes &cYou do not have permsission to use this command"));
			}
		

		}

		// Always returning true keeps Bukkit from printing the command's usage text, even when
		// nothing matched or permission was denied.
		return true;
	}
	
			
		

	}
