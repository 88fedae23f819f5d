// Stand-in for Minecraft's IIcon (host stub in stubs/, not shipped with the mod).
package net.minecraft.util;

/** A texture's part of the atlas. */
public interface IIcon {
    /** getMinU */
    float func_94209_e();

    /** getMaxU */
    float func_94212_f();

    /** getMinV */
    float func_94206_g();

    /** getMaxV */
    float func_94210_h();
}
