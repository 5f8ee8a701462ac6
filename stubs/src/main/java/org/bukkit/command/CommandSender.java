// Stand-in of the Bukkit API (stubs/, see README): only what this plugin, its tests and the console call.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}
