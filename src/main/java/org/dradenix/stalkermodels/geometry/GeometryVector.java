package org.dradenix.stalkermodels.geometry;

/**
 * Entry of a vertex pool; texture coordinates use x and y and leave z at 0.
 */
public final class GeometryVector {
    /**
     * Fields are final, so a pool entry that many vertices point to cannot change under them.
     */
    public final float x;
    public final float y;
    public final float z;

    public GeometryVector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
