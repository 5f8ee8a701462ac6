package io.braretec.mss.util;

import com.google.common.reflect.ClassPath;

import java.io.IOException;
import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class Register {

    /**
     * Creates every listener class of a package with its no-arg constructor and registers it for
     * the plugin.
     *
     * @param plugin      the plugin the listeners belong to
     * @param packageName the package to scan, e.g. "io.braretec.mss.listener"
     */
    public static void registerListener(Plugin plugin, String packageName) {
        try {
            // Only top-level classes directly in this package are scanned, so nested classes and
            // subpackages are skipped.
            for (ClassPath.ClassInfo classInfo : ClassPath.from(plugin.getClass().getClassLoader()).getTopLevelClasses(packageName)) {
                Class<?> clazz = classInfo.load();
                // Every Listener found needs a no-arg constructor that can be called from here, or
                // the call fails; listeners registered before that stay registered.
                if (Listener.class.isAssignableFrom(clazz))
                    Bukkit.getPluginManager().registerEvents((Listener) clazz.getDeclaredConstructor().newInstance(), plugin);
            }
        } catch (IOException | ReflectiveOperationException exception) {
            throw new IllegalStateException("Could not register the listeners of " + packageName, exception);
        }
    }

    /**
     * Registers a command in the server's command map, as plugin.yml would, under its name, its
     * aliases and "fallbackPrefix:name".
     *
     * @param plugin         the plugin the command belongs to
     * @param fallbackPrefix the prefix that keeps the command reachable when another plugin takes its name
     * @param command        the command
     */
    public static void registerCommand(Plugin plugin, String fallbackPrefix, Command command) {
        try {
            // The server holds its command map in a field that the API does not expose.
            Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            // getDeclaredField looks only at the runtime class itself, not its superclasses. A
            // name that is already taken stays with its first command, and fallbackPrefix:name
            // still reaches this one.
            field.setAccessible(true);
            ((CommandMap) field.get(Bukkit.getServer())).register(fallbackPrefix, command);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Could not register the command " + command.getName(), exception);
        }
    }
}
