/*
 * Draws a tile's model into the world whenever its block is rendered: the tile gives a definition,
 * the definition's geometry id gives a cached model, and each textured mesh is sent polygon by
 * polygon as vertices to the shared Tessellator. The yaw of the direction that the definition
 * picks from world.func_72805_g at this position becomes one cos/sin pair that every vertex
 * reuses. The model is offset to the block centre plus the direction's translation. When the debug
 * flag is set, the direction's collision boxes are drawn on top as plain cubes.
 */
package org.dradenix.stalkermodels.client.render;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

import org.dradenix.stalkermodels.StalkerModels;
import org.dradenix.stalkermodels.client.model.ClientModelCache;
import org.dradenix.stalkermodels.client.model.ClientTextureCache;
import org.dradenix.stalkermodels.config.ModConfig;
import org.dradenix.stalkermodels.geometry.GeometryMesh;
import org.dradenix.stalkermodels.geometry.GeometryModel;
import org.dradenix.stalkermodels.geometry.GeometryPolygon;
import org.dradenix.stalkermodels.geometry.GeometryVector;
import org.dradenix.stalkermodels.geometry.GeometryVertex;
import org.dradenix.stalkermodels.model.ModelAabb;
import org.dradenix.stalkermodels.model.ModelDefinition;
import org.dradenix.stalkermodels.model.ModelDirection;
import org.dradenix.stalkermodels.tile.TileStalkerModel;

/**
 * One instance serves every position and holds only the render id, so it keeps no per-block state.
 */
public final class StalkerModelBlockRenderer implements ISimpleBlockRenderingHandler {
    private final int renderId;

    public StalkerModelBlockRenderer(int renderId) {
        this.renderId = renderId;
    }

    /**
     * Draws nothing; shouldRender3DInInventory returns false for every model id.
     */
    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        // A missing tile, definition or cached model ends the render early, but it still returns
        // true, as every path here does.
        TileStalkerModel tile = getTile(world, x, y, z);
        if (tile == null) {
            return true;
        }

        ModelDefinition definition = tile.getDefinition();
        if (definition == null) {
            return true;
        }

        GeometryModel model = ClientModelCache.instance().get(definition.getGeometryId());
        if (model == null) {
            return true;
        }

        ModelDirection direction = definition.getDirection(world.func_72805_g(x, y, z));
        // Computed once per block so drawVertex needs no trigonometry; yaw 90 gives cos about 0
        // and sin 1.
        double angle = Math.toRadians(direction.getYaw());
        float cos = (float)Math.cos(angle);
        float sin = (float)Math.sin(angle);

        Tessellator tessellator = Tessellator.field_78398_a;
        // Centre of the block in x and z but its bottom in y, plus the direction's translation;
        // block (10, 64, 3) with zero translation gives (10.5, 64, 3.5).
        tessellator.func_78372_c(
            x + 0.5F + direction.getTranslationX(),
            y + direction.getTranslationY(),
            z + 0.5F + direction.getTranslationZ());
        tessellator.func_78386_a(1.0F, 1.0F, 1.0F);
        tessellator.func_78380_c(block.func_149677_c(world, x, y, z));
        // The finally block passes the same offset negated, so it does not carry over to blocks
        // drawn afterwards, even if rendering throws.
        try {
            renderModel(tessellator, definition, model, cos, sin);
        } finally {
            tessellator.func_78372_c(
                -(x + 0.5F + direction.getTranslationX()),
                -(y + direction.getTranslationY()),
                -(z + 0.5F + direction.getTranslationZ()));
        }
        if (ModConfig.showDebugBounds) {
            // Each box is set as the RenderBlocks bounds and drawn as an ordinary cube, after the
            // offset has been removed.
            for (ModelAabb box : direction.getCollisionBoxes()) {
                renderer.func_147782_a(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
                renderer.func_147784_q(block, x, y, z);
            }
        }
        return true;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return false;
    }

    @Override
    public int getRenderId() {
        return renderId;
    }

    /**
     * Returns null when the position has no tile or a tile of another type.
     */
    private TileStalkerModel getTile(IBlockAccess world, int x, int y, int z) {
        if (world.func_147438_o(x, y, z) instanceof TileStalkerModel) {
            return (TileStalkerModel)world.func_147438_o(x, y, z);
        }
        return null;
    }

    private void renderModel(Tessellator tessellator, ModelDefinition definition, GeometryModel model, float cos, float sin) {
        for (int meshIndex = 0; meshIndex < model.meshCount(); meshIndex++) {
            GeometryMesh mesh = model.mesh(meshIndex);
            // Meshes the definition gives no texture are skipped silently; a texture name with no
            // resolved icon is logged at debug level and skipped.
            String textureName = definition.getTextureForMesh(mesh.getName());
            if (textureName == null) {
                continue;
            }
            IIcon icon = ClientTextureCache.instance().getBlockIcon(textureName);
            if (icon == null) {
                StalkerModels.LOG.debug("Missing icon {} for mesh {}", textureName, mesh.getName());
                continue;
            }
            renderMesh(tessellator, definition, model, mesh, icon, cos, sin);
        }
    }

