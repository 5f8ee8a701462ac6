/*
 * Toggles whether a player may fly: the sender, or with exactly one argument a named online
 * player. It sends the matching language messages to each affected player.
 */
package io.braretec.mss.command;

import io.braretec.mss.MyServerPlugin;
import io.braretec.mss.command.executor.MyServerCommand;
import io.braretec.mss.config.language.LanguageConfig;
import io.braretec.mss.player.MyServerPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CommandFly extends MyServerCommand {

    /**
     * Instantiates a new command.
     */
    public CommandFly() {
        super("fly", "mss.fly");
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

        // Any argument count other than one, such as none or two, toggles the sender.
        if (args.length == 1) {

            Player target = Bukkit.getPlayer(args[0]);

            if (target == null || !target.isOnline()) {
                MyServerPlayer.sendMessage(player, language.getPlayer_not_found(), args[0]);
                return;
            }

            // The current allow-flight state picks the branch: a player who may fly loses it, and
            // one who may not gains it.
            if (target.getAllowFlight()) {
                target.setAllowFlight(false);
                // Flying is also stopped, so a player in the air does not keep flying once the
                // permission is removed.
                target.setFlying(false);
                MyServerPlayer.sendMessage(target, language.getDisable_fly());
                MyServerPlayer.sendMessage(player, language.getDisable_fly_other(), target.getName());
            } else {
                target.setAllowFlight(true);
                MyServerPlayer.sendMessage(target, language.getEnable_fly());
                MyServerPlayer.sendMessage(player, language.getEnable_fly_other(), target.getName());
            }

        } else {

            // The sender's own toggle works the same way but sends only the self message.
            if (player.getAllowFlight()) {
                player.setAllowFlight(false);
                player.setFlying(false);
                MyServerPlayer.sendMessage(player, language.getDisable_fly());
            } else {
                player.setAllowFlight(true);
                MyServerPlayer.sendMessage(player, language.getEnable_fly());
            }
        }
    }
}
