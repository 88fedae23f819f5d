/*
 * Client-side proxy that extends the shared init. It reserves a render id, stores it on
 * BlockStalkerModel and registers StalkerModelBlockRenderer under that same id. It then empties
 * the geometry cache so that models are loaded again on demand.
 */
package org.dradenix.stalkermodels.client;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import org.dradenix.stalkermodels.CommonProxy;
import org.dradenix.stalkermodels.block.BlockStalkerModel;
import org.dradenix.stalkermodels.client.model.ClientModelCache;
import org.dradenix.stalkermodels.client.render.StalkerModelBlockRenderer;
import org.dradenix.stalkermodels.content.ModBlocks;

public class ClientProxy extends CommonProxy
{
    @Override
    public void init(FMLInitializationEvent event)
    {
        super.init(event);

        int renderId = RenderingRegistry.getNextAvailableRenderId();
        // Set before the handler is registered, so the block reports exactly the id the renderer
        // was created with.
        BlockStalkerModel.setRenderId(renderId);
        RenderingRegistry.registerBlockHandler(new StalkerModelBlockRenderer(renderId));

        ClientModelCache.instance().clear();
        ModBlocks.touch();
    }
}
