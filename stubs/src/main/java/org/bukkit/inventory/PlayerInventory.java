// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;

/** A player's own inventory; only its helmet slot is kept. */
public class PlayerInventory {
    private final HumanEntity holder;
    private ItemStack helmet;

    public PlayerInventory(HumanEntity holder) {
        this.holder = holder;
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
        Bukkit.getServer().print(holder.getName() + ": helmet " + (helmet == null ? "none" : helmet));
    }
}
