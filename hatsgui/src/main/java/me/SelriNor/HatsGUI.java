/*
 * Serves the hats command. Its open subcommand builds a 54-slot chest view of block items;
 * clicking one puts that item in the clicker's helmet slot, subject to a per-hat permission node,
 * and the last slot clears the helmet instead. onCommand checks the sender and hats.use, then
 * calls openGUI. openGUI builds the item templates, opens the view and registers an anonymous
 * click listener that closes over that inventory and those templates. The listeners map, keyed by
 * player UUID, is the shared state: openGUI replaces a player's earlier entry, and the handler
 * looks up and unregisters its own entry once a choice is made.
 */
package me.SelriNor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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
 * Plugin main class. It serves /hats open, which shows a chest-style selector of block hats worn
 * in the helmet slot.
 */
public class HatsGUI extends JavaPlugin {
	
 /**
  * Commands declared for this plugin reach onCommand without registering an executor, because
  * JavaPlugin is the default executor. Click listeners are registered per open in openGUI, not
  * here.
  */
 @Override
 public void onEnable() {

 }
	
 /**
  * Nothing is unregistered or cleared here, so the listeners map and any per-player click
  * listeners are left as they are when the plugin stops.
  */
 @Override
 public void onDisable() {
	
 }
	
/**
 * Handles every command declared for this plugin, but only the name hats is acted on. Any other
 * command, and any first argument other than open in any letter case, falls through to the final
 * return with no message sent. The only branch that does anything beyond sending a message is open
 * from a player holding hats.use: it sends a confirmation and then builds and opens the selector.
 */
@Override
public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
// Null for the console, which has no inventory to open the selector in and so gets the
// permission message below.
Player p = sender instanceof Player ? (Player) sender : null;
	// getName() is the command's registered name, not the alias typed, so any alias of hats also
	// ends up here.
	if (cmd.getName().equalsIgnoreCase("hats")) {
			// Checked before args[0] is read; with no arguments only the error message is sent.
			if (args.length == 0) {
				// Sent for /hats with nothing after it. The &c&l after the prefix makes the rest
				// bold red, which is the colour this file uses for every refusal; confirmations
				// use &a&l or &9&l instead.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lHats &c&lIncorrect arguments") );
				return true;
			} else if (args[0].equalsIgnoreCase("open")) {	
				// hats.use gates only opening the selector. Each hat is also checked on click
				// against its own node, and those start with "hat." rather than "hats.".
				if (p != null && p.hasPermission("hats.use")) {
					// Sent to sender, which on this branch is the same object as p, because p is
					// non-null only when sender is a Player.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lHats &a&lYou have opened the hat selector gui!") );
					// The title is passed with raw & codes, because openGUI translates it when it
					// creates the inventory. Each call builds a new inventory and a new listener,
					// so running /hats open twice leaves only the second listener registered for
					// that player.
					openGUI(p,"&e&lHats &a&lSelector");
				} else {
					// Reached by the console, where p is null, and by a player without hats.use.
					// The && short-circuits, so hasPermission is never called on a null p.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lHats &c&lYou do not have permissions for this!") );
				}
			}
		}
	// Returning true on every path, including an unknown subcommand, stops Bukkit from printing
	// the command's usage text.
	return true;
}

/**
 * Maps each player's UUID to the click listener from their latest openGUI call, so the handler can
 * find and unregister its own listener. Entries are removed after an equip or the remove button,
 * and replaced by the player's next openGUI call.
 */
HashMap<UUID, Listener> listeners = new HashMap<>();


/**
 * Builds a 54-slot selector of 53 hats plus a remove button, opens it for p, and registers a
 * listener bound to that one inventory.
 */
