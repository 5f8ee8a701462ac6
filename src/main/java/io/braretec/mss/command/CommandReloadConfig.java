package io.braretec.mss.command;

import io.braretec.mss.MyServerPlugin;
import io.braretec.mss.command.executor.MyServerCommand;

import org.bukkit.entity.Player;

public class CommandReloadConfig extends MyServerCommand {

    /**
     * Instantiates a new command.
     */
    public CommandReloadConfig() {
        super("reloadmyconfig", "mss.reload");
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
        // Reloads the configuration before confirming; the confirmation text is fixed and does not
        // come from the language config.
        MyServerPlugin.getInstance().getConfigManager().reload();
        player.sendMessage("§aThe configurations has been reloaded!");
    }
}
