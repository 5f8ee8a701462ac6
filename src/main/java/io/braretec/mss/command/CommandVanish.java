/*
 * Toggles vanish for the sender, or with one argument for a named online player. The set of
 * vanished UUIDs in VanishUtils holds the state. Vanishing hides the player from everyone online
 * at that moment. Unvanishing shows the player again, and language messages go to the affected
 * player and, for another target, to the sender.
 */
package io.braretec.mss.command;

import io.braretec.mss.MyServerPlugin;
import io.braretec.mss.command.executor.MyServerCommand;
import io.braretec.mss.config.language.LanguageConfig;
import io.braretec.mss.player.MyServerPlayer;
import io.braretec.mss.util.VanishUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CommandVanish extends MyServerCommand {

    /**
     * Instantiates a new command.
     */
    public CommandVanish() {
        super("vanish", "mss.vanish");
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

            // An unknown or offline name ends the command here with a not-found message.
            if (target == null || !target.isOnline()) {
                MyServerPlayer.sendMessage(player, language.getPlayer_not_found(), args[0]);
                return;
            }

            // Vanished state is kept in VanishUtils: vanishing adds the player, unvanishing removes
            // them.
            if (VanishUtils.getVanishedPlayers().contains(target.getUniqueId())) {
                VanishUtils.getVanishedPlayers().remove(target.getUniqueId());
                target.setAllowFlight(false);
                target.setFlying(false);
                // Shows the target to every online player, undoing the hide done when vanish was
                // turned on.
                Bukkit.getOnlinePlayers().forEach(players -> players.showPlayer(target));
                MyServerPlayer.sendMessage(target, language.getDisable_vanish());
                MyServerPlayer.sendMessage(player, language.getDisable_vanish_other(), target.getName());
            } else {
                VanishUtils.getVanishedPlayers().add(target.getUniqueId());
                target.setAllowFlight(false);
                // Only the players who are online during this call are told to hide the target.
                Bukkit.getOnlinePlayers().forEach(players -> players.hidePlayer(target));
                MyServerPlayer.sendMessage(target, language.getEnable_vanish());
                MyServerPlayer.sendMessage(player, language.getEnable_vanish_other(), target.getName());
            }

        } else {

            // With no arguments or more than one, the sender's own UUID drives the same toggle.
            if (VanishUtils.getVanishedPlayers().contains(player.getUniqueId())) {
                VanishUtils.getVanishedPlayers().remove(player.getUniqueId());
                player.setAllowFlight(false);
                // When leaving vanish, flying is turned off together with allow-flight.
                player.setFlying(false);
                Bukkit.getOnlinePlayers().forEach(players -> players.showPlayer(player));
                MyServerPlayer.sendMessage(player, language.getDisable_vanish());
            } else {
                VanishUtils.getVanishedPlayers().add(player.getUniqueId());
                player.setAllowFlight(false);
                Bukkit.getOnlinePlayers().forEach(players -> players.hidePlayer(player));
                MyServerPlayer.sendMessage(player, language.getEnable_vanish());
            }
        }
    }
}
