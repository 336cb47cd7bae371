// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** An online player. Each change to it is printed on the server console. */
public class Player implements HumanEntity {
    private final String name;
    private final UUID uniqueId;
    private final Set<String> permissions;
    private final Location location;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private double health = 20;
    private int foodLevel = 20;
    private boolean allowFlight;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory openInventory;

    public Player(String name, Set<String> permissions, Location location) {
        this.name = name;
        // The id comes from the name alone, whereas a Bukkit server gives the player's account
        // UUID.
        this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        this.permissions = permissions;
        this.location = location;
    }

    private void print(String change) {
        Bukkit.getServer().print(name + ": " + change);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public boolean hasPermission(String node) {
        // Only the listed nodes count here; Bukkit also grants permissions by operator status and
        // by the defaults that plugins declare.
        return permissions.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print(name + " <- " + message);
    }

    public boolean isOnline() {
        return Bukkit.getServer().getPlayer(name) == this;
    }

    public double getHealth() {
        return health;
    }

    public double getMaxHealth() {
        return 20;
    }

    @Override
    public void setHealth(double health) {
        if (!(health >= 0 && health <= getMaxHealth())) {
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth() + ", not " + health);
        }
        this.health = health;
        print("health " + health);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
        print("food " + foodLevel);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        print("flight " + allowFlight);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        print("game mode " + gameMode);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        print("effect added " + effect);
        return true;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null) {
            print("effect removed " + type);
        }
    }

    @Override
    public Location getLocation() {
        // Returns the stored Location itself, so changing it moves this player; Bukkit hands back
        // a fresh copy on each call.
        return location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The inventory this player has open, else null. */
    public Inventory getOpenInventory() {
        // Null when nothing is open, whereas Bukkit always returns a view, the player's own
        // inventory at the least.
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        print("opened \"" + inventory.getTitle() + "\"");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                print("  slot " + slot + ": " + inventory.getItem(slot));
            }
        }
    }

    @Override
    public void closeInventory() {
        if (openInventory != null) {
            print("closed \"" + openInventory.getTitle() + "\"");
            openInventory = null;
        }
    }
}
