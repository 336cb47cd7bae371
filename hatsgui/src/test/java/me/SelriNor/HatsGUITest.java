/*
 * Checks the hat selector: /hats open shows a 54-slot inventory, and clicking a slot wears that
 * hat if the player holds its node, then closes the selector. Slot 53 takes the hat off under
 * hat.remove; a helmet the player wore before goes back into the inventory, or is dropped when it
 * is full, but selector hats are not given back. Each selector reacts only to clicks on itself,
 * and one closed without a pick stops reacting once another is opened.
 */
package me.SelriNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.PluginTest;

class HatsGUITest extends PluginTest {
    private static final String REFUSED = " <- §e§lHats §c§lYou do not have permissions for this!";

    @Test
    void hatsOpenShowsTheTitledSelector() {
        Player bob = join("Bob hats.use");
        List<String> shown = run("Bob /hats open");
        // The first three lines are the chat reply, the opened title, then slot 0 with the anvil
        // hat.
        assertEquals(List.of("Bob <- §e§lHats §a§lYou have opened the hat selector gui!", "Bob: opened \"§e§lHats §a§lSelector\"",
                "Bob:   slot 0: ANVIL:0 §e§lHats §a§lAnvil Hat"), shown.subList(0, 3));
        assertEquals("Bob:   slot 53: BARRIER:0 §e§lHats §a§lRemove Hat", shown.get(shown.size() - 1));
        assertEquals(54, bob.getOpenInventory().getSize());
    }

    @Test
    void hatsAloneOrWithoutHatsUseOpensNothing() {
        Player bob = join("Bob");
        // The bare command gets a hint, and without hats.use nothing opens; the console gets the
        // same refusal, prefixed with CONSOLE.
        assertEquals(List.of("Bob <- §e§lHats §c§lIncorrect arguments"), run("Bob /hats"));
        assertEquals(List.of("Bob" + REFUSED), run("Bob /hats open"));
        assertNull(bob.getOpenInventory());
        assertEquals(List.of("CONSOLE" + REFUSED), run("/hats open"));
    }

    @Test
    void clickingAHatWearsItAndClosesTheSelector() {
        Player bob = join("Bob hats.use hat.anvil");
        run("Bob /hats open");
        assertEquals(List.of("Bob: helmet ANVIL:0 §e§lHats §a§lAnvil Hat", "Bob <- §e§lHats §9§lYou have equipped the anvil hat!",
                "Bob: closed \"§e§lHats §a§lSelector\""), run("Bob click 0"));
        assertEquals(Material.ANVIL, bob.getInventory().getHelmet().getType());
    }

    @Test
    void refusedHatLeavesTheSelectorOpenForAnotherClick() {
        Player bob = join("Bob hats.use hat.anvil");
        run("Bob /hats open");
        // Bob holds hat.anvil but not the node for the hat in slot 1, so he is refused and the
        // selector stays open for the later click on slot 0.
        assertEquals(List.of("Bob" + REFUSED), run("Bob click 1"));
        assertNotNull(bob.getOpenInventory());
        run("Bob click 0");
        assertEquals(Material.ANVIL, bob.getInventory().getHelmet().getType());
    }

    @Test
    void clickOutsideTheSelectorDoesNothing() {
        Player bob = join("Bob hats.use hat.anvil");
        run("Bob /hats open");
        // Slot 60 lies past the last slot, 53, so the click gives no output and the selector stays
        // open.
        assertEquals(List.of(), run("Bob click 60"));
        assertNotNull(bob.getOpenInventory());
    }

    @Test
    void diamondOreHatChecksItsOwnNode() {
        Player amy = join("Amy hats.use hat.diamond.ore");
        Player bob = join("Bob hats.use hat.diamond.block");
        run("Amy /hats open");
        // Slot 46 holds the diamond ore hat; Bob's hat.diamond.block does not let him wear it.
        run("Amy click 46");
        assertEquals(Material.DIAMOND_ORE, amy.getInventory().getHelmet().getType());
        run("Bob /hats open");
        assertEquals(List.of("Bob" + REFUSED), run("Bob click 46"));
        assertNull(bob.getInventory().getHelmet());
    }

    @Test
    void eachSelectorHearsOnlyItsOwnClicks() {
        join("Amy hats.use hat.anvil");
        Player bob = join("Bob hats.use hat.anvil");
        run("Amy /hats open");
        run("Bob /hats open");
        // Amy's pick yields three lines, helmet, reply and close, while Bob's selector stays open.
        assertEquals(3, run("Amy click 0").size());
        assertNotNull(bob.getOpenInventory());
    }

    @Test
    void reopeningUnregistersTheSelectorClosedWithoutAPick() {
        Player bob = join("Bob hats.use hat.anvil");
        run("Bob /hats open");
        Inventory closed = bob.getOpenInventory();
        run("Bob close");
        run("Bob /hats open");
        // The click goes straight to the first, closed selector; the helmet stays empty, so that
        // selector no longer acts after the reopen.
        Bukkit.getServer().getPluginManager().callEvent(new InventoryClickEvent(bob, closed, 0));
        assertNull(bob.getInventory().getHelmet());
    }

    @Test
    void ownHelmetIsGivenBackButSelectorHatsAreNot() {
        Player bob = join("Bob hats.use hat.anvil hat.remove");
        ItemStack pumpkin = new ItemStack(Material.PUMPKIN);
        bob.getInventory().setHelmet(pumpkin);
        run("Bob /hats open");
        assertEquals("Bob: inventory slot 0 PUMPKIN:0", run("Bob click 0").get(3));
        run("Bob /hats open");
        run("Bob click 53");
        // Slot 1 stays empty after the anvil comes off, so a selector hat is not given back.
        assertNull(bob.getInventory().getItem(1));
        // With the pumpkin in slot 0 and dirt in slots 1 to 35 there is no room, so removing the
        // pumpkin drops it at Bob's spot, 0.0 64.0 0.0.
        for (int slot = 1; slot < 36; slot++) {
            bob.getInventory().setItem(slot, new ItemStack(Material.DIRT));
        }
        bob.getInventory().setHelmet(pumpkin);
        run("Bob /hats open");
        assertEquals("PUMPKIN:0 dropped at world 0.0 64.0 0.0", run("Bob click 53").get(3));
    }

    @Test
    void removeHatClearsTheHelmet() {
        Player bob = join("Bob hats.use hat.anvil hat.remove");
        run("Bob /hats open");
        run("Bob click 0");
        run("Bob /hats open");
        assertEquals(List.of("Bob: helmet none", "Bob <- §e§lHats §9§lYou have removed your hat!",
                "Bob: closed \"§e§lHats §a§lSelector\""), run("Bob click 53"));
        assertNull(bob.getInventory().getHelmet());
    }

    @Test
    void removeHatWithNoHatOnSaysSoAndCloses() {
        join("Bob hats.use hat.remove");
        run("Bob /hats open");
        assertEquals(List.of("Bob <- §e§lHats §c§lYou do not have a hat on!", "Bob: closed \"§e§lHats §a§lSelector\""),
                run("Bob click 53"));
    }

    @Test
    void removeHatNeedsHatRemove() {
        Player bob = join("Bob hats.use hat.anvil");
        run("Bob /hats open");
        run("Bob click 0");
        run("Bob /hats open");
        // Without hat.remove the click is refused and the anvil hat stays on.
        assertEquals(List.of("Bob" + REFUSED), run("Bob click 53"));
        assertEquals(Material.ANVIL, bob.getInventory().getHelmet().getType());
    }
}
