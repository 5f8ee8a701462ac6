/*
 * On join, a player with mss.update is told of a new version when notifications are enabled and
 * the update checker has flagged one. Then every online vanished player is hidden from the one who
 * joined.
 */
package io.braretec.mss.listener;

import io.braretec.mss.MyServerPlugin;
import io.braretec.mss.player.MyServerPlayer;
import io.braretec.mss.util.VanishUtils;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Permission is tested first, so the config lookups and update flag are read only for
        // permitted players; the text matches the checker's broadcast.
        if(event.getPlayer().hasPermission("mss.update") && MyServerPlugin.getInstance().getConfigManager().getPluginConfiguration().getConfig().getUpdate().isUpdateNotifications() && MyServerPlugin.getInstance().getUpdateChecker().isAvailable()) {
            MyServerPlayer.sendMessage(event.getPlayer(), "%prefix% §aA new update is available for §e§lMyServerSystem§a!");
            MyServerPlayer.sendMessage(event.getPlayer(), "%prefix% §aNew version: §e§l" + MyServerPlugin.getInstance().getUpdateChecker().getRemoteVersion() + "§a (Running: " + MyServerPlugin.getInstance().getDescription().getVersion() + ")");
        }

        for(UUID vanishedPlayer : VanishUtils.getVanishedPlayers()) {
            // GET ALL VANISHED PLAYERS AND HIDE THEM FOR THE JOINING PLAYER
            Player target = Bukkit.getPlayer(vanishedPlayer);
            // A UUID whose player is offline yields null from Bukkit.getPlayer, so such entries
            // are skipped.
            if(target != null && target.isOnline()) {
                // This hides the target only from the joining player, not from anyone already
                // online.
                event.getPlayer().hidePlayer(target);
            }
        }
    }
}
