// Stand-in for Minecraft's AxisAlignedBB (host stub in stubs/, not shipped with the mod).
package net.minecraft.util;

public class AxisAlignedBB {
    /** minX, minY, minZ, maxX, maxY, maxZ */
    public double field_72340_a;
    public double field_72338_b;
    public double field_72339_c;
    public double field_72336_d;
    public double field_72337_e;
    public double field_72334_f;

    private AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_72340_a = minX;
        field_72338_b = minY;
        field_72339_c = minZ;
        field_72336_d = maxX;
        field_72337_e = maxY;
        field_72334_f = maxZ;
    }

    /** getBoundingBox */
    public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** intersectsWith: the boxes overlap; touching is not enough. */
    public boolean func_72326_a(AxisAlignedBB other) {
        return other.field_72336_d > field_72340_a && other.field_72340_a < field_72336_d
                && other.field_72337_e > field_72338_b && other.field_72338_b < field_72337_e
                && other.field_72334_f > field_72339_c && other.field_72339_c < field_72334_f;
    }
}
