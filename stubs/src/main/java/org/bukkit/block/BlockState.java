// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit.block;

/** What stands in a block, such as a sign. */
public interface BlockState {
}
