/*
 * Adds a /sethealth command and an inventory selector that set a player's health in whole hearts,
 * with each level guarded by its own permission node. onCommand picks a form by argument count. No
 * arguments prints a hint, one argument sets the sender's own health to a fixed level or opens the
 * selector, and two arguments set a named online player's health to any number. openGUI builds a
 * 27-slot inventory of ten named wool stacks, opens it, and registers a fresh click listener bound
 * to that exact inventory object. The listeners map, keyed by player UUID, links openGUI to the
 * click handler, which looks up its own entry to unregister and remove it after a successful pick.
 */
package me.SelriNor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin instance is registered as a listener itself, and it is also the plugin under which
 * every per-selector listener from openGUI is registered.
 */
public class SetHealth extends JavaPlugin implements Listener{
	public void onEnable(){
		// Only registers this class; the selector clicks are handled by the separate listeners
		// that openGUI registers.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	public void onDisable(){
	}
	/**
	 * Dispatches on the argument count alone, so more than two arguments fall through every branch
	 * silently. Every path returns true, so Bukkit never prints the command's usage text, and each
	 * error is reported by a chat message instead.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Null for the console, which may set another player's health but has none of its own.
		final Player p = sender instanceof Player ? (Player) sender : null;
		//first cmd
		if (cmd.getName().equalsIgnoreCase("sethealth")){
			// With no arguments, players and the console both get only a hint, and no health
			// changes.
			if(args.length == 0 ){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lPlease specify a health"));
				return true;
			}
			//second cmd
			if(args.length == 1){
				// The one-argument forms act on the sender's own health or open an inventory, and
				// both need a Player, so console senders are refused here with the permission
				// message.
				if(p == null){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
					return true;
				}
				// Creative players are refused before the argument is read, so the gui form is
				// also unavailable in creative mode.
				if(p.getGameMode() == GameMode.CREATIVE){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou have to be in &a&lsurvival &c&lto execute that command!"));
					return true;
				}
				// Each level n from 1 to 10 is matched as exact text, case ignored, and needs the
				// permission sethealth.n. The health given is 2 × n because one heart is two
				// health points: "3" sets 6.0 and "10" sets 20.0.
				if(args[0].equalsIgnoreCase("1")){
					if(p.hasPermission("sethealth.1")){
						p.setHealth(2.0);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l1 &9&lheart!"));
						return true;
					}else{
						// A denied level does not return here. Control falls through to the gui
						// test below, which cannot match a digit string, and the method ends with
						// true.
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
					}
				}else if(args[0].equalsIgnoreCase("2")){
					if(p.hasPermission("sethealth.2")){
						p.setHealth(4.0);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l2 &9&lhearts!"));
						return true;
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
					}
				}else if(args[0].equalsIgnoreCase("3")){
					if(p.hasPermission("sethealth.3")){
						p.setHealth(6.0);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l3 &9&lhearts!"));
						return true;
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
					}
				}else if(args[0].equalsIgnoreCase("4")){
					if(p.hasPermission("sethealth.4")){
						p.setHealth(8.0);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l4 &9&lhearts!"));
						return true;
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
					}
				}else if(args[0].equalsIgnoreCase("5")){
					if(p.hasPermission("sethealth.5")){
						p.setHealth(10.0);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l5 &9&lhearts!"));
						return true;
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
					}
				}else if(args[0].equalsIgnoreCase("6")){
					if(p.hasPermission("sethealth.6")){
						p.setHealth(12.0);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l6 &9&lhearts!"));
						return true;
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
					}
				}else if(args[0].equalsIgnoreCase("7")){
					if(p.hasPermission("sethealth.7")){
						p.setHealth(14.0);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l7 &9&lhearts!"));
						return true;
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
					}
				}else if(args[0].equalsIgnoreCase("8")){
					if(p.hasPermission("sethealth.8")){
						p.setHealth(16.0);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l8 &9&lhearts!"));
						return true;
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
					}
				}else if(args[0].equalsIgnoreCase("9")){
					if(p.hasPermission("sethealth.9")){
						p.setHealth(18.0);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l9 &9&lhearts!"));
						return true;
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
					}
				}else if(args[0].equalsIgnoreCase("10")){
					if(p.hasPermission("sethealth.10")){
						// Level 10 sets 20.0, and its message says full instead of naming a heart
						// count.
						p.setHealth(20.0);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health is now full!"));
						return true;
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
					}
				}
				// Checked after the level chain, so it matters only when no level matched. Any
				// other single word, such as "11" or "2.5", produces no message at all.
				if(args[0].equalsIgnoreCase("gui")){
					if(p.hasPermission("sethealth.gui")){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &a&lYou just opened the health selector GUI!"));
						// The title becomes the inventory name shown to the player; the click
						// listener matches by inventory object, not by this title.
						openGUI(p, ChatColor.translateAlternateColorCodes('&', "&aSet&2Health &aSelector"));
					}else{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
					}
				}
			}
			//third cmd
			if(args.length == 2){
				// In the two-argument form the second argument names the target and the first is
				// the health. getPlayer resolves online players, so a name with no online match
				// returns null and ends here.
				Player target = Bukkit.getServer().getPlayer(args[1]);
				if(target == null){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lCould not find player!"));
					return true;
				}
				// The target's state is tested before the sender's permission, so a sender without
				// sethealth.others still sees the not-found and creative messages before being
				// refused.
				if(target.getGameMode() == GameMode.CREATIVE){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth " + ChatColor.GOLD + "" + ChatColor.BOLD + target.getName() + " &c&lIs in &a&lcreative &c&lcannot execute the command!"));
					return true;
				}
				if(!target.isOnline()){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lplayer " + ChatColor.GOLD + target.getName() + "&c&l is not online!"));
					return true;
				}
				// This form has no Player check, so the console can use it. Only sethealth.others
				// is tested, and the sender's own game mode does not matter.
				if(sender.hasPermission("sethealth.others")){
					// The value is passed unchanged to setHealth. Text that is not a number, and a
					// value outside 0 to the target's maximum health, get the hint instead.
					try{
						// Example: "7.5" sets 7.5 health. "abc" makes Double.valueOf throw
						// NumberFormatException, which is a subclass of IllegalArgumentException,
						// so the one catch covers both parse and range failures.
						target.setHealth(Double.valueOf(args[0]));
					}catch(IllegalArgumentException ex){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lPlease specify a health"));
						return true;
					}
					// Both confirmations echo args[0] exactly as typed, so "5" and "5.0" give
					// different text for the same health.
					target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health is now " + ChatColor.GOLD + "" + ChatColor.BOLD + args[0]));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYou have set " + ChatColor.GOLD + "" + ChatColor.BOLD +  target.getName() + " &9&lheath to " + ChatColor.GOLD + ChatColor.BOLD + args[0]));
					return true;
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions to do this!"));
				}
			}
		}
		// Reached by the single-argument paths that did not return: denied levels, the gui form
		// and unmatched words.
		return true;
	}
	/**
	 * Holds the click listener of each player's open selector, keyed by that player's UUID. An
	 * entry is removed after a successful pick, or replaced when the player opens a new selector.
	 */
	HashMap<UUID, Listener> listeners = new HashMap<UUID, Listener>();
	/**
	 * Builds and opens a new selector for p and replaces p's previous click listener. Each call
	 * makes a new Inventory and new item stacks, so every listener is bound to exactly one window
	 * and its own ten stacks.
	 */
	public void openGUI(Player p, String name){
		// A null holder and 27 slots give a three-row view: slots 0–8, 9–17 and 18–26 are the
		// rows.
		Inventory i = Bukkit.createInventory(null, 27, name);
		// All ten stacks share the material and data value 14, so only the name and lore set below
		// tell them apart. isSimilar in the click handler compares these, and two stacks with
		// equal meta would both match one click.
		ItemStack redWool = new ItemStack(Material.WOOL, 1 , (short)14);
		ItemStack redWool2 = new ItemStack(Material.WOOL, 1, (short)14);
		ItemStack redWool3 = new ItemStack(Material.WOOL, 1, (short)14);
		ItemStack redWool4 = new ItemStack(Material.WOOL, 1, (short)14);
		ItemStack redWool5 = new ItemStack(Material.WOOL, 1, (short)14);
		ItemStack redWool6 = new ItemStack(Material.WOOL, 1, (short)14);
		ItemStack redWool7 = new ItemStack(Material.WOOL, 1, (short)14);
		ItemStack redWool8 = new ItemStack(Material.WOOL, 1, (short)14);
		ItemStack redWool9 = new ItemStack(Material.WOOL, 1, (short)14);
		ItemStack redWool10 = new ItemStack(Material.WOOL, 1, (short)14);
		
		// getItemMeta returns a copy, so each edited meta must be written back with setItemMeta
		// before the name and lore show on the stack.
		ItemMeta meta = redWool.getItemMeta();
		meta.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&6Set your health to &c1 heart!")));
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&l1 Heart!"));
		redWool.setItemMeta(meta);
		redWool.setAmount(1);
		
		ItemMeta meta2 = redWool2.getItemMeta();
		meta2.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&6Set your health to &c2 hearts!")));
		meta2.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&l2 Hearts!"));
		redWool2.setItemMeta(meta2);
		redWool2.setAmount(1);
		
		ItemMeta meta3 = redWool3.getItemMeta();
		meta3.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&6Set your health to &c3 hearts!")));
		meta3.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&l3 Hearts!"));
		redWool3.setItemMeta(meta3);
		redWool3.setAmount(1);
		
		ItemMeta meta4 = redWool4.getItemMeta();
		meta4.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&6Set your health to &c4 hearts!")));
		meta4.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&l4 Hearts!"));
		redWool4.setItemMeta(meta4);
		redWool4.setAmount(1);
		
		ItemMeta meta5 = redWool5.getItemMeta();
		meta5.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&6Set your health to &c5 hearts!")));
		meta5.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&l5 Hearts!"));
		redWool5.setItemMeta(meta5);
		redWool5.setAmount(1);
		
		ItemMeta meta6 = redWool6.getItemMeta();
		meta6.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&6Set your health to &c6 hearts!")));
		meta6.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&l6 Hearts!"));
		redWool6.setItemMeta(meta6);
		redWool6.setAmount(1);
		
		ItemMeta meta7 = redWool7.getItemMeta();
		meta7.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&6Set your health to &c7 hearts!")));
		meta7.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&l7 Hearts!"));
		redWool7.setItemMeta(meta7);
		redWool7.setAmount(1);
		
		ItemMeta meta8 = redWool8.getItemMeta();
		meta8.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&6Set your health to &c8 hearts!")));
		meta8.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&l8 Hearts!"));
		redWool8.setItemMeta(meta8);
		redWool8.setAmount(1);
		
		ItemMeta meta9 = redWool9.getItemMeta();
		meta9.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&6Set your health to &c9 hearts!")));
		meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&l9 Hearts!"));
		redWool9.setItemMeta(meta9);
		redWool9.setAmount(1);
		
		ItemMeta meta10 = redWool10.getItemMeta();
		meta10.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&6Set your health to &c10 hearts!")));
		meta10.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&l10 Hearts!"));
		redWool10.setItemMeta(meta10);
		redWool10.setAmount(1);
		
		// The middle row, slots 9 to 17, holds 2 to 10 hearts from left to right. The single heart
		// sits alone at slot 22, the middle of the bottom row (2 × 9 + 4).
		i.setItem(22, redWool);
		i.setItem(9, redWool2);
		i.setItem(10, redWool3);
		i.setItem(11, redWool4);
		i.setItem(12, redWool5);
		i.setItem(13, redWool6);
		i.setItem(14, redWool7);
		i.setItem(15, redWool8);
		i.setItem(16, redWool9);
		i.setItem(17, redWool10);
		
		// Every slot still empty after the wool is placed, 27 − 10 = 17 slots, gets a new pane
		// with data value 11 and a one-space display name. Panes never match a wool stack in
		// isSimilar, so clicking one only gets cancelled.
		for(int g = 0; g < i.getSize(); g++){
			if(i.getItem(g) == null || i.getItem(g).getType() == Material.AIR){
				ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)11);
				ItemMeta itemmeta = item.getItemMeta();
				itemmeta.setDisplayName(" ");
				item.setItemMeta(itemmeta);
				i.setItem(g, item);
			}
		}
		
		// The listener below captures i and the ten stacks, which is why they stay local to this
		// call rather than being fields.
		p.openInventory(i);
		
		// One anonymous listener per openGUI call, holding this call's inventory and wool stacks
		// for its comparisons.
		Listener listener = new Listener(){

			@EventHandler
			public void onClick(InventoryClickEvent e){
				// Every registered listener hears every click on the server, so each one reacts
				// only to the exact Inventory object its own openGUI call created.
				if(!i.equals(e.getInventory())){
					return;
				}
				// Cancelling before any item test stops every click in the window from moving
				// items, panes and wool included. getInventory gives the view's top inventory, so
				// clicks in the player's own inventory below the selector are cancelled too.
				e.setCancelled(true);
				// clicks outside the window have no item
				if(e.getCurrentItem() == null){
					return;
				}
            	// The ten checks run in order with no return after a success. The later checks
            	// cannot match because each stack's name is unique, so at most one branch acts per
            	// click.
            	if(e.getCurrentItem().isSimilar(redWool)){
            		// The permission is tested on the clicker at click time and uses the same
            		// sethealth.n nodes as the command, so the selector grants nothing the command
            		// would refuse.
            		if(e.getWhoClicked().hasPermission("sethealth.1")){
            			e.getWhoClicked().setHealth(2.0);
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l1 &9&lheart!"));
            			e.getWhoClicked().closeInventory();
            			// Unregisters the listener stored under the clicker's UUID, which is this
            			// listener when the clicker opened the window. Removing the entry means
            			// the player's next openGUI finds nothing to unregister.
            			HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
            			listeners.remove(e.getWhoClicked().getUniqueId());
                	}else{
            			// On denial the window stays open and the listener stays registered, so
            			// the player can still pick another level.
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
            			e.setCancelled(true);
            			return;
            		}
            	}
            	if(e.getCurrentItem().isSimilar(redWool2)){
            		if(e.getWhoClicked().hasPermission("sethealth.2")){
            			e.getWhoClicked().setHealth(4.0);
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l2 &9&lhearts!"));
            			e.getWhoClicked().closeInventory();
            			HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
            			listeners.remove(e.getWhoClicked().getUniqueId());
                	}else{
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
            			e.setCancelled(true);
            			return;
            		}
            	}
            	if(e.getCurrentItem().isSimilar(redWool3)){
            		if(e.getWhoClicked().hasPermission("sethealth.3")){
            			e.getWhoClicked().setHealth(6.0);
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l3 &9&lhearts!"));
            			e.getWhoClicked().closeInventory();
            			HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
            			listeners.remove(e.getWhoClicked().getUniqueId());
                	}else{
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
            			e.setCancelled(true);
            			return;
            		}
            	}
            	if(e.getCurrentItem().isSimilar(redWool4)){
            		if(e.getWhoClicked().hasPermission("sethealth.4")){
            			e.getWhoClicked().setHealth(8.0);
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l4 &9&lhearts!"));
            			e.getWhoClicked().closeInventory();
            			HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
            			listeners.remove(e.getWhoClicked().getUniqueId());
                	}else{
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
            			e.setCancelled(true);
            			return;
            		}
            	}
            	if(e.getCurrentItem().isSimilar(redWool5)){
            		if(e.getWhoClicked().hasPermission("sethealth.5")){
            			e.getWhoClicked().setHealth(10.0);
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l5 &9&lhearts!"));
            			e.getWhoClicked().closeInventory();
            			HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
            			listeners.remove(e.getWhoClicked().getUniqueId());
                	}else{
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
            			e.setCancelled(true);
            			return;
            		}
            	}
            	if(e.getCurrentItem().isSimilar(redWool6)){
            		if(e.getWhoClicked().hasPermission("sethealth.6")){
            			e.getWhoClicked().setHealth(12.0);
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l6 &9&lhearts!"));
            			e.getWhoClicked().closeInventory();
            			HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
            			listeners.remove(e.getWhoClicked().getUniqueId());
                	}else{
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
            			e.setCancelled(true);
            			return;
            		}
            	}
            	if(e.getCurrentItem().isSimilar(redWool7)){
            		if(e.getWhoClicked().hasPermission("sethealth.7")){
            			e.getWhoClicked().setHealth(14.0);
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l7 &9&lhearts!"));
            			e.getWhoClicked().closeInventory();
            			HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
            			listeners.remove(e.getWhoClicked().getUniqueId());
                	}else{
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
            			e.setCancelled(true);
            			return;
            		}
            	}
            	if(e.getCurrentItem().isSimilar(redWool8)){
            		if(e.getWhoClicked().hasPermission("sethealth.8")){
            			e.getWhoClicked().setHealth(16.0);
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l8 &9&lhearts!"));
            			e.getWhoClicked().closeInventory();
            			HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
            			listeners.remove(e.getWhoClicked().getUniqueId());
                	}else{
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
            			e.setCancelled(true);
            			return;
            		}
            	}
            	if(e.getCurrentItem().isSimilar(redWool9)){
            		if(e.getWhoClicked().hasPermission("sethealth.9")){
            			e.getWhoClicked().setHealth(18.0);
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&l9 &9&lhearts!"));
            			e.getWhoClicked().closeInventory();
            			HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
            			listeners.remove(e.getWhoClicked().getUniqueId());
                	}else{
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
            			e.setCancelled(true);
            			return;
            		}
            	}
            	// The full-health choice sets 20.0, and its message reads full hearts rather than
            	// a count.
            	if(e.getCurrentItem().isSimilar(redWool10)){
            		if(e.getWhoClicked().hasPermission("sethealth.10")){
            			e.getWhoClicked().setHealth(20.0);
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &9&lYour health has been set to &6&lfull hearts!"));
            			e.getWhoClicked().closeInventory();
            			HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
            			listeners.remove(e.getWhoClicked().getUniqueId());
                	}else{
            			e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lSet&2&lHealth &c&lYou do not have permissions for this!"));
            			e.setCancelled(true);
            			return;
            		}
            	}
			}
			
		};
		// The listener is stored under the opener's UUID before it is registered, so the click
		// handler can find it again with the clicker's UUID. The listener of an earlier selector
		// that was closed without a pick is unregistered first, so they do not pile up.
		if(listeners.containsKey(p.getUniqueId())){
			// Unregistering by the old listener object removes all of that listener's handlers,
			// leaving this player's other windows with no listener of their own.
			HandlerList.unregisterAll(listeners.get(p.getUniqueId()));
		}
		// put replaces any earlier entry for the same player, so the map holds at most one
		// listener per UUID.
		listeners.put(p.getUniqueId(), listener);
		// Once registered under this plugin, the listener receives every InventoryClickEvent on
		// the server until a successful pick, or this player's next openGUI, unregisters it.
		Bukkit.getServer().getPluginManager().registerEvents(listener, this);
	}
}
