package io.braretec.mss.command.executor;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Base for player-only commands; subclasses implement run and never see console senders or players
 * lacking the permission.
 */
public abstract class MyServerCommand extends Command {

    private final String permission;

    /**
     * Creates a new MyServerCommand
     *
     * @param name the name of the command
     */
    public MyServerCommand(String name) {
        super(name);
        // A null permission means any player may run the command.
        this.permission = null;
    }

    /**
     * Creates a new MyServerCommand
     *
     * @param name the name of the command
     * @param aliases list of its aliases
     */
    public MyServerCommand(String name, List<String> aliases) {
        super(name, "", "Usage: /" + name, aliases);
        this.permission = null;
    }

    /**
     * Creates a new MyServerCommand
     *
     * @param name the name of the command
     * @param permission the permission required to execute
     *                          the command
     */
    public MyServerCommand(String name, String permission) {
        super(name);
        this.permission = permission;
    }

    /**
     * Creates a new MyServerCommand
     *
     * @param name the name of the command
     * @param permission the permission required to execute
     *                          the command
     * @param aliases list of its aliases
     */
    public MyServerCommand(String name, String permission, List<String> aliases) {
        super(name, "", "Usage: /" + name, aliases);
        this.permission = permission;
    }

    /**
     * Always returns true, so Bukkit never prints the usage message, even for rejected senders.
     */
    @Override
    public boolean execute(CommandSender commandSender, String label, String[] args) {
        // Checked before the permission so the cast to Player below cannot fail.
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage("This command can only executed by a player");
            return true;
        }

        // Permission is checked against the sender only; run still receives the original label and
        // args unchanged.
        if (this.permission != null && !commandSender.hasPermission(this.permission)) {
            commandSender.sendMessage("§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
            return true;
        }

        run((Player) commandSender, label, args);
        return true;
    }

    /**
     * Execute the command
     *
     * @param player the player that use the command
     * @param label the label
     * @param args Args from the command
     */
    public abstract void run(Player player, String label, String[] args);
}
