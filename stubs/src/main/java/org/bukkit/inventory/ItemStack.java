// Stand-in of the Bukkit API (stubs/, see README): only what this plugin, its tests and the console call.
package org.bukkit.inventory;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.Material;

@Getter
@AllArgsConstructor
public class ItemStack {

    private final Material type;
}
