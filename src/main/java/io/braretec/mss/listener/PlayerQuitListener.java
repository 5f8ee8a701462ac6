/*
 * Removes a quitting player's UUID from the shared vanish list, so it only lists players who are
 * online.
 */
package io.braretec.mss.listener;

import io.braretec.mss.util.VanishUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // REMOVE PLAYER FROM VANISH LIST ON QUIT
        VanishUtils.getVanishedPlayers().remove(event.getPlayer().getUniqueId());
    }
}
