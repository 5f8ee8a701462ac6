/*
 * Sets the game mode of the sender with one argument, or of a named online player with two, mode
 * first and then name. A mode is given as 0 to 3 or as survival, creative, adventure or spectator,
 * in any letter case. Each match sets the mode and sends messages from the language configuration.
 * Any other argument count gets the usage text.
 */
package io.braretec.mss.command;

import io.braretec.mss.MyServerPlugin;
import io.braretec.mss.command.executor.MyServerCommand;
import io.braretec.mss.config.language.LanguageConfig;
import io.braretec.mss.player.MyServerPlayer;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class CommandGamemode extends MyServerCommand {

    /**
     * Instantiates a new command.
     */
    public CommandGamemode() {
        super("gamemode", "mss.gamemode", Collections.singletonList("gm"));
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

            // Each mode test returns after it handles the mode, so reaching the end of the chain
            // means no match; e.g. "1" or "CREATIVE" both give creative mode, while "c" falls
            // through to the not-found message.
            if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
                player.setGameMode(GameMode.SURVIVAL);
                MyServerPlayer.sendMessage(player, language.getChange_gamemode(), language.getSurvival());
                return;
            }

            if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
                player.setGameMode(GameMode.CREATIVE);
                MyServerPlayer.sendMessage(player, language.getChange_gamemode(), language.getCreative());
                return;
            }

            if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
                player.setGameMode(GameMode.ADVENTURE);
                MyServerPlayer.sendMessage(player, language.getChange_gamemode(), language.getAdventure());
                return;
            }

            if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
                player.setGameMode(GameMode.SPECTATOR);
                MyServerPlayer.sendMessage(player, language.getChange_gamemode(), language.getSpectator());
                return;
            }

            MyServerPlayer.sendMessage(player, language.getGamemode_not_found());

        } else if (args.length == 2) {

            // The second argument names the target; e.g. "/gm 3 <name>" makes that player a
            // spectator.
            Player target = Bukkit.getPlayer(args[1]);

            // The target is checked before the mode, so an unknown player is reported even when
            // the mode is also invalid.
            if (target == null || !target.isOnline()) {
                MyServerPlayer.sendMessage(player, language.getPlayer_not_found(), args[1]);
                return;
            }

            if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
                target.setGameMode(GameMode.SURVIVAL);
                // The target is told its new mode, and the sender gets a separate message with the
                // target's name and the mode name.
                MyServerPlayer.sendMessage(target, language.getChange_gamemode(), language.getSurvival());
                MyServerPlayer.sendMessage(player, language.getChange_gamemode_other(), target.getName(), language.getSurvival());
                return;
            }

            if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
                target.setGameMode(GameMode.CREATIVE);
                MyServerPlayer.sendMessage(target, language.getChange_gamemode(), language.getCreative());
                MyServerPlayer.sendMessage(player, language.getChange_gamemode_other(), target.getName(), language.getCreative());
                return;
            }

            if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
                target.setGameMode(GameMode.ADVENTURE);
                MyServerPlayer.sendMessage(target, language.getChange_gamemode(), language.getAdventure());
                MyServerPlayer.sendMessage(player, language.getChange_gamemode_other(), target.getName(), language.getAdventure());
                return;
            }

            if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
                target.setGameMode(GameMode.SPECTATOR);
                MyServerPlayer.sendMessage(target, language.getChange_gamemode(), language.getSpectator());
                MyServerPlayer.sendMessage(player, language.getChange_gamemode_other(), target.getName(), language.getSpectator());
                return;
            }

            // Here the target was found but the mode matched nothing, and no player's mode is
            // changed.
            MyServerPlayer.sendMessage(player, language.getGamemode_not_found());

        } else {
            // Reached with zero arguments or with three or more.
            MyServerPlayer.sendMessage(player, language.getGamemode_usage());
        }
    }
}
