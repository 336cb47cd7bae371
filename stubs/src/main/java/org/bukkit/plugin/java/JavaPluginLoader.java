// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

/** Loads a plugin as the server does: from the plugin.yml its class loader holds. */
public final class JavaPluginLoader {
    private JavaPluginLoader() {
    }

    /** Reads plugin.yml, creates the main class, registers the declared commands and enables the plugin. */
    public static JavaPlugin enable(ClassLoader loader, Server server) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IOException("no plugin.yml");
            }
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = Class.forName((String) description.get("main"), true, loader)
                .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.name = (String) description.get("name");
        Object commands = description.get("commands");
        if (commands instanceof Map<?, ?> declared) {
            for (Object command : declared.keySet()) {
                server.addCommand(new Command((String) command, plugin));
            }
        }
        plugin.getLogger().info("Enabling " + plugin.name + " v" + description.get("version"));
        plugin.onEnable();
        return plugin;
    }

    public static void disable(JavaPlugin plugin) {
        plugin.getLogger().info("Disabling " + plugin.name);
        plugin.onDisable();
    }
}
