// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit.inventory;

/** The block or entity an inventory belongs to. */
public interface InventoryHolder {
}
