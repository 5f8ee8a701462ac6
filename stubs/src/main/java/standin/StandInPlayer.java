// Stand-in of a Minecraft server (stubs/, see README), for trying this plugin on this machine.
package standin;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * A player, who keeps the messages they get and prints them, and each change made to them, to
 * standard output.
 */
@Getter
public class StandInPlayer implements Player {

    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final Collection<String> permissions;
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final Set<Player> hiddenPlayers = ConcurrentHashMap.newKeySet();
    private final StandInInventory inventory;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight, flying;
    private InventoryView openInventory;

    /**
     * @param permissions the permissions held; "*" holds every one
     */
    public StandInPlayer(String name, Collection<String> permissions) {
        this.name = name;
        this.permissions = permissions;
        this.inventory = new StandInInventory("the inventory of " + name, 36);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String permission) {
        // "*" counts as every permission here, unlike Bukkit, whose hasPermission gives no
        // wildcard meaning to "*".
        return permissions.contains("*") || permissions.contains(permission);
    }

    @Override
    public boolean isOnline() {
        return Bukkit.getOnlinePlayers().contains(this);
    }

    @Override
    public void setGameMode(GameMode mode) {
        if (gameMode != mode) System.out.println("* " + name + " game mode " + mode);
        gameMode = mode;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        // Turning flight off leaves a flying player flying here, unlike Bukkit, which also stops
        // the flight.
        if (allowFlight != flight) System.out.println("* " + name + " may fly: " + flight);
        allowFlight = flight;
    }

    @Override
    public void setFlying(boolean value) {
        // Flying is set even when flight is not allowed, unlike Bukkit, which throws
        // IllegalArgumentException for that.
        if (flying != value) System.out.println("* " + name + " flying: " + value);
        flying = value;
    }

    /**
     * A player cannot hide from themselves.
     */
    @Override
    public void hidePlayer(Player player) {
        if (player != this && hiddenPlayers.add(player)) System.out.println("* " + name + " no longer sees " + player.getName());
    }

    @Override
    public void showPlayer(Player player) {
        if (hiddenPlayers.remove(player)) System.out.println("* " + name + " sees " + player.getName());
    }

    @Override
    public boolean canSee(Player player) {
        return !hiddenPlayers.contains(player);
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        System.out.println("* " + name + " opens " + ((StandInInventory) inventory).getTitle());
        openInventory = () -> inventory;
        return openInventory;
    }
}
