/*
 * Each test boots the mod afresh, keeps the shipped catalog and clears the shared vertex list;
 * restore puts the catalog and the debug flag back, since both are static and would leak into
 * other tests. Each recorded vertex is an array whose first three values are the position and
 * whose next two are the texture coordinates. The tests place a model, call render, and then check
 * the count, order, position and texture range of the vertices.
 */
package org.dradenix.stalkermodels.client.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import host.Launcher;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import org.dradenix.stalkermodels.StalkerModels;
import org.dradenix.stalkermodels.config.ModConfig;
import org.dradenix.stalkermodels.model.ModelCatalog;
import org.dradenix.stalkermodels.model.io.ModelCatalogLoader;
import org.dradenix.stalkermodels.tile.TileStalkerModel;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Draws placed models the way the world renderer does: through the handler registered under the
 * block's render type. The test catalog (assets/stalkertest) adds models for the odd cases.
 */
public class StalkerModelBlockRendererTest {
    @ClassRule
    public static TemporaryFolder run = new TemporaryFolder();

    private final World world = new World(false);
    /**
     * One static list shared by every tessellator call, which is why it is cleared before each
     * test.
     */
    private final List<double[]> vertices = Tessellator.field_78398_a.vertices;
    private ModelCatalog shipped;

    @Before
    public void loadMod() throws Exception {
        Launcher.load(StalkerModels.class.getName(), run.getRoot());
        shipped = StalkerModels.catalog;
        vertices.clear();
    }

    @After
    public void restore() {
        StalkerModels.catalog = shipped;
        ModConfig.showDebugBounds = false;
    }

    /**
     * Uses the same click and yaw of 270 as the block tests, which gives direction 1.
     */
    private void place(String placer, int damage) {
        EntityPlayer player = new EntityPlayer();
        player.field_70177_z = 270;
        ItemStack stack = new ItemStack(GameRegistry.items.get(placer), 1, damage);
        stack.getItem().func_77648_a(stack, player, world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F);
    }

    /**
     * Skips the placer: places a light-0 block with direction 0 and sets the tile's id directly,
     * so test models need no placer.
     */
    private void placeTestModel(String id) {
        StalkerModels.catalog = new ModelCatalogLoader("stalkertest").load();
        world.func_147465_d(0, 64, 0, StalkerModels.blocks.getByLight(0), 0, 3);
        ((TileStalkerModel) world.func_147438_o(0, 64, 0)).setModelId(id);
    }

    private void render() {
        Block block = world.func_147439_a(0, 64, 0);
        assertTrue(RenderingRegistry.renderWorldBlock(new RenderBlocks(world), world, 0, 64, 0, block));
    }

    @Test
    public void placedCrateIsDrawnTurnedWithItsIcon() {
        place("placer_props", 0);
        render();

        // Six quads of four vertices each.
        assertEquals(24, vertices.size());
        // Position [-0.5, 0, -0.5] turned by 90 degrees is [-0.5, 0, 0.5] from the block centre.
        assertArrayEquals(new double[] { 0, 64, 1 }, new double[] { vertices.get(0)[0], vertices.get(0)[1], vertices.get(0)[2] }, 1e-6);
        IIcon icon = Launcher.blockTextures.icons.get("stalkermodels:props/wooden_crate");
        // The first vertex sits at the icon's minimum u and maximum v.
        assertEquals(icon.func_94209_e(), vertices.get(0)[3], 1e-6);
        assertEquals(icon.func_94210_h(), vertices.get(0)[4], 1e-6);
        // Every texture coordinate is mapped into the icon's own range.
        for (double[] vertex : vertices) {
            assertTrue(vertex[3] >= icon.func_94209_e() && vertex[3] <= icon.func_94212_f());
            assertTrue(vertex[4] >= icon.func_94206_g() && vertex[4] <= icon.func_94210_h());
        }
    }

    @Test
    public void backCullFaceReversesTheWinding() {
        // Set up directly with direction 0, so the crate is drawn unturned.
        world.func_147465_d(0, 64, 0, StalkerModels.blocks.getByLight(0), 0, 3);
        ((TileStalkerModel) world.func_147438_o(0, 64, 0)).setModelId("props/wooden_crate");
        render();
        double[][] front = vertices.subList(0, 4).toArray(new double[4][]);
        vertices.clear();

        placeTestModel("test/back_culled");
        render();
        // The first four vertices of the back-culled model are the crate's first four in reverse
        // order.
        for (int i = 0; i < 4; i++)
            assertArrayEquals(front[3 - i], vertices.get(i), 1e-6);
    }

    @Test
    public void pentagonIsFannedIntoThreeTriangles() {
        placeTestModel("test/pentagon");
        render();

        // A polygon of n vertices gives n - 2 triangles, and each triangle is emitted as four
        // vertices: 3 × 4 = 12.
        assertEquals(12, vertices.size());
        // The last triangle is 0-3-4, closed by vertex 0 again.
        double[] heights = new double[4];
        // Vertices 8 to 11 make up the third triangle.
        for (int i = 0; i < 4; i++)
            heights[i] = vertices.get(8 + i)[1] - 64;
        assertArrayEquals(new double[] { 0, 2, 1, 0 }, heights, 1e-6);
    }

    @Test
    public void missingOrMalformedGeometryDrawsNothing() {
        placeTestModel("test/missing");
        render();
        placeTestModel("test/malformed");
        render();
        // Both render calls still report success (render asserts it), yet nothing is drawn.
        assertTrue(vertices.isEmpty());
    }

    @Test
    public void debugBoundsDrawTheCollisionBoxesOnlyWhenOn() {
        place("placer_furniture", 0);
        render();
        // With the flag off, only the bench's 24 model vertices are drawn.
        assertEquals(24, vertices.size());

        vertices.clear();
        ModConfig.showDebugBounds = true;
        render();
        // The extra 24 vertices are one collision box drawn as six quads.
        assertEquals(48, vertices.size());
        for (double[] vertex : vertices.subList(24, 48)) {
            // These extra vertices stay within the bench's turned box: x 0..1, y 64..64.5, z
            // -1..1.
            assertTrue(vertex[0] >= 0 && vertex[0] <= 1 && vertex[1] >= 64 && vertex[1] <= 64.5);
            assertTrue(vertex[2] >= -1 && vertex[2] <= 1);
        }
    }
}
