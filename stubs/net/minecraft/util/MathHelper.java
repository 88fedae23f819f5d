// Stand-in for Minecraft's MathHelper (host stub in stubs/, not shipped with the mod).
package net.minecraft.util;

public final class MathHelper {
    private MathHelper() {
    }

    /** floor_double */
    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }
}
