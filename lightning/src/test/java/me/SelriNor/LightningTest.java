/*
 * Checks /lightning, which strikes the sender under lightning.use or a named player under
 * lightning.others, showing only a strike effect at that player's spot.
 */
package me.SelriNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.PluginTest;

class LightningTest extends PluginTest {
    /**
     * Amy joins first at x 0 and Bob second at x 10, since each join places a player at ten times
     * the number already online.
     */
    @BeforeEach
    void joinPlayers() {
        join("Amy lightning.use lightning.others");
        join("Bob");
    }

    @Test
    void lightningUseStrikesTheSender() {
        assertTrue(out.contains("Amy joined at world 0.0 64.0 0.0"));
        // For the sender the strike comes before the reply; for another player both replies come
        // first.
        assertEquals(List.of("lightning at world 0.0 64.0 0.0", "Amy <- §e§lLightning §a§lYou have been hit by lightning"),
                run("Amy /lightning use"));
    }

    @Test
    void lightningNameStrikesAnotherPlayerAndTellsBoth() {
        assertTrue(out.contains("Bob joined at world 10.0 64.0 0.0"));
        assertEquals(List.of("Bob <- §e§lLightning §a§lYou have been hit by lightning by §6§lAmy",
                "Amy <- §e§lLightning §a§lYou have hit §6§lBob §a§lwith lightning",
                "lightning at world 10.0 64.0 0.0"), run("Amy /lightning bob"));
    }

    @Test
    void noOrTwoArgumentsAreIncorrect() {
        String incorrect = "Amy <- §e§lLightning §c§lIncorrect Arguments!";
        assertEquals(List.of(incorrect), run("Amy /lightning"));
        assertEquals(List.of(incorrect), run("Amy /lightning use Bob"));
    }

    @Test
    void unknownNameAsksForAPlayer() {
        assertEquals(List.of("Amy <- §e§lLightning§c§l Please specify a player"), run("Amy /lightning nobody"));
    }

    @Test
    void withoutTheNodesNothingStrikes() {
        assertEquals(List.of("Bob <- §e§lLightning §c§lYou do not have permission for this!"), run("Bob /lightning use"));
        // Bob lacks both nodes, and each refusal comes from its own check with its own wording.
        assertEquals(List.of("Bob <- §e§lLightning §c§lYou do not have permssion for this!"), run("Bob /lightning Amy"));
    }

    @Test
    void consoleCannotStrikeItself() {
        // The console gets the same refusal that Bob gets for use.
        assertEquals(List.of("CONSOLE <- §e§lLightning §c§lYou do not have permission for this!"), run("/lightning use"));
    }
}
