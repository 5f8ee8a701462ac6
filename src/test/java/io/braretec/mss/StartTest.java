/*
 * Checks what a start and a stop leave behind: the config files written, the commands reachable
 * and the update timer started or cancelled.
 */
package io.braretec.mss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.scheduler.BukkitTask;
import org.junit.jupiter.api.Test;

import standin.Console;

class StartTest extends PluginTest {

    @Test
    void startWritesTheDefaultsAndRegistersTheCommandsAndStopCancelsTheTimer() throws Exception {
        assertTrue(read(CONFIG).contains("\"checkUpdates\": true"));
        assertTrue(read(MESSAGES).contains("\"enable_fly\": \"%prefix% \\u0026aYou can now fly\""));

        // /mss:fly reaches the fly command through the "mss:" prefixed name it is registered under
        // as well as its own name.
        run("join Steve *", "Steve /gm 1", "Steve /mss:fly");
        assertEquals(GameMode.CREATIVE, player("Steve").getGameMode());
        // The raw message shows %prefix% replaced and & codes turned into § codes.
        assertEquals("§8[§eMyServerSystem§8] §7Your game mode was changed to §ecreative", player("Steve").getMessages().get(0));
        assertTrue(player("Steve").getAllowFlight());

        // The task is taken before the stop, since stop cancels it.
        BukkitTask task = plugin.getUpdateChecker().getTask();
        Console.stop(plugin);
        assertTrue(task.isCancelled());
    }

    @Test
    void anExistingConfigIsReadAndWrittenBackWithItsNewFields() throws Exception {
        Console.stop(plugin);
        // The file sets only checkUpdates; after the start it also holds updateNotifications with
        // its default, so missing fields are filled in and written back.
        write(CONFIG, "{\"update\": {\"checkUpdates\": false}}");
        plugin = (MyServerPlugin) Console.start();

        // With checks off no timer task is created.
        assertNull(plugin.getUpdateChecker().getTask());
        assertTrue(read(CONFIG).contains("\"checkUpdates\": false"));
        assertTrue(read(CONFIG).contains("\"updateNotifications\": true"));
    }
}
