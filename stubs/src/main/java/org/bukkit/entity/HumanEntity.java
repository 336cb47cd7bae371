// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** A player as an inventory click sees it. */
public interface HumanEntity extends CommandSender {
    UUID getUniqueId();

    void setHealth(double health);

    PlayerInventory getInventory();

    void closeInventory();

    Location getLocation();

    World getWorld();
}
