// Stand-in of a Minecraft server's start and console (stubs/, see README), for trying this plugin on this machine.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads the plugin of plugin.yml into a new server, enables it, then takes one line at a time:
 * "join NAME [PERMISSION ...]", "quit NAME", "NAME /COMMAND ...", "console /COMMAND ..." and "stop".
 */
public class Console {

    private static final CommandSender CONSOLE = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println("[console] " + message);
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public String getName() {
            return "console";
        }
    };

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            try {
                if (!handle(line)) break;
            } catch (RuntimeException exception) {
                exception.printStackTrace();
            }
        }
        stop(plugin);
    }

    /**
     * Starts a new server with the plugin of plugin.yml enabled in it.
     */
    public static JavaPlugin start() throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server();
        Bukkit.setServer(server);
        // Only the one plugin named by the plugin.yml on the class path is loaded and enabled. A
        // Bukkit server, by contrast, loads each plugin jar in its plugins folder.
        PluginDescriptionFile description = new PluginDescriptionFile(Console.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description);
        server.getPluginManager().getPlugins().put(description.getName(), plugin);
        plugin.getLogger().info("Enabling " + description.getName() + " v" + description.getVersion());
        plugin.onEnable();
        return plugin;
    }

    public static void stop(JavaPlugin plugin) {
        plugin.getLogger().info("Disabling " + plugin.getDescription().getName());
        plugin.onDisable();
    }

    /**
     * Carries out one console line; false for "stop".
     */
    public static boolean handle(String line) {
        String[] words = line.trim().split(" +");
        Server server = Bukkit.getServer();
        switch (words[0]) {
            case "stop":
                return false;
            case "join":
                Player player = new StandInPlayer(words[1], Arrays.asList(words).subList(2, words.length));
                server.getOnlinePlayers().add(player);
                server.getPluginManager().callEvent(new PlayerJoinEvent(player));
                return true;
            case "quit":
                Player leaving = Bukkit.getPlayer(words[1]);
                server.getPluginManager().callEvent(new PlayerQuitEvent(leaving));
                server.getOnlinePlayers().remove(leaving);
                return true;
            default:
                CommandSender sender = words[0].equals("console") ? CONSOLE : Bukkit.getPlayer(words[0]);
                if (sender == null || words.length < 2 || !words[1].startsWith("/")) {
                    System.out.println("Unknown line (see README): " + line);
                } else {
                    // The command goes out without its leading slash, as Bukkit's dispatchCommand
                    // expects. For example, "console /fly Alex" dispatches "fly Alex".
                    server.dispatchCommand(sender, line.trim().substring(words[0].length()).trim().substring(1));
                }
                return true;
        }
    }
}
