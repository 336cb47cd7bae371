// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit.event;

import org.bukkit.Bukkit;

public final class HandlerList {
    private HandlerList() {
    }

    /** Removes every handler of that listener. */
    public static void unregisterAll(Listener listener) {
        Bukkit.getServer().getPluginManager().unregisterAll(listener);
    }
}
