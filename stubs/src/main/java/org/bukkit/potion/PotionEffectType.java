// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit.potion;

public enum PotionEffectType {
    NIGHT_VISION
}
