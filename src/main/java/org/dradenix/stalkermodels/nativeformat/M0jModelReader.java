/*
 * Gson parses the stream into M0jJson, then each of the three pools becomes a GeometryVector
 * array. Each mesh's polygons are then rebuilt vertex by vertex. Every index is checked against
 * the size of its pool before a GeometryVertex is built, so later code can index the pools without
 * its own bounds checks. The format value, element 0 of a vertex, is passed on unchecked. The
 * result holds the pools and the meshes, which refer to pool entries by index.
 */
package org.dradenix.stalkermodels.nativeformat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.dradenix.stalkermodels.geometry.GeometryMesh;
import org.dradenix.stalkermodels.geometry.GeometryModel;
import org.dradenix.stalkermodels.geometry.GeometryPolygon;
import org.dradenix.stalkermodels.geometry.GeometryVector;
import org.dradenix.stalkermodels.geometry.GeometryVertex;

/**
 * Reads .m0j geometry: JSON pools of positions, normals and texcoords, and meshes of polygons whose
 * vertices are [format, position, normal, texcoord] indices into them (-1 for no normal or
 * texcoord). Bad data throws.
 */
public final class M0jModelReader {
    public GeometryModel read(InputStream stream) throws IOException {
        M0jJson file = new Gson().fromJson(new InputStreamReader(stream, "UTF-8"), M0jJson.class);
        // Gson yields null when the input holds no JSON value at all.
        if (file == null)
            throw new IOException("Empty .m0j file");

        GeometryVector[] positions = vectors(file.positions);
        GeometryVector[] normals = vectors(file.normals);
        GeometryVector[] texcoords = vectors(file.texcoords);
        GeometryMesh[] meshes = new GeometryMesh[file.meshes.length];

        for (int meshIndex = 0; meshIndex < meshes.length; meshIndex++) {
            MeshJson mesh = file.meshes[meshIndex];
            GeometryPolygon[] polygons = new GeometryPolygon[mesh.polygons.length];
            for (int polygonIndex = 0; polygonIndex < polygons.length; polygonIndex++) {
                int[][] indices = mesh.polygons[polygonIndex];
                GeometryVertex[] vertices = new GeometryVertex[indices.length];
                for (int vertexIndex = 0; vertexIndex < vertices.length; vertexIndex++) {
                    int[] vertex = indices[vertexIndex];
                    // A position index must lie in 0 to size-1. With 4 positions, 4 and -1 both
                    // throw. A normal or texcoord index may also be -1, and with an empty pool -1
                    // is the only accepted value.
                    check(vertex[1], positions.length, false, mesh.name);
                    check(vertex[2], normals.length, true, mesh.name);
                    check(vertex[3], texcoords.length, true, mesh.name);
                    // Indices are stored rather than the vectors they name, so the pools and the
                    // meshes must stay together.
                    vertices[vertexIndex] = new GeometryVertex(vertex[0], vertex[1], vertex[2], vertex[3]);
                }
                polygons[polygonIndex] = new GeometryPolygon(vertices);
            }
            meshes[meshIndex] = new GeometryMesh(mesh.name, polygons);
        }

        return new GeometryModel(positions, normals, texcoords, meshes);
    }

    /**
     * A texcoord has no z and gets 0; a missing pool is empty.
     */
    private static GeometryVector[] vectors(float[][] pool) {
        if (pool == null)
            return new GeometryVector[0];

        GeometryVector[] vectors = new GeometryVector[pool.length];
        for (int i = 0; i < pool.length; i++)
            vectors[i] = new GeometryVector(pool[i][0], pool[i][1], pool[i].length > 2 ? pool[i][2] : 0.0F);
        return vectors;
    }

    private static void check(int index, int poolSize, boolean optional, String meshName) throws IOException {
        // The lower bound is -1 when the index is optional and 0 otherwise: index 5 in a pool of 5
        // throws either way, and -1 throws only for positions.
        if (index >= poolSize || index < (optional ? -1 : 0))
            throw new IOException("Vertex index " + index + " out of range in mesh " + meshName);
    }

    private static final class M0jJson {
        float[][] positions;
        float[][] normals;
        float[][] texcoords;
        MeshJson[] meshes;
    }

    private static final class MeshJson {
        String name;
        int[][][] polygons;
    }
}
