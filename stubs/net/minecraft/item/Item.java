// Stand-in for Minecraft's Item (host stub in stubs/, not shipped with the mod).
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

/**
 * Stores an item's tab and unlocalized name.
 */
public class Item {
    private CreativeTabs creativeTab;
    private String unlocalizedName;

    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs tab) {
        creativeTab = tab;
        return this;
    }

    public CreativeTabs getCreativeTab() {
        return creativeTab;
    }

    /** setUnlocalizedName */
    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    /** setHasSubtypes */
    public Item func_77627_a(boolean hasSubtypes) {
        // Ignores the flag; Minecraft stores it.
        return this;
    }

    /** setMaxDamage */
    public Item func_77656_e(int maxDamage) {
        // Ignores the value; Minecraft stores it.
        return this;
    }

    /** getSubItems: the stacks the creative tab lists. */
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item));
    }

    /** getUnlocalizedName(stack) */
    public String func_77667_c(ItemStack stack) {
        return "item." + unlocalizedName;
    }

    /** getItemStackDisplayName */
    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(func_77667_c(stack) + ".name");
    }

    /** onItemUse */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
            float hitX, float hitY, float hitZ) {
        return false;
    }

    /** registerIcons */
    public void func_94581_a(IIconRegister register) {
    }

    /** getIconFromDamage */
    public IIcon func_77617_a(int metadata) {
        // Null here; Minecraft returns the item's icon.
        return null;
    }
}
