// Stand-in of a Minecraft server (stubs/, see README), for trying this plugin on this machine.
package standin;

import lombok.Getter;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * An inventory of a size and title: a chest or a player's own.
 */
@Getter
public class StandInInventory implements PlayerInventory {

    private final String title;
    private final ItemStack[] contents;

    public StandInInventory(String title, int size) {
        this.title = title;
        this.contents = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return contents.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return contents[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    @Override
    public void setContents(ItemStack[] items) {
        // Later slots keep their items; Bukkit empties them.
        System.arraycopy(items, 0, contents, 0, items.length);
    }
}
