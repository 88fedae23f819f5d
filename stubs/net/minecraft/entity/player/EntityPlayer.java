// Stand-in for Minecraft's EntityPlayer (host stub in stubs/, not shipped with the mod).
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

public class EntityPlayer extends Entity {
    /** capabilities */
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

    /** canPlayerEdit: this stand-in has no protected areas. */
    public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack) {
        return true;
    }
}
