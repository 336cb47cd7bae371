/*
 * Checks /sethealth: a number sets the sender's hearts under the node for that number and only in
 * survival, and gui opens a 27-slot selector whose clicks do the same and then close it. A number
 * followed by a name sets that player's health under sethealth.others. Each selector reacts only
 * to its own clicks and stops once a new one is opened.
 */
package me.SelriNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.PluginTest;

class SetHealthTest extends PluginTest {
    private static final String REFUSED = " <- §a§lSet§2§lHealth §c§lYou do not have permissions for this!";

    private Player amy;
    private Player bob;

    @BeforeEach
    void joinPlayers() {
        // Amy may set 5 hearts, use the selector and set others; Bob may only set 5 hearts and use
        // the selector.
        amy = join("Amy sethealth.5 sethealth.gui sethealth.others");
        bob = join("Bob sethealth.gui sethealth.5");
    }

    @Test
    void heartsSetTheSendersHealth() {
        // Five hearts is 10.0 health, two points a heart.
        assertEquals(List.of("Amy: health 10.0", "Amy <- §a§lSet§2§lHealth §9§lYour health has been set to §6§l5 §9§lhearts!"),
                run("Amy /sethealth 5"));
    }

    @Test
    void noArgumentAsksForAHealth() {
        assertEquals(List.of("Amy <- §a§lSet§2§lHealth §c§lPlease specify a health"), run("Amy /sethealth"));
    }

    @Test
    void heartsNeedTheirNodeAndSurvival() {
        // Amy holds sethealth.5, not sethealth.3, so 3 is refused; once she is in creative even 5
        // is turned away, and her health stays 20.
        assertEquals(List.of("Amy" + REFUSED), run("Amy /sethealth 3"));
        amy.setGameMode(GameMode.CREATIVE);
        assertEquals(List.of("Amy <- §a§lSet§2§lHealth §c§lYou have to be in §a§lsurvival §c§lto execute that command!"),
                run("Amy /sethealth 5"));
        assertEquals(20, amy.getHealth());
    }

    @Test
    void heartsOutsideOneToTenGetNoReply() {
        // 11 lies outside one to ten hearts and brings no reply at all.
        assertEquals(List.of(), run("Amy /sethealth 11"));
    }

    @Test
    void selectorSetsTheClickedHeartsAndCloses() {
        assertEquals("Amy <- §a§lSet§2§lHealth §a§lYou just opened the health selector GUI!", run("Amy /sethealth gui").get(0));
        assertEquals(27, amy.getOpenInventory().getSize());
        // Slot 12 gives the same two lines as /sethealth 5, then the selector closes.
        assertEquals(List.of("Amy: health 10.0", "Amy <- §a§lSet§2§lHealth §9§lYour health has been set to §6§l5 §9§lhearts!",
                "Amy: closed \"§aSet§2Health §aSelector\""), run("Amy click 12"));
    }

    @Test
    void selectorNeedsItsNodes() {
        Player cal = join("Cal");
        assertEquals(List.of("Cal" + REFUSED), run("Cal /sethealth gui"));
        assertNull(cal.getOpenInventory());
        run("Amy /sethealth gui");
        // Slot 22 is refused, as Amy holds only sethealth.5, and the selector stays open; slot 0
        // gets no reply.
        assertEquals(List.of("Amy" + REFUSED), run("Amy click 22"));
        assertNotNull(amy.getOpenInventory());
        assertEquals(List.of(), run("Amy click 0"));
    }

    @Test
    void eachSelectorHearsOnlyItsOwnClicks() {
        run("Amy /sethealth gui");
        run("Bob /sethealth gui");
        assertEquals(List.of("Amy: health 10.0", "Amy <- §a§lSet§2§lHealth §9§lYour health has been set to §6§l5 §9§lhearts!",
                "Amy: closed \"§aSet§2Health §aSelector\""), run("Amy click 12"));
        assertNotNull(bob.getOpenInventory());
    }

    @Test
    void reopeningUnregistersTheSelectorClosedWithoutAPick() {
        run("Bob /sethealth gui");
        Inventory closed = bob.getOpenInventory();
        run("Bob close");
        run("Bob /sethealth gui");
        // The click on the first, closed selector leaves Bob at 20, so that selector stopped
        // acting when he reopened.
        Bukkit.getServer().getPluginManager().callEvent(new InventoryClickEvent(bob, closed, 12));
        assertEquals(20, bob.getHealth());
    }

    @Test
    void consoleSetsAnotherPlayersHealthButHasNoneOfItsOwn() {
        assertEquals(List.of("CONSOLE" + REFUSED), run("/sethealth 5"));
        // With a name, the number is raw health: 7 gives 7.0, not the 14.0 it would give as
        // hearts.
        assertEquals("Bob: health 7.0", run("/sethealth 7 Bob").get(0));
    }

    @Test
    void valueThatIsNotAHealthGetsTheHint() {
        String hint = "Amy <- §a§lSet§2§lHealth §c§lPlease specify a health";
        assertEquals(List.of(hint), run("Amy /sethealth abc Bob"));
        // "abc" is no number and 21 is refused as a health too, so both get the hint even with a
        // valid name.
        assertEquals(List.of(hint), run("Amy /sethealth 21 Bob"));
    }

    @Test
    void valueAndNameSetAnotherPlayersHealth() {
        assertEquals(List.of("Bob: health 7.0", "Bob <- §a§lSet§2§lHealth §9§lYour health is now §6§l7",
                "Amy <- §a§lSet§2§lHealth §9§lYou have set §6§lBob §9§lheath to §6§l7"), run("Amy /sethealth 7 bob"));
    }

    @Test
    void anotherPlayersHealthIsRefusedForUnknownCreativeOrWithoutTheNode() {
        assertEquals(List.of("Amy <- §a§lSet§2§lHealth §c§lCould not find player!"), run("Amy /sethealth 7 nobody"));
        // Bob lacks sethealth.others; when Amy, who holds it, targets Bob in creative she is
        // turned away too, and his health stays 20.
        assertEquals(List.of("Bob <- §a§lSet§2§lHealth §c§lYou do not have permissions to do this!"), run("Bob /sethealth 7 Amy"));
        bob.setGameMode(GameMode.CREATIVE);
        assertEquals(List.of("Amy <- §a§lSet§2§lHealth §6§lBob §c§lIs in §a§lcreative §c§lcannot execute the command!"),
                run("Amy /sethealth 7 Bob"));
        assertEquals(20, bob.getHealth());
    }
}
