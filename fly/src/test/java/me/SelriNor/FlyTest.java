/*
 * Checks the /fly command for players and the console by joining players with chosen permission
 * nodes and comparing, in order, the lines each run produces. Flight for oneself needs fly.on or
 * fly.off, the help page needs fly.help, and another player's flight needs fly.players; a refusal
 * leaves flight unchanged. The flight change is printed before the chat reply, and for another
 * player the target is told before the sender.
 */
package me.SelriNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import standin.PluginTest;

class FlyTest extends PluginTest {
    /**
     * Refusal text without its recipient; each use puts the sender's name in front, as in "Bob" +
     * REFUSED.
     */
    private static final String REFUSED = " <- §d§l[§2§lFly§d§l] §c§lYou do not have permissions to do this command";

    @Test
    void flyOnAndOffChangeTheSendersOwnFlight() {
        Player bob = join("Bob fly.on fly.off");
        assertEquals(List.of("Bob: flight true", "Bob <- §d§l[§2§lFly§d§l] Your fly has been §a§lenabled"), run("Bob /fly on"));
        assertEquals(List.of("Bob: flight false", "Bob <- §d§l[§2§lFly§d§l] Your fly has been §a§ldisabled"), run("Bob /fly off"));
        assertFalse(bob.getAllowFlight());
    }

    @Test
    void flyHelpShowsTheHelpPage() {
        join("Bob fly.help");
        List<String> page = run("Bob /fly help");
        // The page has five lines: a header at index 0 and, at index 3, the entry for toggling
        // another player.
        assertEquals(5, page.size());
        assertEquals("Bob <- §b---------------§d§l[§2§lFly§d§l] §aPage (1/1)§b---------------", page.get(0));
        assertEquals("Bob <- §d§l[§2§lFly§d§l] §6/fly <player>: §9Toggle another players fly!", page.get(3));
    }

    @Test
    void flyNameTogglesAnotherPlayersFlightAndTellsBoth() {
        join("Amy fly.players");
        Player bob = join("Bob");
        // "bob" in lower case still finds Bob, since the server looks players up by lower-cased
        // name; this call enables flight and the next one, with the same target, disables it.
        assertEquals(List.of("Bob: flight true", "Bob <- §d§l[§2§lFly§d§l] your fly has been enabled by:§6§l Amy§d§l!",
                "Amy <- §d§l[§2§lFly§d§l] You have enabled fly for:§6§l Bob§d§l!"), run("Amy /fly bob"));
        assertEquals(List.of("Bob: flight false", "Bob <- §d§l[§2§lFly§d§l] your fly has been disabled by:§6§l Amy§d§l!",
                "Amy <- §d§l[§2§lFly§d§l] You have disabled fly for:§6§l Bob§d§l!"), run("Amy /fly Bob"));
        assertFalse(bob.getAllowFlight());
    }

    @Test
    void flyAloneShowsUsageEvenToTheConsole() {
        // A run with no name in front is sent by the console, which gets the usage line just as a
        // player would.
        assertEquals(List.of("CONSOLE <- §d§l[§2§lFly§d§l] §c§lUsage /fly on|off|<player>"), run("/fly"));
    }

    @Test
    void consoleCannotTurnItsOwnFlightOnOrOffButGetsTheHelpPage() {
        assertEquals(List.of("CONSOLE <- §4This command is only runnable in game."), run("/fly on"));
        assertEquals(List.of("CONSOLE <- §4This command is only runnable in game."), run("/fly off"));
        // Unlike on and off, help still works for the console.
        List<String> page = run("/fly help");
        assertEquals(5, page.size());
        assertEquals("CONSOLE <- §d§l[§2§lFly§d§l] §6/fly <player>: §9Toggle another players fly!", page.get(3));
    }

    @Test
    void unknownNameGetsTheHelpHint() {
        join("Amy fly.players");
        // Amy holds fly.players, so the unknown name brings the hint rather than a refusal.
        assertEquals(List.of("Amy <- §d§l[§2§lFly§d§l] §c§lIncorrect arguments please use /fly help to see the list  commands!"),
                run("Amy /fly nobody"));
    }

    @Test
    void refusedOnOffOrHelpEndsTheCommand() {
        Player bob = join("Bob");
        assertEquals(List.of("Bob" + REFUSED), run("Bob /fly on"));
        assertEquals(List.of("Bob" + REFUSED), run("Bob /fly off"));
        assertEquals(List.of("Bob" + REFUSED), run("Bob /fly help"));
        assertFalse(bob.getAllowFlight());
    }

    @Test
    void anotherPlayersFlightNeedsFlyPlayers() {
        join("Amy");
        Player bob = join("Bob");
        // The wording differs from REFUSED, so this refusal comes from the check for another
        // player rather than from on, off or help.
        assertEquals(List.of("Amy <- §d§l[§2§lFly§d§l] §c§lYou do not have permission to perform this command!"),
                run("Amy /fly Bob"));
        assertFalse(bob.getAllowFlight());
    }
}