public void openGUI(Player p, String name) {
	// 54 slots is six rows of nine, and Bukkit needs a multiple of 9 here. Slots 0 to 53 are all
	// filled below, so there is no free slot for another hat. The holder is null, so the inventory
	// belongs to no block or entity, and the listener recognises it by object reference instead.
	Inventory i = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&', name));
	// Each ItemStack below is a template with three uses: it is placed in the selector, compared
	// with isSimilar in the click handler, and handed to setHelmet when chosen. The one-argument
	// constructor gives an amount of 1 and a data value of 0.
	ItemStack hat1 = new ItemStack(Material.ANVIL);
	// The data value stays at 0, so only the variant with data 0 compares similar to this
	// template. A stack of the same material with another data value would match none of the hat
	// checks.
	ItemStack hat2 = new ItemStack(Material.WOOD);
	// ICE and PACKED_ICE are separate materials, so isSimilar never confuses hat3 and hat4, even
	// though their display names share a word.
	ItemStack hat3 = new ItemStack(Material.ICE);
	ItemStack hat4 = new ItemStack(Material.PACKED_ICE);
	ItemStack hat5 = new ItemStack(Material.STONE);
	ItemStack hat6 = new ItemStack(Material.GRASS);
	ItemStack hat7 = new ItemStack(Material.DIRT);
	ItemStack hat8 = new ItemStack(Material.COBBLESTONE);
	// hat9 fills slot 8, the last of the first row of nine, so the wool hats that follow begin the
	// second row.
	ItemStack hat9 = new ItemStack(Material.CHEST);
	// Damage values 1 to 15 select the wool colour, and they line up with the colour words in the
	// display names set below.
	ItemStack hat10 = new ItemStack(Material.WOOL,1,(short) 1);
	// Every wool hat's slot index is its data value plus 8. For example, hat11 has data 2 and goes
	// into slot 10, and hat10 has data 1 and goes into slot 9.
	ItemStack hat11 = new ItemStack(Material.WOOL,1,(short) 2);
	ItemStack hat12 = new ItemStack(Material.WOOL,1,(short) 3);
	ItemStack hat13 = new ItemStack(Material.WOOL,1,(short) 4);
	ItemStack hat14 = new ItemStack(Material.WOOL,1,(short) 5);
	ItemStack hat15 = new ItemStack(Material.WOOL,1,(short) 6);
	ItemStack hat16 = new ItemStack(Material.WOOL,1,(short) 7);
	ItemStack hat17 = new ItemStack(Material.WOOL,1,(short) 8);
	ItemStack hat18 = new ItemStack(Material.WOOL,1,(short) 9);
	ItemStack hat19 = new ItemStack(Material.WOOL,1,(short) 10);
	ItemStack hat20 = new ItemStack(Material.WOOL,1,(short) 11);
	ItemStack hat21 = new ItemStack(Material.WOOL,1,(short) 12);
	ItemStack hat22 = new ItemStack(Material.WOOL,1,(short) 13);
	ItemStack hat23 = new ItemStack(Material.WOOL,1,(short) 14);
	// Data 15 is the top of the wool range. Values 1 to 15 give fifteen wool hats, hat10 through
	// hat24, filling slots 9 to 23. No template uses wool with data 0.
	ItemStack hat24 = new ItemStack(Material.WOOL,1,(short) 15);
	// Non-wool blocks resume here. hat25 goes into slot 24, which is the seventh slot of the third
	// row: 24 / 9 = 2 and 24 % 9 = 6, counting from zero.
	ItemStack hat25 = new ItemStack(Material.BEDROCK);
	ItemStack hat26 = new ItemStack(Material.GLOWSTONE);
	ItemStack hat27 = new ItemStack(Material.BEACON);
	ItemStack hat28 = new ItemStack(Material.BOOKSHELF);
	ItemStack hat29 = new ItemStack(Material.COAL_BLOCK);
	ItemStack hat30 = new ItemStack(Material.IRON_BLOCK);
	ItemStack hat31 = new ItemStack(Material.DIAMOND_BLOCK);
	ItemStack hat32 = new ItemStack(Material.EMERALD_BLOCK);
	ItemStack hat33 = new ItemStack(Material.TNT);
	ItemStack hat34 = new ItemStack(Material.CACTUS);
	ItemStack hat35 = new ItemStack(Material.GLASS);
	ItemStack hat36 = new ItemStack(Material.BRICK);
	ItemStack hat37 = new ItemStack(Material.PUMPKIN);
	ItemStack hat38 = new ItemStack(Material.SAND);
	ItemStack hat39 = new ItemStack(Material.SANDSTONE);
	ItemStack hat40 = new ItemStack(Material.WORKBENCH);
	ItemStack hat41 = new ItemStack(Material.ENDER_CHEST);
	ItemStack hat42 = new ItemStack(Material.SPONGE);
	ItemStack hat43 = new ItemStack(Material.JUKEBOX);
	ItemStack hat44 = new ItemStack(Material.FURNACE);
	ItemStack hat45 = new ItemStack(Material.GOLD_ORE);
	ItemStack hat46 = new ItemStack(Material.IRON_ORE);
	ItemStack hat47 = new ItemStack(Material.DIAMOND_ORE);
	ItemStack hat48 = new ItemStack(Material.COAL_ORE);
	// Like the other single-argument templates, this log has data value 0, so a log of another
	// data value held by the player is not recognised as this hat.
	ItemStack hat49 = new ItemStack(Material.LOG);
	// This banner keeps data value 0. It shares Material.BANNER with hat53, so the isSimilar check
	// for each must fail on the other's stack; the different data value alone already separates
	// them.
	ItemStack hat50 = new ItemStack(Material.BANNER);
	ItemStack hat51 = new ItemStack(Material.CLAY);
	ItemStack hat52 = new ItemStack(Material.ENDER_STONE);
	// Same material as hat50; the data value 4 and the different meta are what keep isSimilar from
	// confusing the two.
	ItemStack hat53 = new ItemStack(Material.BANNER, 1, (short) 4);
	// The barrier is the remove button, not a hat. The click handler never passes it to setHelmet;
	// clicking it only clears the head slot.
	ItemStack hat54 = new ItemStack(Material.BARRIER);
	// Each template gets a display name and a one-line lore. translateAlternateColorCodes turns
	// each & code into the section-sign code the client renders, so "&e&lHats" shows as bold
	// yellow. This text is part of what isSimilar matches in the click handler, so editing it
	// changes what counts as this hat.
	ItemMeta meta1 = hat1.getItemMeta();
	// Arrays.asList wraps the single translated string, so the lore is a list of one line; adding
	// a second element would show a second lore line under the name.
	meta1.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome anvil hat!")));
	// The display name is the title shown in the selector and on the worn hat. The handler's
	// isSimilar test compares it character for character, colour codes included.
	meta1.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lAnvil Hat"));
	// getItemMeta hands back a copy of the stack's meta, so the lore and name set above reach hat1
	// only through this call. Without it the template would stay plain, and every plain anvil
	// stack would match it.
	hat1.setItemMeta(meta1);
	hat1.setAmount(1);
	ItemMeta meta2 = hat2.getItemMeta();
	meta2.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome wood plank hat!")));
	meta2.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lPlank Hat"));
	hat2.setItemMeta(meta2);
	hat2.setAmount(1);
	ItemMeta meta3 = hat3.getItemMeta();
	meta3.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome ice hat!")));
	meta3.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lIce Hat"));
	hat3.setItemMeta(meta3);
	hat3.setAmount(1);
	ItemMeta meta4 = hat4.getItemMeta();
	meta4.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome packed ice hat!")));
	meta4.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lPacked Ice Hat"));
	hat4.setItemMeta(meta4);
	hat4.setAmount(1);
	ItemMeta meta5 = hat5.getItemMeta();
	meta5.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome stone hat!")));
	meta5.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lStone Hat"));
	hat5.setItemMeta(meta5);
	hat5.setAmount(1);
	ItemMeta meta6 = hat6.getItemMeta();
	meta6.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome grass hat!")));
	meta6.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lGrass Hat"));
	hat6.setItemMeta(meta6);
	hat6.setAmount(1);
	ItemMeta meta7 = hat7.getItemMeta();
	meta7.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome dirt hat!")));
	meta7.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lDirt Hat"));
	hat7.setItemMeta(meta7);
	hat7.setAmount(1);
	ItemMeta meta8 = hat8.getItemMeta();
	meta8.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome cobblestone hat!")));
	// The capital S in CobbleStone is part of the exact text isSimilar compares. Display text and
	// permission nodes are independent, so the node for this hat stays the lowercase
	// hat.cobblestone.
	meta8.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lCobbleStone Hat"));
	hat8.setItemMeta(meta8);
	hat8.setAmount(1);
	ItemMeta meta9 = hat9.getItemMeta();
	meta9.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome chest hat!")));
	meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lChest Hat"));
	hat9.setItemMeta(meta9);
	hat9.setAmount(1);
	ItemMeta meta10 = hat10.getItemMeta();
	meta10.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome orange wool hat!")));
	// The colour word in the name is only text. The block's colour comes from the data value given
	// when hat10 was created.
	meta10.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lOrange Wool Hat"));
	hat10.setItemMeta(meta10);
	hat10.setAmount(1);
	ItemMeta meta11 = hat11.getItemMeta();
	meta11.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome magenta wool hat!")));
	meta11.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lMagenta Wool Hat"));
	hat11.setItemMeta(meta11);
	hat11.setAmount(1);
	ItemMeta meta12 = hat12.getItemMeta();
	meta12.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome light blue wool hat!")));
	meta12.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lLight Blue Wool Hat"));
	hat12.setItemMeta(meta12);
	hat12.setAmount(1);
	ItemMeta meta13 = hat13.getItemMeta();
	meta13.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome yellow wool hat!")));
	meta13.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lYellow Wool Hat"));
	hat13.setItemMeta(meta13);
	hat13.setAmount(1);
	ItemMeta meta14 = hat14.getItemMeta();
	meta14.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome lime wool hat!")));
	meta14.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lLime Wool Hat"));
	hat14.setItemMeta(meta14);
	hat14.setAmount(1);
	ItemMeta meta15 = hat15.getItemMeta();
	meta15.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome pink wool hat!")));
	meta15.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lPink Wool Hat"));
	hat15.setItemMeta(meta15);
	hat15.setAmount(1);
	ItemMeta meta16 = hat16.getItemMeta();
	meta16.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome gray wool hat!")));
	meta16.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lGray Wool Hat"));
	hat16.setItemMeta(meta16);
	hat16.setAmount(1);
	ItemMeta meta17 = hat17.getItemMeta();
	meta17.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome light gray wool hat!")));
	meta17.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lLight Gray Wool Hat"));
	hat17.setItemMeta(meta17);
	hat17.setAmount(1);
	ItemMeta meta18 = hat18.getItemMeta();
	meta18.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome cyan wool hat!")));
	meta18.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lCyan Wool Hat"));
	hat18.setItemMeta(meta18);
	hat18.setAmount(1);
	ItemMeta meta19 = hat19.getItemMeta();
	meta19.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome purple wool hat!")));
	meta19.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lPurple Wool  Hat"));
	hat19.setItemMeta(meta19);
	hat19.setAmount(1);
	ItemMeta meta20 = hat20.getItemMeta();
	meta20.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome blue wool hat!")));
	meta20.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lBlue Wool Hat"));
	hat20.setItemMeta(meta20);
	hat20.setAmount(1);
	ItemMeta meta21 = hat21.getItemMeta();
	meta21.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome brown wool hat!")));
	meta21.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lBrown Wool Hat"));
	hat21.setItemMeta(meta21);
	hat21.setAmount(1);
	ItemMeta meta22 = hat22.getItemMeta();
	meta22.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome drak green wool hat!")));
	meta22.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lDark Green Wool Hat"));
	hat22.setItemMeta(meta22);
	hat22.setAmount(1);
	ItemMeta meta23 = hat23.getItemMeta();
	meta23.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome red wool hat!")));
	meta23.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lRed Wool Hat"));
	hat23.setItemMeta(meta23);
	hat23.setAmount(1);
	ItemMeta meta24 = hat24.getItemMeta();
	meta24.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome black wool hat!")));
	meta24.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lBlack Wool Hat"));
	hat24.setItemMeta(meta24);
	hat24.setAmount(1);
	ItemMeta meta25 = hat25.getItemMeta();
	meta25.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome bedrock hat!")));
	meta25.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lBedrock Hat"));
	hat25.setItemMeta(meta25);
	hat25.setAmount(1);
	ItemMeta meta26 = hat26.getItemMeta();
	meta26.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome glowstone hat!")));
	meta26.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lGlowstone Hat"));
	hat26.setItemMeta(meta26);
	hat26.setAmount(1);
	ItemMeta meta27 = hat27.getItemMeta();
	meta27.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome beacon hat!")));
	meta27.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lBeacon Hat"));
	hat27.setItemMeta(meta27);
	hat27.setAmount(1);
	ItemMeta meta28 = hat28.getItemMeta();
	meta28.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome bookshelf hat!")));
	meta28.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lBookShelf Hat"));
	hat28.setItemMeta(meta28);
	hat28.setAmount(1);
	ItemMeta meta29 = hat29.getItemMeta();
	meta29.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome coal block hat!")));
	meta29.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lCoal Block Hat"));
	hat29.setItemMeta(meta29);
	hat29.setAmount(1);
	ItemMeta meta30 = hat30.getItemMeta();
	meta30.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome iron block hat!")));
	meta30.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lIron Block Hat"));
	hat30.setItemMeta(meta30);
	hat30.setAmount(1);
	ItemMeta meta31 = hat31.getItemMeta();
	meta31.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome diamond block hat!")));
	meta31.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lDiamond Block Hat"));
	hat31.setItemMeta(meta31);
	hat31.setAmount(1);
	ItemMeta meta32 = hat32.getItemMeta();
	meta32.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome emerald block hat!")));
	meta32.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lEmerald Block Hat"));
	hat32.setItemMeta(meta32);
	hat32.setAmount(1);
	ItemMeta meta33 = hat33.getItemMeta();
	meta33.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome tnt hat!")));
	meta33.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lTNT Hat"));
	hat33.setItemMeta(meta33);
	hat33.setAmount(1);
	ItemMeta meta34 = hat34.getItemMeta();
	meta34.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome cactus hat!")));
	meta34.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lCactus Hat"));
	hat34.setItemMeta(meta34);
	hat34.setAmount(1);
	ItemMeta meta35 = hat35.getItemMeta();
	meta35.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome glass hat!")));
	meta35.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lGlass Hat"));
	hat35.setItemMeta(meta35);
	hat35.setAmount(1);
	ItemMeta meta36 = hat36.getItemMeta();
	meta36.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome brick hat!")));
	meta36.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lBrick Hat"));
	hat36.setItemMeta(meta36);
	hat36.setAmount(1);
	ItemMeta meta37 = hat37.getItemMeta();
	meta37.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome pumpkin hat!")));
	meta37.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lPumpkin Hat"));
	hat37.setItemMeta(meta37);
	hat37.setAmount(1);
	ItemMeta meta38 = hat38.getItemMeta();
	meta38.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome sand hat!")));
	meta38.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lSand Hat"));
	hat38.setItemMeta(meta38);
	hat38.setAmount(1);
	ItemMeta meta39 = hat39.getItemMeta();
	meta39.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome sandstone hat!")));
	meta39.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lSandStone Hat"));
	hat39.setItemMeta(meta39);
	hat39.setAmount(1);
	ItemMeta meta40 = hat40.getItemMeta();
	meta40.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome crafting table hat!")));
	meta40.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lCrafting Table Hat"));
	hat40.setItemMeta(meta40);
	hat40.setAmount(1);
	ItemMeta meta41 = hat41.getItemMeta();
	meta41.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome ender chest hat!")));
	meta41.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lEnder Chest Hat"));
	hat41.setItemMeta(meta41);
	hat41.setAmount(1);
	ItemMeta meta42 = hat42.getItemMeta();
	meta42.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome sponge hat!")));
	meta42.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lSponge Hat"));
	hat42.setItemMeta(meta42);
	hat42.setAmount(1);
	ItemMeta meta43 = hat43.getItemMeta();
	meta43.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome jukebox hat!")));
	meta43.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lJukeBox Hat"));
	hat43.setItemMeta(meta43);
	hat43.setAmount(1);
	ItemMeta meta44 = hat44.getItemMeta();
	meta44.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome furnace hat!")));
	meta44.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lFurnace Hat"));
	hat44.setItemMeta(meta44);
	hat44.setAmount(1);
	ItemMeta meta45 = hat45.getItemMeta();
	meta45.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome gold ore hat!")));
	meta45.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lGold Ore Hat"));
	hat45.setItemMeta(meta45);
	hat45.setAmount(1);
	ItemMeta meta46 = hat46.getItemMeta();
	meta46.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome iron ore hat!")));
	meta46.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lIron Ore Hat"));
	hat46.setItemMeta(meta46);
	hat46.setAmount(1);
	ItemMeta meta47 = hat47.getItemMeta();
	meta47.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome diamond ore hat!")));
	meta47.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lDiamond Ore Hat"));
	hat47.setItemMeta(meta47);
	hat47.setAmount(1);
	ItemMeta meta48 = hat48.getItemMeta();
	meta48.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome coal ore hat!")));
	meta48.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lCoal Ore Hat"));
	hat48.setItemMeta(meta48);
	hat48.setAmount(1);
	ItemMeta meta49 = hat49.getItemMeta();
	meta49.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lhave the awesome log hat!")));
	meta49.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lLog Hat"));
	hat49.setItemMeta(meta49);
	hat49.setAmount(1);
	ItemMeta meta50 = hat50.getItemMeta();
	meta50.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats  &a&lhave the awesome banner hat!")));
	meta50.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lBanner Hat"));
	hat50.setItemMeta(meta50);
	hat50.setAmount(1);
	ItemMeta meta51 = hat51.getItemMeta();
	meta51.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats  &a&lhave the awesome clay hat!")));
	meta51.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lClay Hat"));
	hat51.setItemMeta(meta51);
	hat51.setAmount(1);
	ItemMeta meta52 = hat52.getItemMeta();
	meta52.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats  &a&lhave the awesome end stone hat!")));
	meta52.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lEnd Stone Hat"));
	hat52.setItemMeta(meta52);
	hat52.setAmount(1);
	ItemMeta meta53 = hat53.getItemMeta();
	meta53.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats  &a&lhave the awesome blue banner hat!")));
	// This name and lore stay on the data-4 banner when it is worn, because setHelmet receives the
	// template itself, so hovering over the helmet shows the same text as in the selector.
	meta53.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lBlue Banner Hat"));
	hat53.setItemMeta(meta53);
	hat53.setAmount(1);
	ItemMeta meta54 = hat54.getItemMeta();
	meta54.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&e&lHats  &a&lclick this to remove your hat!")));
	// The remove button is matched by isSimilar like the hats, so editing this name or its lore
	// changes what the handler recognises as the button.
	meta54.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&e&lHats &a&lRemove Hat"));
	hat54.setItemMeta(meta54);
	hat54.setAmount(1);
	// Each slot index is the hat number minus one. hat54, the remove button, lands in slot 53, the
	// bottom-right corner.
	i.setItem(0, hat1);
	// Slots count left to right and then down. Slot n is in row n / 9 and column n % 9, counting
	// from zero, so slot 1 is the second column of the top row.
	i.setItem(1, hat2);
	i.setItem(2, hat3);
	i.setItem(3, hat4);
	i.setItem(4, hat5);
	i.setItem(5, hat6);
	i.setItem(6, hat7);
	i.setItem(7, hat8);
	i.setItem(8, hat9);
	// Slot 9 starts the second row: 9 / 9 = 1 and 9 % 9 = 0. This places the first wool hat at the
	// left edge.
	i.setItem(9, hat10);
	i.setItem(10, hat11);
	i.setItem(11, hat12);
	i.setItem(12, hat13);
	i.setItem(13, hat14);
	i.setItem(14, hat15);
	i.setItem(15, hat16);
	i.setItem(16, hat17);
	i.setItem(17, hat18);
	i.setItem(18, hat19);
	i.setItem(19, hat20);
	i.setItem(20, hat21);
	i.setItem(21, hat22);
	i.setItem(22, hat23);
	i.setItem(23, hat24);
	i.setItem(24, hat25);
	i.setItem(25, hat26);
	i.setItem(26, hat27);
	i.setItem(27, hat28);
	i.setItem(28, hat29);
	i.setItem(29, hat30);
	i.setItem(30, hat31);
	i.setItem(31, hat32);
	i.setItem(32, hat33);
	i.setItem(33, hat34);
	i.setItem(34, hat35);
	i.setItem(35, hat36);
	i.setItem(36, hat37);
	i.setItem(37, hat38);
	i.setItem(38, hat39);
	i.setItem(39, hat40);
	i.setItem(40, hat41);
	i.setItem(41, hat42);
	i.setItem(42, hat43);
	i.setItem(43, hat44);
	i.setItem(44, hat45);
	i.setItem(45, hat46);
	i.setItem(46, hat47);
	i.setItem(47, hat48);
	i.setItem(48, hat49);
	// hat50 goes into slot 49. Since 49 / 9 = 5 and 49 % 9 = 4, that is the sixth row, fifth
	// column when counting from one.
	i.setItem(49, hat50);
	i.setItem(50, hat51);
	i.setItem(51, hat52);
	i.setItem(52, hat53);
	i.setItem(53, hat54);
	
	// The view opens before the listener below is built and registered. All of these steps run
	// inside this one call, so the listener is in place by the time openGUI returns.
	p.openInventory(i);
	
	// Handles clicks for one opened selector. It cancels every click in the view, then equips the
	// clicked hat if the clicker has that hat's node, or clears the helmet for the last slot. It
	// captures i and hat1..hat54, so it compares against the very stacks placed in the slots.
	Listener listener = new Listener() {
		
		 // registerEvents finds onClick through this annotation and its single InventoryClickEvent
		 // parameter; without the annotation the method is never called. No priority is given, so
		 // it runs at the default NORMAL priority.
		 @EventHandler
		 public void onClick(InventoryClickEvent e) {
				// Every registered listener hears every click on the server, so each one reacts
				// only to the exact Inventory object its own openGUI call created. Because each
				// call makes a fresh inventory, two players' selectors, or two openings by one
				// player, never share a match. e.getInventory() is the top inventory of the
				// clicked view, so clicks in the player's own inventory while the selector is open
				// also pass this check.
				if (!i.equals(e.getInventory())) {
					// Clicks in any other inventory, including another player's selector, pass
					// through untouched. Only this listener's own view gets cancelled below.
					return;
				}
				// Cancelled before any other test, so no click in this view can move an item out
				// of the selector or into it. This holds whether or not the item is a hat and
				// whether or not the player has the permission.
				e.setCancelled(true);
				// Clicks outside the inventory window have no item
				if (e.getCurrentItem() == null) {
					// Returning here also skips the helmet give-back at the end, so a click on no
					// item never changes the head slot.
					return;
				}
				// The helmet worn before this click. If a hat below replaces it or the remove button
				// clears it, and it is not one of this selector's hats, it is given back at the end.
				ItemStack worn = e.getWhoClicked().getInventory().getHelmet();
			 
				// isSimilar compares material, data value and item meta but not amount, so a hat
				// is recognised by its material together with its exact display name and lore.
				// These checks are separate ifs, not else-ifs, so every template must stay
				// distinct on those points; two templates that compared similar would both run on
				// one click.
				if (e.getCurrentItem().isSimilar(hat1)) {
					// The permission is checked only after the item has matched, so each hat has
					// its own node, here hat.anvil. A player with hats.use but none of the hat
					// nodes can open the selector and still equip nothing.
					if (e.getWhoClicked().hasPermission("hat.anvil")) {
						// The template stack itself is passed to setHelmet, so the worn hat shows
						// the same display name and lore as the selector item.
						e.getWhoClicked().getInventory().setHelmet(hat1);
					} else {
						// A denied click leaves the selector open and the listener registered, so
						// the player can still pick another hat. The cancel above already keeps
						// the item in its slot.
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 // Returning here skips the give-back step at the end. The helmet was not
						 // changed on this path, so there is nothing to return.
						 return;
					}
					// Confirmations use &9&l, bold blue, while the message sent on opening uses
					// &a&l, bold green.
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the anvil hat!"));
					// The view is closed before the listener is unregistered. closeInventory
					// raises its own close event, which this listener does not handle.
					e.getWhoClicked().closeInventory();
					// The map lookup must run before the remove on the next line; swapping them
					// would pass null instead of this listener. Unregistering is what stops this
					// listener from getting further clicks, and it happens after an equip or the
					// remove button, or when the player opens a new selector.
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					// After the unregister, the remaining isSimilar checks in this same call still
					// run. None of them match the anvil template's stack, so they do nothing, and
					// control reaches the give-back step.
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				// Each block below repeats the hat1 pattern with its own template, node and
				// messages. A new hat needs a template, a setItem call and a block like this one.
				if (e.getCurrentItem().isSimilar(hat2)) {
					// The node is hat.plank, not a name taken from the WOOD material. It must be
					// granted exactly as written.
					if (e.getWhoClicked().hasPermission("hat.plank")) {
						// setHelmet replaces the head slot outright and does not move the previous
						// item anywhere. That is why worn, read before the checks, is handled at
						// the end of the handler.
						e.getWhoClicked().getInventory().setHelmet(hat2);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					// The message says wood plank while the display name says Plank Hat. Only the
					// display name and lore take part in matching, so this message can change
					// freely.
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the wood plank hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat3)) {
					if (e.getWhoClicked().hasPermission("hat.ice")) {
						e.getWhoClicked().getInventory().setHelmet(hat3);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the ice hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat4)) {
					// hat.packedice joins the two words with no dot, while the wool and ore nodes
					// put a dot between words, as in hat.orange.wool.
					if (e.getWhoClicked().hasPermission("hat.packedice")) {
						e.getWhoClicked().getInventory().setHelmet(hat4);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the packed ice hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat5)) {
					if (e.getWhoClicked().hasPermission("hat.stone")) {
						e.getWhoClicked().getInventory().setHelmet(hat5);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the stone hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat6)) {
					if (e.getWhoClicked().hasPermission("hat.grass")) {
						e.getWhoClicked().getInventory().setHelmet(hat6);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the grass hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat7)) {
					if (e.getWhoClicked().hasPermission("hat.dirt")) {
						e.getWhoClicked().getInventory().setHelmet(hat7);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the dirt hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat8)) {
					if (e.getWhoClicked().hasPermission("hat.cobblestone")) {
						e.getWhoClicked().getInventory().setHelmet(hat8);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the cobblestone hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat9)) {
					if (e.getWhoClicked().hasPermission("hat.chest")) {
						e.getWhoClicked().getInventory().setHelmet(hat9);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the chest hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat10)) {
					// Wool nodes put the colour first and the block second. The orange template,
					// with data value 1, therefore needs hat.orange.wool.
					if (e.getWhoClicked().hasPermission("hat.orange.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat10);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the orange wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat11)) {
					if (e.getWhoClicked().hasPermission("hat.magenta.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat11);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the magenta wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat12)) {
					// Light blue is written as one word in the node, hat.lightblue.wool, and light
					// gray follows the same rule below with hat.lightgray.wool.
					if (e.getWhoClicked().hasPermission("hat.lightblue.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat12);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the light blue wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat13)) {
					if (e.getWhoClicked().hasPermission("hat.yellow.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat13);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the yellow wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat14)) {
					if (e.getWhoClicked().hasPermission("hat.lime.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat14);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the lime wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat15)) {
					if (e.getWhoClicked().hasPermission("hat.pink.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat15);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the pink wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat16)) {
					if (e.getWhoClicked().hasPermission("hat.gray.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat16);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the gray wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat17)) {
					if (e.getWhoClicked().hasPermission("hat.lightgray.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat17);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the light gray wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat18)) {
					if (e.getWhoClicked().hasPermission("hat.cyan.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat18);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the cyan wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat19)) {
					if (e.getWhoClicked().hasPermission("hat.purple.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat19);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the purple wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat20)) {
					if (e.getWhoClicked().hasPermission("hat.blue.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat20);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the blue wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat21)) {
					if (e.getWhoClicked().hasPermission("hat.brown.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat21);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the brown wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat22)) {
					// The node checked for the data-13 template is hat.green.wool. A node that
					// spells out dark in any form does not unlock it.
					if (e.getWhoClicked().hasPermission("hat.green.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat22);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the green wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat23)) {
					if (e.getWhoClicked().hasPermission("hat.red.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat23);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the red wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat24)) {
					if (e.getWhoClicked().hasPermission("hat.black.wool")) {
						e.getWhoClicked().getInventory().setHelmet(hat24);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the black wool hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat25)) {
					if (e.getWhoClicked().hasPermission("hat.bedrock")) {
						e.getWhoClicked().getInventory().setHelmet(hat25);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the bedrock hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat26)) {
					if (e.getWhoClicked().hasPermission("hat.glowstone")) {
						e.getWhoClicked().getInventory().setHelmet(hat26);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the glowstone hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat27)) {
					if (e.getWhoClicked().hasPermission("hat.beacon")) {
						e.getWhoClicked().getInventory().setHelmet(hat27);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the beacon hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat28)) {
					if (e.getWhoClicked().hasPermission("hat.bookshelf")) {
						e.getWhoClicked().getInventory().setHelmet(hat28);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the bookshelf hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat29)) {
					// Block materials follow hat.<name>.block, so the coal, iron, diamond and
					// emerald blocks need hat.coal.block, hat.iron.block, hat.diamond.block and
					// hat.emerald.block.
					if (e.getWhoClicked().hasPermission("hat.coal.block")) {
						e.getWhoClicked().getInventory().setHelmet(hat29);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the coal block hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat30)) {
					if (e.getWhoClicked().hasPermission("hat.iron.block")) {
						e.getWhoClicked().getInventory().setHelmet(hat30);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the iron block hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat31)) {
					if (e.getWhoClicked().hasPermission("hat.diamond.block")) {
						e.getWhoClicked().getInventory().setHelmet(hat31);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the diamond block hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat32)) {
					if (e.getWhoClicked().hasPermission("hat.emerald.block")) {
						e.getWhoClicked().getInventory().setHelmet(hat32);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the emerald block hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat33)) {
					if (e.getWhoClicked().hasPermission("hat.tnt")) {
						e.getWhoClicked().getInventory().setHelmet(hat33);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the tnt hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat34)) {
					if (e.getWhoClicked().hasPermission("hat.cactus")) {
						e.getWhoClicked().getInventory().setHelmet(hat34);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the cactus hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat35)) {
					if (e.getWhoClicked().hasPermission("hat.glass")) {
						e.getWhoClicked().getInventory().setHelmet(hat35);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the glass hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat36)) {
					if (e.getWhoClicked().hasPermission("hat.brick")) {
						e.getWhoClicked().getInventory().setHelmet(hat36);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the brick hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat37)) {
					if (e.getWhoClicked().hasPermission("hat.pumpkin")) {
						e.getWhoClicked().getInventory().setHelmet(hat37);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the pumpkin hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat38)) {
					if (e.getWhoClicked().hasPermission("hat.sand")) {
						e.getWhoClicked().getInventory().setHelmet(hat38);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the sand hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat39)) {
					if (e.getWhoClicked().hasPermission("hat.sandstone")) {
						e.getWhoClicked().getInventory().setHelmet(hat39);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the sandstone hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat40)) {
					// hat.craftingtable follows the display name, not the WORKBENCH material name,
					// and joins both words with no dot.
					if (e.getWhoClicked().hasPermission("hat.craftingtable")) {
						e.getWhoClicked().getInventory().setHelmet(hat40);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the crafting table hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat41)) {
					// hat.ender.chest puts a dot between its words, unlike hat.endstone further
					// down, which has none.
					if (e.getWhoClicked().hasPermission("hat.ender.chest")) {
						e.getWhoClicked().getInventory().setHelmet(hat41);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the ender chest hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat42)) {
					if (e.getWhoClicked().hasPermission("hat.sponge")) {
						e.getWhoClicked().getInventory().setHelmet(hat42);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the sponge hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat43)) {
					if (e.getWhoClicked().hasPermission("hat.jukebox")) {
						e.getWhoClicked().getInventory().setHelmet(hat43);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the jukebox hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat44)) {
					if (e.getWhoClicked().hasPermission("hat.furnace")) {
						e.getWhoClicked().getInventory().setHelmet(hat44);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the furnace hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat45)) {
					// Ore nodes follow hat.<name>.ore: gold here, then iron, diamond and coal in
					// the next three blocks.
					if (e.getWhoClicked().hasPermission("hat.gold.ore")) {
						e.getWhoClicked().getInventory().setHelmet(hat45);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the gold ore hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat46)) {
					if (e.getWhoClicked().hasPermission("hat.iron.ore")) {
						e.getWhoClicked().getInventory().setHelmet(hat46);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the iron ore hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat47)) {
					if (e.getWhoClicked().hasPermission("hat.diamond.ore")) {
						e.getWhoClicked().getInventory().setHelmet(hat47);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the diamond ore hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat48)) {
					if (e.getWhoClicked().hasPermission("hat.coal.ore")) {
						e.getWhoClicked().getInventory().setHelmet(hat48);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the coal ore hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat49)) {
					if (e.getWhoClicked().hasPermission("hat.log")) {
						e.getWhoClicked().getInventory().setHelmet(hat49);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the log hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat50)) {
					// The two banners have separate nodes: this data-0 one needs hat.banner and
					// the data-4 one needs hat.blue.banner. Holding one node does not grant the
					// other banner.
					if (e.getWhoClicked().hasPermission("hat.banner")) {
						e.getWhoClicked().getInventory().setHelmet(hat50);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the banner hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat51)) {
					if (e.getWhoClicked().hasPermission("hat.clay")) {
						e.getWhoClicked().getInventory().setHelmet(hat51);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the clay hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat52)) {
					// hat.endstone has no dot, although the display name writes End Stone as two
					// words.
					if (e.getWhoClicked().hasPermission("hat.endstone")) {
						e.getWhoClicked().getInventory().setHelmet(hat52);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the end stone hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				if (e.getCurrentItem().isSimilar(hat53)) {
					if (e.getWhoClicked().hasPermission("hat.blue.banner")) {
						// The worn banner keeps data value 4 and this template's meta. If the
						// player later switches hats from a new selector, the give-back test finds
						// it similar to that selector's hat53 and does not return it.
						e.getWhoClicked().getInventory().setHelmet(hat53);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have equipped the blue banner hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				// The remove button checks the hat.remove node and the current helmet instead of
				// equipping anything.
				if (e.getCurrentItem().isSimilar(hat54)) {
					// Removal has its own node, hat.remove. It is checked before the helmet is
					// looked at, so a player without it gets the refusal even with nothing on
					// their head.
					if (e.getWhoClicked().hasPermission("hat.remove")) {
						// With no helmet on, this path closes the selector and unregisters this
						// listener, as a removal does.
						if (e.getWhoClicked().getInventory().getHelmet() == null) {
							// The text uses the refusal colour, but this path still closes the
							// view and ends the listener below, the same way a successful removal
							// does.
							e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have a hat on!"));
							e.getWhoClicked().closeInventory();
							HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
							listeners.remove(e.getWhoClicked().getUniqueId());
							// Returning skips the give-back at the end. worn is null on this path
							// anyway, because it was read from the same empty head slot.
							return;
						}
						// Clearing the head slot removes whatever is worn there; a helmet that did
						// not come from this selector is given back below.
						e.getWhoClicked().getInventory().setHelmet(null);
					} else {
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &c&lYou do not have permissions for this!"));
						e.setCancelled(true);
						 return;
					}
					// Reached only after setHelmet(null). When the removed item is the anvil hat,
					// worn is similar to hat1, which this selector holds, so the give-back below
					// skips it and the hat is simply gone from the head.
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&lHats &9&lYou have removed your hat!"));
					e.getWhoClicked().closeInventory();
					HandlerList.unregisterAll(listeners.get(e.getWhoClicked().getUniqueId()));
					listeners.remove(e.getWhoClicked().getUniqueId());
				}
				// A helmet of the player's own goes back to the inventory, or to the ground at the
				// player's feet when the inventory is full.
				if (worn != null && !worn.isSimilar(e.getWhoClicked().getInventory().getHelmet()) && !i.containsAtLeast(worn, 1)) {
					// addItem returns a map from argument index to whatever did not fit, and it is
					// empty when all of worn was stored, so the loop then runs zero times. Worked
					// case: wearing a diamond helmet with a full inventory and choosing the stone
					// hat, worn is that helmet, the selector holds nothing similar, and addItem
					// returns it whole to be dropped. Switching from the anvil hat to the stone
					// hat returns nothing, because the selector holds hat1.
					for (ItemStack left : e.getWhoClicked().getInventory().addItem(worn).values()) {
						// dropItemNaturally places the leftover stack at the player's location
						// with a small random offset, the same way broken blocks drop their items.
						e.getWhoClicked().getWorld().dropItemNaturally(e.getWhoClicked().getLocation(), left);
					}
				}
			}
	};
	// Keyed by the opener's UUID. Only p views inventory i, so the clicker's UUID in the handler
	// is p's and the lookup lands on this entry. A later openGUI for the same player unregisters
	// and replaces the entry stored here.
	if (listeners.containsKey(p.getUniqueId())) {
		// This runs before the put below. Overwriting the entry first would lose the only
		// reference to the old listener, so it could no longer be unregistered and would stay
		// registered.
		HandlerList.unregisterAll(listeners.get(p.getUniqueId()));
	}
	// The entry now points at this call's listener, which is the one the handler's own map lookup
	// finds and unregisters after a choice.
	listeners.put(p.getUniqueId(), listener);
	
	// Ties the listener to this plugin. Each player has at most one registration at a time, which
	// the unregister calls in the click handler or the player's next openGUI take away.
	Bukkit.getServer().getPluginManager().registerEvents(listener, this);
	}
}
