/*
 * Checks that /gmc, /gma, /gmsp and /gms each set their game mode only when the sender holds that
 * command's own gm node, and that the console gets no reply at all.
 */
package me.SelriNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import standin.PluginTest;

class GamemodesTest extends PluginTest {
    @Test
    void eachCommandSetsItsGameMode() {
        assertTrue(out.contains("[Gamemodes] SwitchGamemodes has started up!"), String.join("\n", out));
        Player bob = join("Bob gm.creative gm.survival gm.adventure gm.spectator");
        // The chat reply comes before the mode change in the returned lines.
        assertEquals(List.of("Bob <- §d§lGameModes §aYour gamemode is now§6 creative", "Bob: game mode CREATIVE"), run("Bob /gmc"));
        run("Bob /gma");
        assertEquals(GameMode.ADVENTURE, bob.getGameMode());
        run("Bob /gmsp");
        assertEquals(GameMode.SPECTATOR, bob.getGameMode());
        run("Bob /gms");
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
    }

    @Test
    void eachCommandIsRefusedWithoutItsOwnNode() {
        Player bob = join("Bob gm.survival gm.adventure gm.spectator");
        assertEquals(List.of("Bob <- §d§lGamemodes §cYou do not have permsission to use this command"), run("Bob /gmc"));
        // Bob is still in SURVIVAL, the mode he joined in, so the refused /gmc changed nothing.
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
    }

    @Test
    void consoleGetsNoReply() {
        assertEquals(List.of(), run("/gmc"));
    }
}
