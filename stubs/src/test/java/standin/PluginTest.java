package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;

/** Base of each plugin's tests: a new stand-in server with the module's own plugin loaded from its plugin.yml. */
public abstract class PluginTest {
    protected final List<String> out = new ArrayList<>();
    protected final Console console = new Console(out::add);

    @BeforeEach
    protected void loadPlugin() {
        console.load(getClass().getClassLoader());
    }

    /** Runs "join NAME [PERMISSION ...]" and returns the player. */
    protected Player join(String nameAndNodes) {
        console.run("join " + nameAndNodes);
        return Bukkit.getServer().getPlayer(nameAndNodes.split(" ")[0]);
    }

    /** Runs one console line and returns the lines it printed. */
    protected List<String> run(String line) {
        int before = out.size();
        console.run(line);
        return List.copyOf(out.subList(before, out.size()));
    }
}
