package io.braretec.mss;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.Console;
import standin.StandInPlayer;

/**
 * Starts the plugin as the stand-in console does, with new config files, and stops it after each test.
 */
abstract class PluginTest {

    /**
     * Relative to the working directory, the same folder PluginConfiguration writes to.
     */
    static final Path CONFIG = Paths.get("plugins/MyServerSystem/config.json");
    static final Path MESSAGES = Paths.get("plugins/MyServerSystem/messages.json");

    MyServerPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        // Deleting the files before the start makes the plugin write defaults again, so edits made
        // by one test do not reach the next.
        Files.deleteIfExists(CONFIG);
        Files.deleteIfExists(MESSAGES);
        plugin = (MyServerPlugin) Console.start();
    }

    @AfterEach
    void stop() {
        Console.stop(plugin);
    }

    static void run(String... lines) {
        for (String line : lines) Console.handle(line);
    }

    static StandInPlayer player(String name) {
        // Gives null when nobody of that name is online, so chained calls on a missing player
        // throw.
        return (StandInPlayer) Bukkit.getPlayer(name);
    }

    /**
     * The messages the player got, without colour codes.
     */
    static List<String> messages(String name) {
        return player(name).getMessages().stream().map(ChatColor::stripColor).collect(Collectors.toList());
    }

    static String last(String name) {
        List<String> messages = messages(name);
        // Throws IndexOutOfBoundsException when the player got no messages at all.
        return messages.get(messages.size() - 1);
    }

    static String read(Path file) throws IOException {
        // UTF-8 both ways keeps the § colour sign and other non-ASCII text intact.
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    static void write(Path file, String text) throws IOException {
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }
}
