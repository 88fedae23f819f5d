// Stand-in for Minecraft's Items (host stub in stubs/, not shipped with the mod).
package net.minecraft.init;

import net.minecraft.item.Item;

public final class Items {
    /** One vanilla item. */
    public static final Item field_151160_bD = new Item();

    private Items() {
    }
}
