// Stand-in of the Bukkit API (stubs/, see README): only what this plugin, its tests and the console call.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender, InventoryHolder {

    UUID getUniqueId();

    boolean isOnline();

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    boolean isFlying();

    void setFlying(boolean value);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    boolean canSee(Player player);

    PlayerInventory getInventory();

    InventoryView openInventory(Inventory inventory);

    InventoryView getOpenInventory();
}
