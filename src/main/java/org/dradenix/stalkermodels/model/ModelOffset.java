package org.dradenix.stalkermodels.model;

/**
 * Cell offset from the master block.
 */
public final class ModelOffset {
    /**
     * The loader turns x and z with the model's direction and keeps y as it is.
     */
    public final int x;
    public final int y;
    public final int z;

    public ModelOffset(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
