// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The stack is shown on the console as it falls to the ground there. */
    public void dropItemNaturally(Location location, ItemStack item) {
        Bukkit.getServer().print(item + " dropped at " + location);
    }

    /** The visual and sound of a strike only: it is shown on the console. */
    public void strikeLightningEffect(Location location) {
        Bukkit.getServer().print("lightning at " + location);
    }
}
