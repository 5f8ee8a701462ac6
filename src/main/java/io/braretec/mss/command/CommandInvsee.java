/*
 * Opens a named online player's inventory to the sender. It takes exactly one argument; any other
 * count gets the usage text.
 */
package io.braretec.mss.command;

import io.braretec.mss.MyServerPlugin;
import io.braretec.mss.command.executor.MyServerCommand;
import io.braretec.mss.config.language.LanguageConfig;
import io.braretec.mss.player.MyServerPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CommandInvsee extends MyServerCommand {

    /**
     * Instantiates a new command.
     */
    public CommandInvsee() {
        super("invsee", "mss.invsee");
    }

    /**
     * Executes this command.
     *
     * @param player Player that issued this command
     * @param label  Primary alias
     * @param args   command arguments
     */
    @Override
    public void run(Player player, String label, String[] args) {

        LanguageConfig language = MyServerPlugin.getInstance().getConfigManager().getLanguageConfiguration().getConfig();

        if (args.length == 1) {

            Player target = Bukkit.getPlayer(args[0]);

            // An unknown or offline name is reported back to the sender with that name filled in.
            if (target == null || !target.isOnline()) {
                MyServerPlayer.sendMessage(player, language.getPlayer_not_found(), args[0]);
                return;
            }

            // The view shows the target's own player inventory, so items moved in it change that
            // player's inventory.
            player.openInventory(target.getInventory());

        } else {
            MyServerPlayer.sendMessage(player, language.getInvsee_usage());
        }
    }
}
