// Stand-in of the Bukkit API (stubs/, see README): only what this plugin, its tests and the console call.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import lombok.Getter;

/**
 * A plugin's plugin.yml; its flat "key: value" lines are all that is read.
 */
@Getter
public class PluginDescriptionFile {

    private final String name, version, main;

    public PluginDescriptionFile(InputStream stream) throws IOException {
        Properties yaml = new Properties();
        yaml.load(stream);
        // Missing keys give null; Bukkit throws.
        this.name = yaml.getProperty("name");
        this.version = yaml.getProperty("version");
        this.main = yaml.getProperty("main");
    }
}
