/*
 * Holds shared pools of positions, normals and texture coordinates, plus the meshes that use them.
 * Vertices inside each mesh's polygons point into these pools by index, and every accessor reads
 * the stored arrays directly.
 */
package org.dradenix.stalkermodels.geometry;

public final class GeometryModel {
    /**
     * The arrays are kept exactly as passed in, so any later change the caller makes to them shows
     * through.
     */
    private final GeometryVector[] positions;
    private final GeometryVector[] normals;
    private final GeometryVector[] texcoords;
    private final GeometryMesh[] meshes;

    public GeometryModel(GeometryVector[] positions, GeometryVector[] normals, GeometryVector[] texcoords,
            GeometryMesh[] meshes) {
        this.positions = positions;
        this.normals = normals;
        this.texcoords = texcoords;
        this.meshes = meshes;
    }

    public GeometryVector position(int index) {
        return this.positions[index];
    }

    public GeometryVector normal(int index) {
        return this.normals[index];
    }

    public GeometryVector texcoord(int index) {
        return this.texcoords[index];
    }

    public int meshCount() {
        return this.meshes.length;
    }

    public GeometryMesh mesh(int index) {
        return this.meshes[index];
    }
}
