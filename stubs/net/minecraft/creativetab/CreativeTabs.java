// Stand-in for Minecraft's CreativeTabs (host stub in stubs/, not shipped with the mod).
package net.minecraft.creativetab;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    /** A vanilla tab. */
    public static final CreativeTabs field_78030_b = new CreativeTabs("buildingBlocks") {
        @Override
        public Item func_78016_d() {
            return Items.field_151160_bD;
        }
    };

    /** Shown as the lang entry "itemGroup.<label>". */
    public final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    /** getTabIconItem */
    public abstract Item func_78016_d();

    /** getIconItemStack */
    public ItemStack func_151244_d() {
        return new ItemStack(func_78016_d());
    }
}
