/*
 * Holds one polygon's vertices in order; each vertex carries indices into the owning
 * GeometryModel's pools rather than coordinates.
 */
package org.dradenix.stalkermodels.geometry;

public final class GeometryPolygon {
    private final GeometryVertex[] vertices;

    public GeometryPolygon(GeometryVertex[] vertices) {
        this.vertices = vertices;
    }

    public int size() {
        return this.vertices.length;
    }

    public GeometryVertex get(int index) {
        return this.vertices[index];
    }
}
