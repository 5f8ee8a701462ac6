// Stand-in of the Bukkit API (stubs/, see README): only what this plugin, its tests and the console call.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import lombok.Getter;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

@Getter
public abstract class JavaPlugin implements Plugin {

    private PluginDescriptionFile description;
    private Logger logger;

    /**
     * Called by the server that loads the plugin, before onEnable.
     */
    public final void init(PluginDescriptionFile description) {
        this.description = description;
        this.logger = Logger.getLogger(description.getName());
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
