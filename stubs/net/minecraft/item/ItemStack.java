// Stand-in for Minecraft's ItemStack (host stub in stubs/, not shipped with the mod).
package net.minecraft.item;

public final class ItemStack {
    /** stackSize */
    public int field_77994_a;
    private final Item item;
    private final int damage;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public Item getItem() {
        return item;
    }

    /** getItemDamage */
    public int func_77960_j() {
        return damage;
    }
}
