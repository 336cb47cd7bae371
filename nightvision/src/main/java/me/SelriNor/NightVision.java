/*
 * Bukkit plugin that handles the nightvision command. The argument "on" or "off" gives or removes
 * the night vision effect on the sending player. Any other single argument is looked up as an
 * online player name, and that player's effect is flipped. The enable and disable hooks do
 * nothing, and onCommand returns true on every path, so the server never prints the command's
 * usage text.
 */
package me.SelriNor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class NightVision extends JavaPlugin
{
  public void onEnable() {
  }

  public void onDisable() {
  }
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    // The console may toggle other players' Night Vision, so only players get a Player reference;
    // the console reaches the permission message for "on" and "off" because p is null.
    Player p = sender instanceof Player ? (Player) sender : null;
    if (cmd.getName().equalsIgnoreCase("nightvision")) {
      // Only exactly one argument gets past these two checks, so args[0] can be read safely below.
      if (args.length == 0) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes(
          '&', "&d&lNightVision &c&lIncorrect arguments"));
        return true;
      }if (args.length > 1)
      {
        sender.sendMessage(ChatColor.translateAlternateColorCodes(
          '&', "&d&lNightVision &c&lIncorrect arguments"));
        return true;
      }if (args.length == 1)
      {
        // "on" and "off" are matched before any name lookup, so a player whose name is on or off
        // can never be targeted by this command.
        if (args[0].equalsIgnoreCase("on")) {
          if (p != null && p.hasPermission("nightvision.use")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes(
              '&', "&d&lNightVision &a&lToggled on"));

            // 100000 ticks at 20 ticks per second is about 83 minutes, so the effect is long but
            // not endless; amplifier 0 means level I.
            p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100000, 0));
            return true;
          }sender.sendMessage(ChatColor.translateAlternateColorCodes(
            '&', "&d&lNightVision &C&lYou do not have permission to do that"));
          return true;
        }

        if (args[0].equalsIgnoreCase("off")) {
          if (p != null && p.hasPermission("nightvision.use")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes(
              '&', "&d&lNightVision &a&lToggled &c&loff"));

            p.removePotionEffect(PotionEffectType.NIGHT_VISION);
            return true;
          }sender.sendMessage(ChatColor.translateAlternateColorCodes(
            '&', "&d&lNightVision &C&lYou do not have permission to do that"));
          return true;
        }
        

        // Null here covers any name that does not resolve to an online player.
        Player target = Bukkit.getServer().getPlayer(args[0]);
        if (target == null)
        {
          sender.sendMessage(ChatColor.translateAlternateColorCodes(
            '&', "&d&lNightVision &c&lPlease specify a player"));
          return true;
        }
        // The target is resolved before this check, so a sender lacking nightvision.others still
        // sees the "specify a player" message for a name that does not resolve.
        if (!sender.hasPermission("nightvision.others"))
        {
          sender.sendMessage(ChatColor.translateAlternateColorCodes(
            '&', "&d&lNightVision &c&LYou do not have permissions for this"));
          return true;
        }if (!target.hasPotionEffect(PotionEffectType.NIGHT_VISION))
        {
          sender.sendMessage(ChatColor.translateAlternateColorCodes(
            '&', "&d&lNightVision &a&lYou have toggled &d&lNightVision &a&lon for &6&l" + 
            target.getName()));
          // The gold bold prefix is built from ChatColor constants, and
          // translateAlternateColorCodes then converts the & codes in the rest of the text.
          target.sendMessage(ChatColor.translateAlternateColorCodes(
            '&', ChatColor.GOLD.toString() + ChatColor.BOLD + sender.getName() + "&a&l has toggled &d&lNightVision &a&lon for you!"));
          target.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100000, 0));
          return true;
        }else if (target.hasPotionEffect(PotionEffectType.NIGHT_VISION))
        {
          // Given the test above, this condition always holds here, so the two branches together
          // make the command a toggle on the target.
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
            "&d&lNightVision &a&lYou have toggled &d&lNightVision &c&loff &a&lfor &6&l" + target.getName()));
          target.sendMessage(ChatColor.translateAlternateColorCodes('&', 
            ChatColor.GOLD.toString() + ChatColor.BOLD + sender.getName() + "&a&l has toggled &d&lNightVision &c&loff &a&lfor you!"));
          target.removePotionEffect(PotionEffectType.NIGHT_VISION);
          return true;
        }
      }
    }
    // This is reached when the command name is not nightvision.
    return true;
  }
}
