/*
 * Checks /heal and /feed for the sender or a named player, and the signs that do the same on a
 * right click. Writing [Heal] or [Feed] on a sign, in either case, formats it only under heal.sign
 * or feed.sign, and using a sign needs heal.use or feed.use.
 */
package me.SelriNor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.PluginTest;

class MedicTest extends PluginTest {
    /**
     * Refusal text for writing or using a sign; a refused command gets a different text.
     */
    private static final String REFUSED = " <- §7§l[§6§lHeal§7§l]§cYou do not have permission to use this";

    private Player amy;
    private Player bob;

    @BeforeEach
    void joinPlayers() {
        amy = join("Amy heal.use feed.use heal.sign feed.sign");
        bob = join("Bob");
        // Both start at 3 health and 3 food, so a heal to 20.0 or a feed to 20 shows in the
        // output.
        amy.setHealth(3);
        amy.setFoodLevel(3);
        bob.setHealth(3);
        bob.setFoodLevel(3);
    }

    @Test
    void healHealsTheSenderOrAnotherPlayer() {
        assertEquals(List.of("Amy: health 20.0", "Amy <- §7§l[§6§lHeal§7§l] §aYou have healed yourself!"), run("Amy /heal"));
        assertEquals(List.of("Bob: health 20.0", "Bob <- §7§l[§6§lHeal§7§l] §aYou have been healed by §6Amy",
                "Amy <- §7§l[§6§lHeal§7§l] §6Bob§a has been healed!"), run("Amy /heal bob"));
    }

    @Test
    void feedFeedsTheSenderOrAnotherPlayer() {
        assertEquals(List.of("Amy: food 20", "Amy <- §7§l[§6§lHeal§7§l] §aYou have fed yourself!"), run("Amy /feed"));
        assertEquals(List.of("Bob: food 20", "Bob <- §7§l[§6§lHeal§7§l] §aYou have been fed by §6Amy",
                "Amy <- §7§l[§6§lHeal§7§l] §6Bob§a has been fed!"), run("Amy /feed Bob"));
    }

    @Test
    void unknownNamesAreNotFound() {
        String notFound = "Amy <- §7§l[§6§lHeal§7§l] §cCould not find player!";
        assertEquals(List.of(notFound), run("Amy /heal nobody"));
        assertEquals(List.of(notFound), run("Amy /feed nobody"));
    }

    @Test
    void healAndFeedNeedTheirNodes() {
        String refused = "Bob <- §7§l[§6§lHeal§7§l] §cYou do not have permission to use this command";
        assertEquals(List.of(refused), run("Bob /heal"));
        assertEquals(List.of(refused), run("Bob /feed Amy"));
        // Amy's food stays 3, so Bob's refused /feed Amy did not feed her.
        assertEquals(3, amy.getFoodLevel());
    }

    @Test
    void consoleIsRefused() {
        assertEquals(List.of("CONSOLE <- §7§l[§6§lHeal§7§l] §cThe console cannot use Medic!"), run("/heal Amy"));
    }

    @Test
    void writtenSignsBecomeHealAndFeedSigns() {
        // The placed sign's four lines are joined by " | ", and the fourth is empty.
        assertEquals(List.of("Amy placed a sign: §7§l[§6§lHeal§7§l] | §b§lRight Click | §b§lTo get healed! | "),
                run("Amy sign [Heal]"));
        assertEquals(List.of("Amy placed a sign: §7§l[§6§lFeed§7§l] | §b§lRight Click | §b§lTo get healed! | "),
                run("Amy sign [Feed]"));
    }

    @Test
    void lowerCaseSignTextCountsToo() {
        assertEquals(List.of("Amy placed a sign: §7§l[§6§lHeal§7§l] | §b§lRight Click | §b§lTo get healed! | "),
                run("Amy sign [heal]"));
    }

    @Test
    void signsNeedTheirNodesAndKeepTheirText() {
        // Without the sign nodes Bob is refused, yet the sign still goes up with the words he
        // wrote.
        assertEquals(List.of("Bob" + REFUSED, "Bob placed a sign: [Heal] |  |  | "), run("Bob sign [Heal]"));
        assertEquals(List.of("Bob" + REFUSED, "Bob placed a sign: [Feed] |  |  | "), run("Bob sign [Feed]"));
    }

    @Test
    void rightClickingAHealSignHealsToMaxHealth() {
        run("Amy sign [Heal]");
        assertEquals(List.of("Amy: health 20.0", "Amy <- §7§l[§6§lHeal§7§l] §aYou were healed!"), run("Amy rightclick"));
    }

    @Test
    void rightClickingAFeedSignFeeds() {
        run("Amy sign [Feed]");
        assertEquals(List.of("Amy: food 20", "Amy <- §7§l[§6§lHeal§7§l] §aYou were fed!"), run("Amy rightclick"));
    }

    @Test
    void usingASignNeedsItsNode() {
        // Bob writes the formatted header himself, so the sign counts without a sign node, and the
        // refusal comes from lacking heal.use and feed.use.
        run("Bob sign §7§l[§6§lHeal§7§l]");
        assertEquals(List.of("Bob" + REFUSED), run("Bob rightclick"));
        run("Bob sign §7§l[§6§lFeed§7§l]");
        assertEquals(List.of("Bob" + REFUSED), run("Bob rightclick"));
        // Health and food stay 3 after both refusals.
        assertEquals(3, bob.getHealth());
        assertEquals(3, bob.getFoodLevel());
    }
}
