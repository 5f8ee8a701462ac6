// Stand-in of the Bukkit API (stubs/, see README): only what this plugin, its tests and the console call.
package org.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import lombok.Getter;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * The server: its players, plugins, timer and the command map, which plugins read from the
 * commandMap field.
 */
public class Server {

    private final CommandMap commandMap = new SimpleCommandMap();
    @Getter
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    @Getter
    private final List<Player> onlinePlayers = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Server timer");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * One tick is 50 ms, as on a server running at 20 ticks a second.
     */
    @Getter
    private final BukkitScheduler scheduler = (plugin, task, delay, period) -> {
        // Tasks run on this timer thread, while Bukkit runs synchronous tasks on the main server
        // thread.
        ScheduledFuture<?> future = timer.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
        return new BukkitTask() {
            public void cancel() {
                future.cancel(false);
            }

            public boolean isCancelled() {
                return future.isCancelled();
            }
        };
    };

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (commandMap.dispatch(sender, commandLine)) return true;
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }
}
