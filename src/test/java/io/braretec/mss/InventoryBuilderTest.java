/*
 * Checks InventoryBuilder, a menu tied to one player, by firing click and close events straight
 * through the plugin manager. Each menu records its clicks and its close in events, so the order
 * and number of callbacks can be asserted. A menu handles clicks only until it is closed or its
 * player quits.
 */
package io.braretec.mss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.braretec.mss.builder.InventoryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class InventoryBuilderTest extends PluginTest {

    private final List<String> events = new ArrayList<>();

    /**
     * Three rows give 27 slots; only slot 13 has a click listener, and filling from slot 9 leaves
     * slot 0 empty but reaches the last slot, 26.
     */
    private InventoryBuilder menu() {
        run("join Steve");
        return new InventoryBuilder(player("Steve"), "&6Menu", 3, player -> events.add("closed " + player.getName()))
                .setItem(13, new ItemStack(Material.STONE), event -> events.add("clicked " + event.getSlot()))
                .fill(9, new ItemStack(Material.STONE));
    }

    private static InventoryClickEvent click(Inventory inventory, int slot) {
        InventoryClickEvent event = new InventoryClickEvent(inventory, slot);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void clicksAreCancelledAndRunTheirListenerUntilTheMenuCloses() {
        InventoryBuilder menu = menu().rename("&6Shop");
        Inventory inventory = menu.getHandle();
        assertNull(inventory.getItem(0));
        assertEquals(Material.STONE, inventory.getItem(26).getType());
        menu.open();
        assertSame(inventory, player("Steve").getOpenInventory().getTopInventory());

        assertTrue(click(inventory, 13).isCancelled());
        // Slot 0 has no listener yet its click is still cancelled, and only the click on 13 is
        // recorded.
        assertTrue(click(inventory, 0).isCancelled());
        assertEquals(1, events.size());
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(inventory));
        // Closing twice runs the close callback once, and after the close the menu no longer
        // cancels clicks.
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(inventory));
        assertFalse(click(inventory, 13).isCancelled());
        assertEquals("[clicked 13, closed Steve]", events.toString());
    }

    @Test
    void quittingWithTheMenuOpenClosesIt() {
        menu().open();
        // Quitting runs the same close callback with the player's name.
        run("quit Steve");
        assertEquals("[closed Steve]", events.toString());
    }

    @Test
    void moreThanSixRowsAreRefused() {
        run("join Steve");
        // Seven rows would be 63 slots; the builder refuses them with a NumberFormatException.
        assertThrows(NumberFormatException.class, () -> new InventoryBuilder(player("Steve"), "&6Menu", 7));
    }
}
