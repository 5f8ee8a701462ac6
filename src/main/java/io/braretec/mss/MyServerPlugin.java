package io.braretec.mss;

import io.braretec.mss.command.CommandClearChat;
import io.braretec.mss.command.CommandFly;
import io.braretec.mss.command.CommandGamemode;
import io.braretec.mss.command.CommandInvsee;
import io.braretec.mss.command.CommandReloadConfig;
import io.braretec.mss.command.CommandVanish;
import io.braretec.mss.config.ConfigManager;
import io.braretec.mss.util.Register;
import io.braretec.mss.util.UpdateChecker;

import org.bukkit.plugin.java.JavaPlugin;

public class MyServerPlugin extends JavaPlugin {

    private static MyServerPlugin instance;

    private UpdateChecker updateChecker;

    private ConfigManager configManager;

    /**
     * Method that is called when the server starts.
     */
    @Override
    public void onEnable() {

        // The static instance is set first because the command and listener code reached through
        // Register reads getInstance() and would get null otherwise.
        instance = this;

        // Config must exist before any command runs, since every command reads its language config
        // from it.
        configManager = new ConfigManager();
        updateChecker = new UpdateChecker();

        Register.registerListener(this, "io.braretec.mss.listener");
        Register.registerCommand(this, "mss", new CommandReloadConfig());
        Register.registerCommand(this, "mss", new CommandGamemode());
        Register.registerCommand(this, "mss", new CommandInvsee());
        Register.registerCommand(this, "mss", new CommandFly());
        Register.registerCommand(this, "mss", new CommandVanish());
        Register.registerCommand(this, "mss", new CommandClearChat());
    }

    /**
     * Method that is called when the server stops.
     */
    @Override
    public void onDisable() {
        // The update task may never have been started, so it is only cancelled when present.
        if (this.updateChecker.getTask() != null) this.updateChecker.getTask().cancel();
    }

    /**
     * Gets a UpdateChecker object.
     *
     * @return The UpdateChecker object.
     */
    public UpdateChecker getUpdateChecker() {
        return updateChecker;
    }

    /**
     * Gets a ConfigManager object.
     *
     * @return The ConfigManager object.
     */
    public ConfigManager getConfigManager() {
        return configManager;
    }

    /**
     * Gets a MyServerPlugin main object.
     *
     * @return The MyServerPlugin main object.
     */
    public static MyServerPlugin getInstance() {
        // Returns null before onEnable has run.
        return instance;
    }
}
