package io.braretec.mss.command;

import io.braretec.mss.command.executor.MyServerCommand;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CommandClearChat extends MyServerCommand {

    /**
     * Instantiates a new command.
     */
    public CommandClearChat() {
        super("clearchat", "mss.clearchat", Arrays.asList("cc", "chatclear"));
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
        // Sends 100 blank red lines to everyone, pushing earlier messages out of view; the chat
        // history itself is not deleted.
        for (int i = 0; i < 100; i++) Bukkit.broadcastMessage("§c ");
    }
}
