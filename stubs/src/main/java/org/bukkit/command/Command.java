// Stand-in of the Bukkit API (stubs/, see README): only what this plugin, its tests and the console call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
public abstract class Command {

    private final String name;
    private final List<String> aliases;

    protected Command(String name) {
        this(name, "", "/" + name, new ArrayList<>());
    }

    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        // Bukkit also keeps description and usage.
        this.name = name;
        this.aliases = aliases;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
