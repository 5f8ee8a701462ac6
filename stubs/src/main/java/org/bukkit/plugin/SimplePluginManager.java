// Stand-in of the Bukkit API (stubs/, see README): only what this plugin, its tests and the console call.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Holds the plugins by name and the registered listeners, whose @EventHandler methods are called
 * for each event of their parameter's type.
 */
@Getter
public class SimplePluginManager implements PluginManager {

    /**
     * getPlugins returns this map; Bukkit's returns Plugin[].
     */
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, Objects.requireNonNull(plugin, "Plugin cannot be null"));
    }

    @Override
    public void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(listeners.keySet())) {
            for (Method method : listener.getClass().getMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
                // Handler exceptions propagate; Bukkit logs them and continues.
                try {
                    method.invoke(listener, event);
                } catch (ReflectiveOperationException exception) {
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener, exception);
                }
            }
        }
    }
}