    private void renderMesh(Tessellator tessellator, ModelDefinition definition, GeometryModel model, GeometryMesh mesh, IIcon icon, float cos, float sin) {
        for (int polygonIndex = 0; polygonIndex < mesh.size(); polygonIndex++) {
            GeometryPolygon polygon = mesh.get(polygonIndex);
            renderPolygon(tessellator, definition, model, polygon, icon, cos, sin);
        }
    }

    private void renderPolygon(Tessellator tessellator, ModelDefinition definition, GeometryModel model, GeometryPolygon polygon, IIcon icon, float cos, float sin) {
        // Quads go straight through; triangles and polygons above four vertices are fanned from
        // vertex 0, so a pentagon becomes (0,1,2), (0,2,3), (0,3,4); fewer than three vertices
        // draws nothing.
        if (polygon.size() == 4) {
            drawQuad(tessellator, definition, model, polygon, icon, cos, sin);
            return;
        }
        if (polygon.size() < 3) {
            return;
        }
        for (int vertexIndex = 1; vertexIndex < polygon.size() - 1; vertexIndex++) {
            drawTriangle(tessellator, definition, model, polygon.get(0), polygon.get(vertexIndex), polygon.get(vertexIndex + 1), icon, cos, sin);
        }
    }

    private void drawQuad(Tessellator tessellator, ModelDefinition definition, GeometryModel model, GeometryPolygon polygon, IIcon icon, float cos, float sin) {
        // When isBackCullFace is true the order is reversed, which flips the winding and so the
        // side the quad faces.
        if (definition.isBackCullFace()) {
            drawVertex(tessellator, definition, model, polygon.get(3), icon, cos, sin);
            drawVertex(tessellator, definition, model, polygon.get(2), icon, cos, sin);
            drawVertex(tessellator, definition, model, polygon.get(1), icon, cos, sin);
            drawVertex(tessellator, definition, model, polygon.get(0), icon, cos, sin);
        } else {
            drawVertex(tessellator, definition, model, polygon.get(0), icon, cos, sin);
            drawVertex(tessellator, definition, model, polygon.get(1), icon, cos, sin);
            drawVertex(tessellator, definition, model, polygon.get(2), icon, cos, sin);
            drawVertex(tessellator, definition, model, polygon.get(3), icon, cos, sin);
        }
    }

    // Emits the triangle as a degenerate quad by repeating the first vertex.
    private void drawTriangle(Tessellator tessellator, ModelDefinition definition, GeometryModel model, GeometryVertex first, GeometryVertex second, GeometryVertex third, IIcon icon, float cos, float sin) {
        // Same reversal as drawQuad: first, third, second flips the winding and keeps the closing
        // repeat of first.
        if (definition.isBackCullFace()) {
            drawVertex(tessellator, definition, model, first, icon, cos, sin);
            drawVertex(tessellator, definition, model, third, icon, cos, sin);
            drawVertex(tessellator, definition, model, second, icon, cos, sin);
            drawVertex(tessellator, definition, model, first, icon, cos, sin);
        } else {
            drawVertex(tessellator, definition, model, first, icon, cos, sin);
            drawVertex(tessellator, definition, model, second, icon, cos, sin);
            drawVertex(tessellator, definition, model, third, icon, cos, sin);
            drawVertex(tessellator, definition, model, first, icon, cos, sin);
        }
    }

    private void drawVertex(Tessellator tessellator, ModelDefinition definition, GeometryModel model, GeometryVertex vertex, IIcon icon, float cos, float sin) {
        GeometryVector pos = model.position(vertex.position);
        GeometryVector tex = vertex.hasTexcoord() ? model.texcoord(vertex.texcoord) : null;
        GeometryVector normal = vertex.hasNormal() ? model.normal(vertex.normal) : null;

        // A normal is sent only when the vertex has one.
        if (normal != null) {
            tessellator.func_78375_b(normal.x, normal.y, normal.z);
        }

        // Without a texcoord the vertex takes the icon's minimum corner; v is flipped before
        // wrapping, so tex.y 0.2 gives v 0.8.
        float u = tex == null ? 0.0F : wrapUv(tex.x);
        float v = tex == null ? 0.0F : wrapUv(1.0F - tex.y);
        // Interpolates inside the icon's region of the atlas: u 0.5 falls midway between
        // func_94209_e and func_94212_f.
        double atlasU = icon.func_94209_e() + u * (icon.func_94212_f() - icon.func_94209_e());
        double atlasV = icon.func_94206_g() + v * (icon.func_94210_h() - icon.func_94206_g());
        double scale = definition.getScale();
        // Scales, then rotates about the y axis, with y only scaled; at yaw 90 and scale 1 the
        // point (1, 0, 0) becomes about (0, 0, -1).
        tessellator.func_78374_a(
            pos.x * scale * cos + pos.z * scale * sin,
            pos.y * scale,
            pos.z * scale * cos - pos.x * scale * sin,
            atlasU,
            atlasV);
    }

    // Wraps a texture coordinate into the 0..1 range.
    private float wrapUv(float value) {
        // Shifts by whole units: -0.25 becomes 0.75 and 2.5 becomes 0.5; exactly 1.0 stays 1.0
        // rather than becoming 0.
        while (value < 0.0F) {
            value += 1.0F;
        }
        while (value > 1.0F) {
            value -= 1.0F;
        }
        return value;
    }
}
