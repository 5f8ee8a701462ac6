package io.braretec.mss.config;

import io.braretec.mss.MyServerPlugin;
import io.braretec.mss.config.language.LanguageConfig;
import io.braretec.mss.config.language.LanguageConfiguration;
import io.braretec.mss.config.plugin.PluginConfig;
import io.braretec.mss.config.plugin.PluginConfiguration;
import lombok.Getter;

@Getter
public class ConfigManager {

    private PluginConfiguration pluginConfiguration;
    private LanguageConfiguration languageConfiguration;

    public ConfigManager() {
        reload();
    }

    /**
     * Replaces both configuration objects, so callers holding an old PluginConfiguration or
     * LanguageConfiguration keep reading stale values.
     */
    public void reload() {
        this.pluginConfiguration = new PluginConfiguration();
        if(!pluginConfiguration.exists()) {
            PluginConfig config = new PluginConfig();
            pluginConfiguration.writeConfiguration(config);
            MyServerPlugin.getInstance().getLogger().info("Create new config file");
        }
        // Reading then writing back rewrites the file through Gson, so fields added to the config
        // class appear in an existing file with their defaults; a file that can't be read is left
        // as it is.
        if(pluginConfiguration.readConfiguration())
            pluginConfiguration.writeConfiguration(pluginConfiguration.getConfig());

        this.languageConfiguration = new LanguageConfiguration();
        if(!languageConfiguration.exists()) {
            LanguageConfig config = new LanguageConfig();
            languageConfiguration.writeConfiguration(config);
            MyServerPlugin.getInstance().getLogger().info("Create new message file");
        }
        if(languageConfiguration.readConfiguration())
            languageConfiguration.writeConfiguration(languageConfiguration.getConfig());
    }

}
