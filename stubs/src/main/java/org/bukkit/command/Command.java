// Stand-in for the Minecraft server's Bukkit API, written from the plugins' calls; not the real API.
package org.bukkit.command;

/** A command that a plugin declares in its plugin.yml, run by that plugin's executor. */
public class Command {
    private final String name;
    private final CommandExecutor executor;

    public Command(String name, CommandExecutor executor) {
        this.name = name;
        this.executor = executor;
    }

    /** The declared name, whatever label was typed. */
    public String getName() {
        return name;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
