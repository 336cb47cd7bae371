/*
 * Gives players /heal and /feed commands that restore health or hunger, either for themselves or
 * for a named online player. It also turns on sign-based healing and feeding by registering the
 * listener class when the plugin is enabled. Each command first rejects the console, then checks a
 * per-command permission. After that, the argument count decides whether the sender or a looked-up
 * target is restored.
 */
package me.SelriNor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

	/**
	 * The shared prefix field below is read by the listener class for its denial messages, while
	 * the command replies here build the same bracketed tag inline.
	 */
	public class Medic extends JavaPlugin {
		
		//Prefix
		public static final String prefix = ChatColor.translateAlternateColorCodes('&', "&7&l[&6&lHeal&7&l]");
/*
Use to find other code
|--> MAIN!
|--> HEAL!
|--> FEED!
*/ 
		@Override
		public void onEnable() {
			// Without this registration, the sign handlers in MedicListeners never receive events
			// and signs do nothing.
			Bukkit.getServer().getPluginManager().registerEvents(new MedicListeners(), this);
		}
		
		/**
		 * Every path returns true, so the server never prints the command's usage text, even for
		 * unknown names or failed lookups.
		 */
		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
			//MAIN!
			if(!(sender instanceof Player)) {
				// The console is rejected first because the cast to Player two lines down would
				// fail for any other sender.
				sender.sendMessage(ChatColor.GRAY+""+ChatColor.BOLD+"["+ChatColor.GOLD+""+ChatColor.BOLD+"Heal"+ChatColor.GRAY+""+ChatColor.BOLD+"] "+ChatColor.RED+"The console cannot use Medic!");
				return true;
			}
			Player player = (Player) sender;
			/*|--------------------------------------------------------------------------------*|
				Start of heal command
			  |--------------------------------------------------------------------------------|*/
			//HEAL!
			if(cmd.getName().equalsIgnoreCase("heal")) {
				// The permission is checked before any argument is read, so an unauthorised player
				// learns nothing about the target.
				if(!player.hasPermission("heal.use")) {
					sender.sendMessage(ChatColor.GRAY+""+ChatColor.BOLD+"["+ChatColor.GOLD+""+ChatColor.BOLD+"Heal"+ChatColor.GRAY+""+ChatColor.BOLD+"] "+ChatColor.RED+"You do not have permission to use this command");
					return true;
				}
				// With no arguments the sender heals themself; any extra arguments after the first
				// are ignored.
				if(args.length == 0) {
					player.setHealth(20);
					player.sendMessage(ChatColor.GRAY+""+ChatColor.BOLD+"["+ChatColor.GOLD+""+ChatColor.BOLD+"Heal"+ChatColor.GRAY+""+ChatColor.BOLD+"] "+ChatColor.GREEN+"You have healed yourself!");
					return true;
				}
				// The name lookup returns null when no online player matches, which the next check
				// reports instead of throwing.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					player.sendMessage(ChatColor.GRAY+""+ChatColor.BOLD+"["+ChatColor.GOLD+""+ChatColor.BOLD+"Heal"+ChatColor.GRAY+""+ChatColor.BOLD+"] "+ChatColor.RED+"Could not find player!");
					return true;
				}
				// Health is set to a fixed 20, whereas the heal sign sets it to the player's
				// maximum health.
				target.setHealth(20);
				target.sendMessage(ChatColor.GRAY+""+ChatColor.BOLD+"["+ChatColor.GOLD+""+ChatColor.BOLD+"Heal"+ChatColor.GRAY+""+ChatColor.BOLD+"] "+ChatColor.GREEN+"You have been healed by "+ChatColor.GOLD+""+player.getName());
				player.sendMessage(ChatColor.GRAY+""+ChatColor.BOLD+"["+ChatColor.GOLD+""+ChatColor.BOLD+"Heal"+ChatColor.GRAY+""+ChatColor.BOLD+"] "+ChatColor.GOLD+""+target.getName()+ChatColor.GREEN+" has been healed!");
			}
			/*|--------------------------------------------------------------------------------*|
				Start of feed command
			  |--------------------------------------------------------------------------------|*/
			//FEED!
			if(cmd.getName().equalsIgnoreCase("feed")) {
				// Feeding has its own permission, so a player may hold heal.use without feed.use.
				if(!player.hasPermission("feed.use")) {
					sender.sendMessage(ChatColor.GRAY+""+ChatColor.BOLD+"["+ChatColor.GOLD+""+ChatColor.BOLD+"Heal"+ChatColor.GRAY+""+ChatColor.BOLD+"] "+ChatColor.RED+"You do not have permission to use this command");
					return true;
				}
				if(args.length == 0) {
					// The food level is set to 20, the top of the hunger bar.
					player.setFoodLevel(20);
					player.sendMessage(ChatColor.GRAY+""+ChatColor.BOLD+"["+ChatColor.GOLD+""+ChatColor.BOLD+"Heal"+ChatColor.GRAY+""+ChatColor.BOLD+"] "+ChatColor.GREEN+"You have fed yourself!");
					return true;
				}
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					player.sendMessage(ChatColor.GRAY+""+ChatColor.BOLD+"["+ChatColor.GOLD+""+ChatColor.BOLD+"Heal"+ChatColor.GRAY+""+ChatColor.BOLD+"] "+ChatColor.RED+"Could not find player!");
					return true;
				}
				target.setFoodLevel(20);
				target.sendMessage(ChatColor.GRAY+""+ChatColor.BOLD+"["+ChatColor.GOLD+""+ChatColor.BOLD+"Heal"+ChatColor.GRAY+""+ChatColor.BOLD+"] "+ChatColor.GREEN+"You have been fed by "+ChatColor.GOLD+""+player.getName());
				player.sendMessage(ChatColor.GRAY+""+ChatColor.BOLD+"["+ChatColor.GOLD+""+ChatColor.BOLD+"Heal"+ChatColor.GRAY+""+ChatColor.BOLD+"] "+ChatColor.GOLD+""+target.getName()+ChatColor.GREEN+" has been fed!");
			}
			// This is reached after a successful heal or feed of a target, or when the command
			// name matches neither branch.
			return true;
		}
		
}
