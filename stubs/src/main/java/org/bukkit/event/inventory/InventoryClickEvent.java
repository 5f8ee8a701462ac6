// Stand-in of the Bukkit API (stubs/, see README): only what this plugin, its tests and the console call.
package org.bukkit.event.inventory;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

@Getter
@RequiredArgsConstructor
public class InventoryClickEvent extends Event {

    private final Inventory clickedInventory;
    private final int slot;
    @Setter
    private boolean cancelled;
}
