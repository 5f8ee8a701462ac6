// Stand-in of the Bukkit API (stubs/, see README): only what this plugin, its tests and the console call.
package org.bukkit.command;

public interface CommandMap {

    /**
     * Registers the command under its name, its aliases and fallbackPrefix:name; a name or alias
     * that is taken stays with its first command.
     */
    boolean register(String fallbackPrefix, Command command);

    /**
     * Runs "label args" (without the slash) through the command of that label, if there is one.
     */
    boolean dispatch(CommandSender sender, String commandLine);
}
