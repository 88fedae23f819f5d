/*
 * Creates and registers one proxy block and sixteen model blocks, one for each light level from 0
 * to 15, and returns them by light. register must run first; before that getByLight and
 * getProxyBlock return null.
 */
package org.dradenix.stalkermodels.content;

import cpw.mods.fml.common.registry.GameRegistry;

import org.dradenix.stalkermodels.block.BlockStalkerModel;
import org.dradenix.stalkermodels.block.BlockStalkerModelProxy;

public final class ModBlocks {
    private final BlockStalkerModel[] modelBlocks = new BlockStalkerModel[16];
    private BlockStalkerModelProxy proxyBlock;

    public void register() {
        proxyBlock = new BlockStalkerModelProxy();
        GameRegistry.registerBlock(proxyBlock, "model_proxy");

        for (int light = 0; light < modelBlocks.length; light++) {
            BlockStalkerModel block = new BlockStalkerModel(light);
            block.func_149663_c("stalkermodels.model_block_l" + light);
            block.func_149711_c(1.5F);
            block.func_149752_b(8.0F);
            block.func_149672_a(BlockStalkerModel.field_149769_e);
            modelBlocks[light] = block;
            GameRegistry.registerBlock(block, "model_block_l" + light);
        }
    }

    public BlockStalkerModel getByLight(int light) {
        // Clamps out-of-range levels, so 20 gives the level-15 block and -3 gives the level-0
        // block.
        int index = Math.max(0, Math.min(15, light));
        return modelBlocks[index];
    }

    public BlockStalkerModelProxy getProxyBlock() {
        return proxyBlock;
    }

    public static void touch() {
    }
}
