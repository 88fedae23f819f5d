/*
 * Stores one polygon corner as indices into the GeometryModel pools.
 */
package org.dradenix.stalkermodels.geometry;

public final class GeometryVertex {
    public final int format;
    public final int position;
    public final int normal;
    public final int texcoord;

    public GeometryVertex(int format, int position, int normal, int texcoord) {
        this.format = format;
        this.position = position;
        this.normal = normal;
        this.texcoord = texcoord;
    }

    /**
     * Any negative index marks a missing normal, so index 0 counts as present.
     */
    public boolean hasNormal() {
        return this.normal >= 0;
    }

    public boolean hasTexcoord() {
        return this.texcoord >= 0;
    }
}
