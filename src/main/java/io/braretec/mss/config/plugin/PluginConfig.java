/*
 * Holds the update settings, both on by default: whether to poll for updates and whether to notify
 * players.
 */
package io.braretec.mss.config.plugin;

import lombok.Data;

@Data
public class PluginConfig {

    private UpdateConfig update = new UpdateConfig();

    @Data
    public static class UpdateConfig {

        private boolean checkUpdates = true;
        private boolean updateNotifications = true;

    }
}
