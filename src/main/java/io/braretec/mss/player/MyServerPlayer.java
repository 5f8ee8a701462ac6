package io.braretec.mss.player;

import io.braretec.mss.MyServerPlugin;

import java.text.MessageFormat;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MyServerPlayer {

    /**
     * The prefix is substituted before MessageFormat runs, so braces in the prefix or message are
     * read as format syntax; single quotes are doubled, so that they show as they are written.
     */
    public static void sendMessage(Player player, String message, Object... objects) {
        // PARSE COLOR CODES
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', MessageFormat.format(message.replace("%prefix%", MyServerPlugin.getInstance().getConfigManager().getLanguageConfiguration().getConfig().getPrefix()).replace("'", "''"), objects)));
    }
}
