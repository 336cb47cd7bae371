/*
 * Checks /nightvision: on and off give or take the effect for the sender under nightvision.use,
 * and a name toggles it for that player under nightvision.others, turning it off when the target
 * already has it. The console has no effect of its own to change but can toggle another player's.
 */
package me.SelriNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.PluginTest;

class NightVisionTest extends PluginTest {
    private Player amy;
    private Player bob;

    @BeforeEach
    void joinPlayers() {
        amy = join("Amy nightvision.use nightvision.others");
        bob = join("Bob");
    }

    @Test
    void onAndOffToggleTheSendersNightVision() {
        // The effect lasts 100000 ticks at amplifier 0, and the reply is sent before it is added.
        assertEquals(List.of("Amy <- §d§lNightVision §a§lToggled on",
                "Amy: effect added NIGHT_VISION for 100000 ticks, amplifier 0"), run("Amy /nightvision on"));
        assertTrue(amy.hasPotionEffect(PotionEffectType.NIGHT_VISION));
        assertEquals(List.of("Amy <- §d§lNightVision §a§lToggled §c§loff", "Amy: effect removed NIGHT_VISION"),
                run("Amy /nightvision off"));
        assertFalse(amy.hasPotionEffect(PotionEffectType.NIGHT_VISION));
    }

    @Test
    void nameTogglesAnotherPlayersNightVisionAndTellsBoth() {
        // For another player both replies come before the effect change.
        assertEquals(List.of("Amy <- §d§lNightVision §a§lYou have toggled §d§lNightVision §a§lon for §6§lBob",
                "Bob <- §6§lAmy§a§l has toggled §d§lNightVision §a§lon for you!",
                "Bob: effect added NIGHT_VISION for 100000 ticks, amplifier 0"), run("Amy /nightvision bob"));
        assertTrue(bob.hasPotionEffect(PotionEffectType.NIGHT_VISION));
    }

    @Test
    void nameTurnsItOffWhenTheTargetAlreadyHasIt() {
        // This first call adds the effect, so the second with the same name removes it.
        run("Amy /nightvision Bob");
        assertEquals(List.of("Amy <- §d§lNightVision §a§lYou have toggled §d§lNightVision §c§loff §a§lfor §6§lBob",
                "Bob <- §6§lAmy§a§l has toggled §d§lNightVision §c§loff §a§lfor you!",
                "Bob: effect removed NIGHT_VISION"), run("Amy /nightvision Bob"));
        assertFalse(bob.hasPotionEffect(PotionEffectType.NIGHT_VISION));
    }

    @Test
    void noOrTwoArgumentsAreIncorrect() {
        String incorrect = "Amy <- §d§lNightVision §c§lIncorrect arguments";
        assertEquals(List.of(incorrect), run("Amy /nightvision"));
        // Exactly one argument is accepted; none and two get the same hint.
        assertEquals(List.of(incorrect), run("Amy /nightvision on Bob"));
    }

    @Test
    void unknownNameAsksForAPlayer() {
        assertEquals(List.of("Amy <- §d§lNightVision §c§lPlease specify a player"), run("Amy /nightvision nobody"));
    }

    @Test
    void refusedOnOrOffEndsTheCommand() {
        String refused = "Bob <- §d§lNightVision §c§lYou do not have permission to do that";
        assertEquals(List.of(refused), run("Bob /nightvision on"));
        assertEquals(List.of(refused), run("Bob /nightvision off"));
        // The refused on and off leave Bob without the effect.
        assertFalse(bob.hasPotionEffect(PotionEffectType.NIGHT_VISION));
    }

    @Test
    void consoleTogglesAnotherPlayersNightVisionButHasNoneOfItsOwn() {
        assertEquals(List.of("CONSOLE <- §d§lNightVision §c§lYou do not have permission to do that"), run("/nightvision on"));
        // Index 2 holds the effect line, after the replies to the console and to Bob.
        assertEquals("Bob: effect added NIGHT_VISION for 100000 ticks, amplifier 0", run("/nightvision Bob").get(2));
    }

    @Test
    void anotherPlayersNightVisionNeedsTheOthersNode() {
        // Bob lacks nightvision.others, and this refusal has its own wording, apart from the one
        // for on and off.
        assertEquals(List.of("Bob <- §d§lNightVision §c§lYou do not have permissions for this"), run("Bob /nightvision Amy"));
        assertFalse(amy.hasPotionEffect(PotionEffectType.NIGHT_VISION));
    }
}
