package me.SelriNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;

class GamemodesTest {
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

    @Test
    void eachCommandSetsItsGameMode() {
        assertTrue(out.contains("[Gamemodes] SwitchGamemodes has started up!"), String.join("\n", out));
        Player bob = join("Bob gm.creative gm.survival gm.adventure gm.spectator");
        console.run("Bob /gmc");
        assertEquals(GameMode.CREATIVE, bob.getGameMode());
        assertTrue(out.contains("Bob <- §d§lGameModes §aYour gamemode is now§6 creative"), String.join("\n", out));
        console.run("Bob /gma");
        assertEquals(GameMode.ADVENTURE, bob.getGameMode());
        console.run("Bob /gmsp");
        assertEquals(GameMode.SPECTATOR, bob.getGameMode());
        console.run("Bob /gms");
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
    }

    @Test
    void eachCommandIsRefusedWithoutItsOwnNode() {
        Player bob = join("Bob gm.survival gm.adventure gm.spectator");
        int before = out.size();
        console.run("Bob /gmc");
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
        assertEquals(List.of("Bob <- §d§lGamemodes §cYou do not have permsission to use this command"),
                out.subList(before, out.size()));
    }

    @Test
    void consoleGetsNoReply() {
        int before = out.size();
        console.run("/gmc");
        assertEquals(List.of(), out.subList(before, out.size()));
    }
}
