/*
 * Boots the whole mod through Launcher into a temporary folder, then inspects what the boot left
 * behind. The first test checks blocks, placers, tiles, the render handler and the written config.
 * The second checks the icons resolved for placers. The third reads a config file directly,
 * without booting.
 */
package org.dradenix.stalkermodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import host.Launcher;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

import org.dradenix.stalkermodels.client.render.StalkerModelBlockRenderer;
import org.dradenix.stalkermodels.config.ModConfig;
import org.dradenix.stalkermodels.tile.TileStalkerModel;
import org.dradenix.stalkermodels.tile.TileStalkerModelProxy;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StalkerModelsTest {
    @Rule
    public TemporaryFolder run = new TemporaryFolder();

    @Test
    public void loadingTheModRegistersBlocksPlacersTilesRendererAndConfig() throws Exception {
        Launcher.load(StalkerModels.class.getName(), run.getRoot());

        // One proxy block plus one model block for each of the 16 light levels.
        assertEquals(17, GameRegistry.blocks.size());
        assertSame(StalkerModels.blocks.getProxyBlock(), GameRegistry.blocks.get("model_proxy"));
        for (int light = 0; light < 16; light++) {
            Block block = GameRegistry.blocks.get("model_block_l" + light);
            assertSame(StalkerModels.blocks.getByLight(light), block);
            // The block's value is its light level shifted by four: level 15 gives 240 and level 0
            // gives 0.
            assertEquals(light << 4, block.func_149677_c(null, 0, 0, 0));
        }
        // Compared as an ordered list, so the placers follow the catalog's tab order, props then
        // furniture.
        assertEquals(Arrays.asList("placer_props", "placer_furniture"), new ArrayList<String>(GameRegistry.items.keySet()));
        assertEquals(TileStalkerModel.class, GameRegistry.tileEntities.get("stalkermodels.model"));
        assertEquals(TileStalkerModelProxy.class, GameRegistry.tileEntities.get("stalkermodels.model_proxy"));

        // The light-0 block's render type is the key under which the renderer must be registered.
        int renderType = StalkerModels.blocks.getByLight(0).func_149645_b();
        assertTrue(RenderingRegistry.handlers.get(renderType) instanceof StalkerModelBlockRenderer);

        File config = new File(run.getRoot(), "config/stalkermodels.cfg");
        // The boot writes a config file holding the default value.
        assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("showDebugBounds=false"));
    }

    @Test
    public void placersShowTheirModelsIconOrTheFallback() throws Exception {
        Launcher.load(StalkerModels.class.getName(), run.getRoot());

        assertTrue(Launcher.blockTextures.icons.containsKey("stalkermodels:props/field_lamp"));
        assertTrue(Launcher.blockTextures.missing.isEmpty());
        assertTrue(Launcher.itemTextures.missing.isEmpty());
        Item props = GameRegistry.items.get("placer_props");
        // Damage selects a model in the tab's order: 0 is the wooden crate and 1 is the field
        // lamp.
        assertSame(Launcher.itemTextures.icons.get("stalkermodels:props/wooden_crate"), props.func_77617_a(0));
        // The field lamp has no icon.
        assertSame(Launcher.itemTextures.icons.get("stalkermodels:missing_model"), props.func_77617_a(1));
    }

    @Test
    public void configKeepsTheValueInItsFile() throws Exception {
        File file = run.newFile("stalkermodels.cfg");
        // Keys in the file carry the category prefix general.
        Files.write(file.toPath(), "general.showDebugBounds=true\n".getBytes(StandardCharsets.UTF_8));
        try {
            ModConfig.load(file);
            assertTrue(ModConfig.showDebugBounds);
        } finally {
            // The flag is static, so it is reset for the tests that run after this one.
            ModConfig.showDebugBounds = false;
        }
    }
}
