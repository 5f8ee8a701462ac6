/*
 * Polls an update endpoint on an asynchronous Bukkit timer and compares the first line of the
 * reply with the running plugin version. The result goes into a volatile flag that the join
 * listener reads. The last remote version seen is stored, so each new version is logged and sent
 * to players with mss.update once, and later polls return the earlier result. The checkUpdates
 * setting gates both the timer and each check.
 */
package io.braretec.mss.util;

import io.braretec.mss.MyServerPlugin;
import io.braretec.mss.player.MyServerPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

public class UpdateChecker {

    /**
     * The system property mss.update.url points the check at another update server.
     */
    private final String url = System.getProperty("mss.update.url", "https://api.spigotmc.org/legacy/update.php?resource="), id = "41642";
    private BukkitTask task;
    /**
     * Starts as the running version, so a first reply equal to it counts as already seen and
     * available stays false.
     */
    private String remoteVersion = MyServerPlugin.getInstance().getDescription().getVersion();
    /**
     * Volatile because the timer thread writes it while join handlers read it.
     */
    private volatile boolean available;

    public UpdateChecker() {
        // Delay 20 ticks and period 36000: at the nominal 20 ticks per second, the first check
        // runs after one second, then every 30 minutes; task stays null when checks are off.
        if(MyServerPlugin.getInstance().getConfigManager().getPluginConfiguration().getConfig().getUpdate().isCheckUpdates())
            this.task = Bukkit.getScheduler().runTaskTimerAsynchronously(MyServerPlugin.getInstance(), this::check, 20, 36000L);
    }

    public void check() {
        this.available = checkUpdate();
    }

    private boolean checkUpdate() {
        // Tested again because check is public and may run without the timer; in that case
        // available becomes false.
        if(!MyServerPlugin.getInstance().getConfigManager().getPluginConfiguration().getConfig().getUpdate().isCheckUpdates())
            return false;
        MyServerPlugin.getInstance().getLogger().info("Checking for update...");
        try {
            String localVersion = MyServerPlugin.getInstance().getDescription().getVersion();
            HttpsURLConnection connection = (HttpsURLConnection) new URL(getUrl() + getId()).openConnection();
            connection.setRequestMethod("GET");
            String raw;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                raw = reader.readLine();
            }
            String remoteVersion;
            // Only the text before the first hyphen is kept, so a reply of 2.5-beta becomes 2.5.
            if (raw.contains("-")) {
                remoteVersion = raw.split("-")[0].trim();
            } else {
                remoteVersion = raw;
            }
            // A version already stored was reported before, so players are not messaged again and
            // available stays as it was.
            if(this.remoteVersion.equals(remoteVersion)) {
                return this.available;
            }
            // Any difference counts as an update, even an older remote. With local 2.4 and remote
            // 2.5 it logs, stores and notifies; later polls returning 2.5 then go through the
            // stored-version branch and return true.
            if(!localVersion.equalsIgnoreCase(remoteVersion)) {
                MyServerPlugin.getInstance().getLogger().info("A new update is available for MyServerSystem!");
                MyServerPlugin.getInstance().getLogger().info("New version: " + remoteVersion + " (Running: " + MyServerPlugin.getInstance().getDescription().getVersion() + ")");
                this.remoteVersion = remoteVersion;

                if(MyServerPlugin.getInstance().getConfigManager().getPluginConfiguration().getConfig().getUpdate().isUpdateNotifications())
                    Bukkit.getOnlinePlayers().forEach(player -> {
                        if(player.hasPermission("mss.update")) {
                            MyServerPlayer.sendMessage(player, "%prefix% §aA new update is available for §e§lMyServerSystem§a!");
                            MyServerPlayer.sendMessage(player, "%prefix% §aNew version: §e§l" + remoteVersion + "§a (Running: " + MyServerPlugin.getInstance().getDescription().getVersion() + ")");
                        }
                    });
                return true;
            }
            // A reply equal to the running version is stored as well, so later polls of it return
            // at the stored-version check.
            this.remoteVersion = remoteVersion;
            return false;
        } catch (IOException exception) {
            // A failed request clears available, even after an earlier positive check.
            return false;
        }
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public BukkitTask getTask() {
        return task;
    }

    public String getRemoteVersion() {
        return remoteVersion;
    }

    public boolean isAvailable() {
        return available;
    }
}
