// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit;

/** The item and block types that the plugins name. */
public enum Material {
    AIR, ANVIL, BANNER, BARRIER, BEACON, BEDROCK, BOOKSHELF, BRICK, CACTUS, CHEST, CLAY,
    COAL_BLOCK, COAL_ORE, COBBLESTONE, DIAMOND_BLOCK, DIAMOND_ORE, DIRT, EMERALD_BLOCK, ENDER_CHEST,
    ENDER_STONE, FURNACE, GLASS, GLOWSTONE, GOLD_ORE, GRASS, ICE, IRON_BLOCK, IRON_ORE, JUKEBOX, LOG,
    PACKED_ICE, PUMPKIN, SAND, SANDSTONE, SPONGE, STAINED_GLASS_PANE, STONE, TNT, WOOD, WOOL, WORKBENCH
}
