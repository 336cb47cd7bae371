/*
 * Turns signs whose first line reads [Heal] or [Feed] into coloured signs, and restores health or
 * hunger when a player right-clicks one. Placing and using each kind of sign are gated by the
 * heal.sign or feed.sign permission. onSignChange writes the formatted first line, and
 * onPlayerInteract recognises a sign only by that exact formatted text.
 */
package me.SelriNor;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

	public class MedicListeners implements Listener{
		
		//MAIN!
		@EventHandler
		public void onSignChange(SignChangeEvent e) {
			// The match ignores case, so a player typing [heal] also creates a heal sign.
			if(e.getLine(0).equalsIgnoreCase("[Heal]")) {
				if(!e.getPlayer().hasPermission("heal.sign")) {
					e.getPlayer().sendMessage(Medic.prefix+""+ChatColor.RED+"You do not have permission to use this");
					return;
				}
				// This exact formatted string is what onPlayerInteract compares against; changing
				// one without the other breaks the sign.
				e.setLine(0, "§7§l[§6§lHeal§7§l]");
				e.setLine(1, "§b§lRight Click");
				e.setLine(2, "§b§lTo get healed!");
			}
			
			if(e.getLine(0).equalsIgnoreCase("[Feed]")) {
				if(!e.getPlayer().hasPermission("feed.sign")) {
					e.getPlayer().sendMessage(Medic.prefix+""+ChatColor.RED+"You do not have permission to use this");
					return;
				}
				e.setLine(0, "§7§l[§6§lFeed§7§l]");
				e.setLine(1, "§b§lRight Click");
				e.setLine(2, "§b§lTo get healed!");
			}
		}
		
		//SIGNS!
		@EventHandler
		public void onPlayerInteract(PlayerInteractEvent e) {
			// Left clicks and clicks on air are ignored, so getClickedBlock below is only reached
			// when a block was clicked.
			if(e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
			if(e.getClickedBlock().getState() instanceof Sign) {
				final Sign s = (Sign) e.getClickedBlock().getState();
				if(s.getLine(0).equalsIgnoreCase("§7§l[§6§lHeal§7§l]")) {
					if(!e.getPlayer().hasPermission("heal.sign")) {
						e.getPlayer().sendMessage(Medic.prefix+""+ChatColor.RED+"You do not have permission to use this");
						return;
					}
					// Unlike the /heal command, this uses the player's maximum health rather than
					// a fixed 20.
					e.getPlayer().setHealth(e.getPlayer().getMaxHealth());
					e.getPlayer().sendMessage(ChatColor.GRAY+""+ChatColor.BOLD+"["+ChatColor.GOLD+""+ChatColor.BOLD+"Heal"+ChatColor.GRAY+""+ChatColor.BOLD+"] "+ChatColor.GREEN+"You were healed!");
				}
				if(s.getLine(0).equalsIgnoreCase("§7§l[§6§lFeed§7§l]")) {
					if(!e.getPlayer().hasPermission("feed.sign")) {
						e.getPlayer().sendMessage(Medic.prefix+""+ChatColor.RED+"You do not have permission to use this");
						return;
					}
					e.getPlayer().setFoodLevel(20);
					e.getPlayer().sendMessage(ChatColor.GRAY+""+ChatColor.BOLD+"["+ChatColor.GOLD+""+ChatColor.BOLD+"Heal"+ChatColor.GRAY+""+ChatColor.BOLD+"] "+ChatColor.GREEN+"You were fed!");
				}
			}
		}
}
