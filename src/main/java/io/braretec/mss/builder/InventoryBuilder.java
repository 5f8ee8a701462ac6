/*
 * Builds a menu inventory for one player, where each slot can carry its own click callback, and
 * tracks whether the menu is open. The setters fill the Bukkit inventory and a matching callback
 * array. open registers an event listener and shows the inventory. That listener sends clicks on
 * the menu to the slot callbacks and cancels them, and on close or quit it calls handleClose,
 * which unregisters it and notifies the close listeners.
 */
package io.braretec.mss.builder;

import io.braretec.mss.MyServerPlugin;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

@Getter
public class InventoryBuilder {
    private final Player player;
    private Inventory handle;
    /**
     * Indexed by slot, with length rows * 9; a null entry means clicking that slot runs nothing.
     */
    private final ItemClickListener[] clickListeners;
    private final InventoryClickListener clickListener;
    private final ArrayList<CloseListener> closeListener = new ArrayList<>();
    /**
     * Guards open and handleClose, so the listener is registered once per opening and close
     * listeners run once per closing.
     */
    private boolean open = false;
    private int rows = 0, size = 0;

    public InventoryBuilder(Player player, String inventoryTitle, int rows) {
        this(player, inventoryTitle, rows, null);
    }

    public InventoryBuilder(Player player, String inventoryTitle, int rows, CloseListener closeListener) {
        // Six rows is the most allowed here; each row adds nine slots, so three rows give 27 slots
        // numbered 0 to 26.
        if (rows > 6) throw new NumberFormatException("too many rows for a gui");
        this.player = player;
        this.rows = rows;
        this.size = rows * 9;
        this.handle = Bukkit.createInventory(player, rows * 9, inventoryTitle.replace("&", "§"));
        this.clickListeners = new ItemClickListener[rows * 9];
        this.clickListener = new InventoryClickListener(this);

        if (closeListener != null) this.closeListener.add(closeListener);
    }

    public void addCloseListener(CloseListener closeListener) {
        if (closeListener != null) this.closeListener.add(closeListener);
    }

    public InventoryBuilder rename(String name) {
        // Renaming builds a new inventory with the same items, and an open view is reopened on it.
        Inventory old = this.handle;
        // The handle is replaced before the reopen, so the close event for the old view fails the
        // handle check in the listener and does not close the builder.
        this.handle = Bukkit.createInventory(getPlayer(), this.rows * 9, name.replace("&", "§"));
        this.handle.setContents(old.getContents());
        if (this.open) getPlayer().openInventory(this.handle);
        return this;
    }

    protected void handleClose() {
        if (!this.open) return;
        this.open = false;
        HandlerList.unregisterAll(this.clickListener);
        // Iterates over a copy so that a close listener adding another listener does not disturb
        // the loop.
        new ArrayList<>(this.closeListener).forEach(listener -> listener.onClose(this.getPlayer()));
    }

    public void open() {
        // Returning early keeps a second call from registering the same listener twice.
        if (this.open) return;
        this.open = true;
        // The click listener is registered for this plugin.
        Bukkit.getPluginManager().registerEvents(this.clickListener,
                MyServerPlugin.getInstance());
        getPlayer().openInventory(this.handle);
    }

    public InventoryBuilder setItem(int index, ItemStack item) {
        return setItem(index, item, null);
    }

    public InventoryBuilder setItem(int index, ItemStack item, ItemClickListener listener) {
        // An index past the last slot is ignored, and the builder is returned unchanged.
        if (this.size <= index) return this;
        this.handle.setItem(index, item);
        this.clickListeners[index] = listener;
        return this;
    }

    public InventoryBuilder fill(ItemStack is) {
        return fill(0, Integer.MAX_VALUE, is);
    }

    public InventoryBuilder fill(int startIndex, ItemStack is) {
        return fill(startIndex, Integer.MAX_VALUE, is);
    }

    public InventoryBuilder fill(int startIndex, int endIndex, ItemStack is) {
        return fill(startIndex, endIndex, is, null);
    }

    public InventoryBuilder fill(int startIndex, int endIndex, ItemStack is, ItemClickListener listener) {
        return fill(startIndex, endIndex, is, listener, false);
    }

    public InventoryBuilder fill(int startIndex, int endIndex, ItemStack is, ItemClickListener listener, boolean overwrite) {
        // Visits slots from max(startIndex, 0) up to but not including min(size, endIndex); e.g.
        // fill(18, item) on three rows touches 18 to 26, and without overwrite only the empty or
        // air slots.
        for (int i = Math.max(startIndex, 0); i < Math.min(this.handle.getSize(), endIndex); i++)
            if (overwrite || this.handle.getItem(i) == null || this.handle.getItem(i).getType() == Material.AIR)
                setItem(i, is, listener);
        return this;
    }

    @AllArgsConstructor
    public static class InventoryClickListener implements Listener {
        private final InventoryBuilder builder;

        @EventHandler
        public void onInventoryClose(InventoryCloseEvent event) {
            // Every open builder's listener receives every close event, so closes of other
            // inventories are ignored.
            if (!event.getInventory().equals(builder.getHandle())) return;
            builder.handleClose();
        }

        @EventHandler
        public void onInventoryClick(InventoryClickEvent event) {
            // Clicks outside of any inventory have no clicked inventory
            if (event.getClickedInventory() == null || !event.getClickedInventory().equals(this.builder.getHandle())) return;
            // The callback runs before the click is cancelled, so the click ends up cancelled even
            // if the callback un-cancels it; clicks in the player's own lower inventory fail the
            // check above and are not touched.
            if (event.getSlot() >= 0
                    && event.getSlot() < this.builder.clickListeners.length &&
                    this.builder.clickListeners[event.getSlot()] != null)
                this.builder.clickListeners[event.getSlot()].onClick(event);
            event.setCancelled(true);
        }

        @EventHandler
        public void onPlayerQuit(PlayerQuitEvent event) {
            // A quit compares the leaving player's top inventory to the handle, so the listener is
            // unregistered even without a close event.
            if (event.getPlayer().getOpenInventory() == null) return;
            if (!this.builder.getHandle().equals(event.getPlayer().getOpenInventory().getTopInventory())) return;
            this.builder.handleClose();
        }
    }

    public interface CloseListener {
        void onClose(Player player);
    }

    public interface ItemClickListener {
        void onClick(InventoryClickEvent event);
    }
}
