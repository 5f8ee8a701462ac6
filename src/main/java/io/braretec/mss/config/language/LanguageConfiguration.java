/*
 * Keeps the message texts as pretty-printed JSON in messages.json under plugins/MyServerSystem,
 * relative to the working directory. Callers check exists, write defaults if needed, then read.
 * config stays null until readConfiguration runs, so that call must come before getConfig or the
 * no-argument write.
 */
package io.braretec.mss.config.language;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import lombok.Getter;

public class LanguageConfiguration {

    private final File configFile;
    @Getter
    private LanguageConfig config;
    private final Gson gson;

    public LanguageConfiguration() {
        configFile = new File("plugins/MyServerSystem", "messages.json");
        // Creates the folder so the later FileWriter has somewhere to write; the result is ignored
        // because it is also false when the folder already exists.
        configFile.getParentFile().mkdirs();

        gson = new GsonBuilder().setPrettyPrinting().create();
    }

    public boolean exists() {
        return configFile.exists();
    }

    public void writeConfiguration() {
        writeConfiguration(config);
    }

    public void writeConfiguration(LanguageConfig config) {
        // FileWriter replaces the whole file; IO errors are printed, not rethrown.
        try (FileWriter fileWriter = new FileWriter(configFile)) {
            gson.toJson(config, fileWriter);
        } catch (IOException e) {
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
            this.config = gson.fromJson(fileReader, LanguageConfig.class);
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        // An empty file makes Gson return null, which also falls back to the defaults.
        if (this.config != null) return true;
        this.config = new LanguageConfig();
        return false;
    }

}
