package me.SelriNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;

class HatsGUITest {
    private static final String REFUSED = " <- §e§lHats §c§lYou do not have permissions for this!";

    private final List<String> out = new ArrayList<>();
    private final Console console = new Console(out::add);

    @BeforeEach
    void loadPlugin() {
        console.load(getClass().getClassLoader());
    }

    private Player join(String line) {
        console.run("join " + line);
        return Bukkit.getServer().getPlayer(line.split(" ")[0]);
    }

    private void assertSaid(String line) {
        assertTrue(out.contains(line), String.join("\n", out));
    }

    @Test
    void hatsOpenShowsTheTitledSelector() {
        Player bob = join("Bob hats.use");
        console.run("Bob /hats open");
        assertSaid("Bob <- §e§lHats §a§lYou have opened the hat selector gui!");
        assertEquals(54, bob.getOpenInventory().getSize());
        assertEquals("§e§lHats §a§lSelector", bob.getOpenInventory().getTitle());
        assertEquals(Material.BARRIER, bob.getOpenInventory().getItem(53).getType());
    }

    @Test
    void hatsAloneOrWithoutHatsUseOpensNothing() {
        Player bob = join("Bob");
        console.run("Bob /hats");
        assertSaid("Bob <- §e§lHats §c§lIncorrect arguments");
        console.run("Bob /hats open");
        assertSaid("Bob" + REFUSED);
        assertNull(bob.getOpenInventory());
    }

    @Test
    void clickingAHatWearsItAndClosesTheSelector() {
        Player bob = join("Bob hats.use hat.anvil");
        console.run("Bob /hats open");
        console.run("Bob click 0");
        assertEquals("§e§lHats §a§lAnvil Hat", bob.getInventory().getHelmet().getItemMeta().getDisplayName());
        assertSaid("Bob <- §e§lHats §9§lYou have equipped the anvil hat!");
        assertNull(bob.getOpenInventory());
    }

    @Test
    void refusedHatLeavesTheSelectorOpenForAnotherClick() {
        Player bob = join("Bob hats.use hat.anvil");
        console.run("Bob /hats open");
        console.run("Bob click 1");
        assertSaid("Bob" + REFUSED);
        assertNull(bob.getInventory().getHelmet());
        assertNotNull(bob.getOpenInventory());
        console.run("Bob click 0");
        assertEquals(Material.ANVIL, bob.getInventory().getHelmet().getType());
    }

    @Test
    void clickOutsideTheSelectorDoesNothing() {
        Player bob = join("Bob hats.use hat.anvil");
        console.run("Bob /hats open");
        int before = out.size();
        console.run("Bob click 60");
        assertEquals(before, out.size());
        assertNotNull(bob.getOpenInventory());
    }

    @Test
    void diamondOreHatChecksItsOwnNode() {
        Player amy = join("Amy hats.use hat.diamond.ore");
        Player bob = join("Bob hats.use hat.diamond.block");
        console.run("Amy /hats open");
        console.run("Amy click 46");
        assertEquals(Material.DIAMOND_ORE, amy.getInventory().getHelmet().getType());
        console.run("Bob /hats open");
        console.run("Bob click 46");
        assertSaid("Bob" + REFUSED);
        assertNull(bob.getInventory().getHelmet());
    }

    @Test
    void eachSelectorHearsOnlyItsOwnClicks() {
        join("Amy hats.use hat.anvil");
        Player bob = join("Bob hats.use hat.anvil");
        console.run("Amy /hats open");
        console.run("Bob /hats open");
        console.run("Amy click 0");
        assertEquals(1, out.stream().filter(line -> line.startsWith("Amy: helmet")).count());
        assertNotNull(bob.getOpenInventory());
        assertNull(bob.getInventory().getHelmet());
    }

    @Test
    void removeHatClearsTheHelmet() {
        Player bob = join("Bob hats.use hat.anvil hat.remove");
        console.run("Bob /hats open");
        console.run("Bob click 0");
        console.run("Bob /hats open");
        console.run("Bob click 53");
        assertNull(bob.getInventory().getHelmet());
        assertSaid("Bob: helmet none");
        assertSaid("Bob <- §e§lHats §9§lYou have removed your hat!");
        assertNull(bob.getOpenInventory());
    }

    @Test
    void removeHatWithNoHatOnSaysSoAndCloses() {
        Player bob = join("Bob hats.use hat.remove");
        console.run("Bob /hats open");
        console.run("Bob click 53");
        assertSaid("Bob <- §e§lHats §c§lYou do not have a hat on!");
        assertNull(bob.getOpenInventory());
    }

    @Test
    void removeHatNeedsHatRemove() {
        Player bob = join("Bob hats.use hat.anvil");
        console.run("Bob /hats open");
        console.run("Bob click 0");
        console.run("Bob /hats open");
        console.run("Bob click 53");
        assertSaid("Bob" + REFUSED);
        assertEquals(Material.ANVIL, bob.getInventory().getHelmet().getType());
    }
}
