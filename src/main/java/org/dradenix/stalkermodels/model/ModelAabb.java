/*
 * Immutable box with six coordinates relative to the master block, kept per direction for
 * selection and collision; toWorldBox places it in the world.
 */
package org.dradenix.stalkermodels.model;

import net.minecraft.util.AxisAlignedBB;

/**
 * Box in block units from the master block's corner; it may reach past that block.
 */
public final class ModelAabb {
    public static final ModelAabb FULL_BLOCK = new ModelAabb(0, 0, 0, 1, 1, 1);

    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public ModelAabb(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /**
     * Adds the block position to each bound: the long bench's turned box 0,0,-1 to 1,0.5,1 at
     * 0,64,0 becomes 0,64,-1 to 1,64.5,1.
     */
    public AxisAlignedBB toWorldBox(int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
    }
}
