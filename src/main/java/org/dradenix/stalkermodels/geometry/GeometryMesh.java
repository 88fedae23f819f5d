/*
 * Names a mesh and holds its polygons in the order given; size and get read that array directly,
 * so an out-of-range index throws.
 */
package org.dradenix.stalkermodels.geometry;

public final class GeometryMesh {
    private final String name;
    private final GeometryPolygon[] polygons;

    public GeometryMesh(String name, GeometryPolygon[] polygons) {
        this.name = name;
        this.polygons = polygons;
    }

    public String getName() {
        return this.name;
    }

    public int size() {
        return this.polygons.length;
    }

    public GeometryPolygon get(int index) {
        return this.polygons[index];
    }
}
