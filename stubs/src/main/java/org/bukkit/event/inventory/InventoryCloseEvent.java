// Stand-in of the Bukkit API (stubs/, see README): only what this plugin, its tests and the console call.
package org.bukkit.event.inventory;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

@Getter
@AllArgsConstructor
public class InventoryCloseEvent extends Event {

    private final Inventory inventory;
}
