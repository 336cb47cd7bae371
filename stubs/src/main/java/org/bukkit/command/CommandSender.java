// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit.command;

/** Whoever sends a command: a player or the console. */
public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String node);

    String getName();
}
