// Stand-in for the Minecraft server: its console, which loads the plugin jars and plays the players' part.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Reads console lines, which stand for what the console and the players' game clients send:
 * "join NAME [PERMISSION ...]", "/COMMAND ARGS", "NAME /COMMAND ARGS", "NAME click SLOT",
 * "NAME close", "NAME sign TEXT" and "NAME rightclick". The console holds every permission.
 */
public class Console implements CommandSender {
    private final Server server;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<Player, Block> signs = new HashMap<>();

    public Console(Consumer<String> output) {
        server = new Server(output);
        Bukkit.setServer(server);
    }

    /** Loads and enables the plugin whose plugin.yml and classes the loader holds. */
    public void load(ClassLoader loader) {
        try {
            plugins.add(JavaPluginLoader.enable(loader, server));
        } catch (Exception | LinkageError e) {
            server.print("error: could not load a plugin: " + e);
        }
    }

    public void run(String line) {
        String trimmed = line.trim();
        String[] words = trimmed.split("\\s+", 3);
        Player player = server.getPlayer(words[0]);
        if (words[0].startsWith("/")) {
            server.dispatchCommand(this, trimmed.substring(1));
        } else if (words[0].equals("join") && words.length > 1) {
            String[] nodes = trimmed.split("\\s+");
            server.join(nodes[1], new HashSet<>(Arrays.asList(nodes).subList(2, nodes.length)));
        } else if (words.length > 1 && player != null) {
            act(player, words[1], words.length > 2 ? words[2] : "");
        } else if (!words[0].isEmpty()) {
            server.print("Unknown line: " + line);
        }
    }

    private void act(Player player, String action, String rest) {
        if (action.startsWith("/")) {
            // The command runs straight away, without the PlayerCommandPreprocessEvent that Bukkit
            // fires first.
            server.dispatchCommand(player, action.substring(1) + " " + rest);
        } else if (action.equals("click") && player.getOpenInventory() != null) {
            int slot = Integer.parseInt(rest.trim());
            server.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory(), slot));
        } else if (action.equals("close")) {
            player.closeInventory();
        } else if (action.equals("sign")) {
            SignChangeEvent event = new SignChangeEvent(player, new String[] {rest, "", "", ""});
            server.getPluginManager().callEvent(event);
            Sign sign = new Sign(event.getLines());
            signs.put(player, new Block(sign));
            server.print(player.getName() + " placed a sign: " + String.join(" | ", sign.getLines()));
        } else if (action.equals("rightclick") && signs.containsKey(player)) {
            // The clicked block is always the last sign this player placed, whereas Bukkit reports
            // the block actually clicked.
            server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, signs.get(player)));
        } else {
            server.print("Unknown line, or " + player.getName() + " has nothing to " + action);
        }
    }

    /** Disables the plugins, last loaded first. */
    public void stop() {
        for (int i = plugins.size() - 1; i >= 0; i--) {
            JavaPluginLoader.disable(plugins.get(i));
        }
    }

    @Override
    public void sendMessage(String message) {
        server.print("CONSOLE <- " + message);
    }

    @Override
    public boolean hasPermission(String node) {
        // Every node is granted here, whereas the Bukkit console, as an operator, is still refused
        // nodes that default to false.
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    /** java -jar stubs.jar PLUGIN.jar ...: loads the jars, then reads console lines until the input ends. */
    public static void main(String[] args) throws IOException {
        Console console = new Console(System.out::println);
        for (String jar : args) {
            URL url = new File(jar).toURI().toURL();
            console.load(new URLClassLoader(new URL[] {url}, Console.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                console.run(line);
            } catch (NumberFormatException e) {
                console.server.print("Unknown line: " + line);
            }
        }
        console.stop();
    }
}
