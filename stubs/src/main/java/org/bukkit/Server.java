// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * The host: it holds the online players, the plugins' commands and listeners, and prints a line
 * on its console for every message and every change that a plugin makes.
 */
public class Server {
    private final Consumer<String> console;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World("world");

    public Server(Consumer<String> console) {
        this.console = console;
    }

    public void print(String line) {
        console.accept(line);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** The online player of that name, ignoring case, else null. */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    /** A player joins holding those permission nodes, at a spot of its own. */
    public Player join(String name, Set<String> permissions) {
        Player player = new Player(name, permissions, new Location(world, 10 * players.size(), 64, 0));
        players.put(name.toLowerCase(Locale.ROOT), player);
        print(name + " joined at " + player.getLocation());
        return player;
    }

    public void addCommand(Command command) {
        commands.put(command.getName().toLowerCase(Locale.ROOT), command);
    }

    /** Runs "COMMAND ARGS" for the sender through the plugin that declares the command. */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        Command command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            print("Unknown command: /" + words[0]);
            return;
        }
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        try {
            command.execute(sender, words[0], args);
        } catch (RuntimeException e) {
            print("error: /" + words[0] + " threw " + e);
        }
    }
}
