package me.SelriNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;

class FlyTest {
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
    void flyOnAndOffChangeTheSendersOwnFlight() {
        Player bob = join("Bob fly.on fly.off");
        console.run("Bob /fly on");
        assertTrue(bob.getAllowFlight());
        assertSaid("Bob <- §d§l[§2§lFly§d§l] Your fly has been §a§lenabled");
        console.run("Bob /fly off");
        assertFalse(bob.getAllowFlight());
        assertSaid("Bob <- §d§l[§2§lFly§d§l] Your fly has been §a§ldisabled");
    }

    @Test
    void flyHelpShowsTheHelpPage() {
        join("Bob fly.help");
        console.run("Bob /fly help");
        assertSaid("Bob <- §b---------------§d§l[§2§lFly§d§l] §aPage (1/1)§b---------------");
        assertSaid("Bob <- §d§l[§2§lFly§d§l] §6/fly <player>: §9Toggle another players fly!");
    }

    @Test
    void flyNameTogglesAnotherPlayersFlightAndTellsBoth() {
        join("Amy fly.players");
        Player bob = join("Bob");
        console.run("Amy /fly bob");
        assertTrue(bob.getAllowFlight());
        assertSaid("Bob <- §d§l[§2§lFly§d§l] your fly has been enabled by:§6§l Amy§d§l!");
        assertSaid("Amy <- §d§l[§2§lFly§d§l] You have enabled fly for:§6§l Bob§d§l!");
        console.run("Amy /fly Bob");
        assertFalse(bob.getAllowFlight());
        assertSaid("Bob <- §d§l[§2§lFly§d§l] your fly has been disabled by:§6§l Amy§d§l!");
    }

    @Test
    void flyAloneShowsUsageEvenToTheConsole() {
        console.run("/fly");
        assertSaid("CONSOLE <- §d§l[§2§lFly§d§l] §c§lUsage /fly on|off|<player>");
    }

    @Test
    void consoleCannotTurnItsOwnFlightOn() {
        console.run("/fly on");
        assertSaid("CONSOLE <- §4This command is only runnable in game.");
    }

    @Test
    void unknownNameGetsTheHelpHint() {
        join("Amy fly.players");
        console.run("Amy /fly nobody");
        assertSaid("Amy <- §d§l[§2§lFly§d§l] §c§lIncorrect arguments please use /fly help to see the list  commands!");
    }

    @Test
    void refusedOnOffOrHelpEndsTheCommand() {
        Player bob = join("Bob");
        int before = out.size();
        console.run("Bob /fly on");
        console.run("Bob /fly off");
        console.run("Bob /fly help");
        assertFalse(bob.getAllowFlight());
        String refusal = "Bob <- §d§l[§2§lFly§d§l] §c§lYou do not have permissions to do this command";
        assertEquals(List.of(refusal, refusal, refusal), out.subList(before, out.size()));
    }

    @Test
    void anotherPlayersFlightNeedsFlyPlayers() {
        join("Amy");
        Player bob = join("Bob");
        console.run("Amy /fly Bob");
        assertFalse(bob.getAllowFlight());
        assertSaid("Amy <- §d§l[§2§lFly§d§l] §c§lYou do not have permission to perform this command!");
    }
}
