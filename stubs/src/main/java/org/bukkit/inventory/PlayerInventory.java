// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;

/** A player's own inventory: 36 slots, each holding one stack, and the helmet slot. */
public class PlayerInventory extends Inventory {
    private final HumanEntity holder;
    private ItemStack helmet;

    public PlayerInventory(HumanEntity holder) {
        super(36, "Inventory");
        this.holder = holder;
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
        Bukkit.getServer().print(holder.getName() + ": helmet " + (helmet == null ? "none" : helmet));
    }

    /** Puts each stack in the first empty slot; returns, by argument index, those that found none. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int index = 0; index < stacks.length; index++) {
            int slot = 0;
            while (slot < getSize() && getItem(slot) != null) {
                slot++;
            }
            if (slot < getSize()) {
                setItem(slot, stacks[index]);
                Bukkit.getServer().print(holder.getName() + ": inventory slot " + slot + " " + stacks[index]);
            } else {
                left.put(index, stacks[index]);
            }
        }
        return left;
    }
}
