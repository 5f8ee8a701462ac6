/*
 * Loads and saves the plugin settings as pretty-printed JSON in
 * plugins/MyServerSystem/config.json, a path relative to the working directory. readConfiguration
 * sets the config that the getter hands out, so getConfig gives null until a read has run.
 */
package io.braretec.mss.config.plugin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import lombok.Getter;

public class PluginConfiguration {

    private final File configFile;
    @Getter
    private PluginConfig config;
    private final Gson gson;

    public PluginConfiguration() {
        configFile = new File("plugins/MyServerSystem", "config.json");
        // The folder is created up front so that the FileWriter in writeConfiguration does not
        // fail on a first start.
        configFile.getParentFile().mkdirs();

        gson = new GsonBuilder().setPrettyPrinting().create();
    }

    public boolean exists() {
        return configFile.exists();
    }

    public void writeConfiguration(PluginConfig config) {
        try (FileWriter fileWriter = new FileWriter(configFile)) {
            gson.toJson(config, fileWriter);
        } catch (IOException e) {
            // The failure is only printed; the caller is not told that nothing was saved.
            e.printStackTrace();
        }
    }

    /**
     * Reads the file; if it can't be read or parsed, or holds no config, the defaults are used.
     *
     * @return whether the config was read from the file
     */
    public boolean readConfiguration() {
        try (FileReader fileReader = new FileReader(configFile)) {
            // Gson gives null for an empty file, which sends the method on to the defaults below.
            this.config = gson.fromJson(fileReader, PluginConfig.class);
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        if (this.config != null) return true;
        this.config = new PluginConfig();
        return false;
    }

}
