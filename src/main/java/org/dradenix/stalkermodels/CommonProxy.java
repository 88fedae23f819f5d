/*
 * Sets up shared state when the pre-initialisation event fires. The config loads first, then the
 * model catalog is stored in StalkerModels.catalog, then the blocks are registered, then the items
 * are built from that catalog, then the two tile entity classes are registered. It ends by logging
 * how many definitions and tabs were loaded. The other three event handlers do nothing here, and
 * ClientProxy overrides init to add client rendering.
 */
package org.dradenix.stalkermodels;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import org.dradenix.stalkermodels.config.ModConfig;
import org.dradenix.stalkermodels.content.ModBlocks;
import org.dradenix.stalkermodels.content.ModItems;
import org.dradenix.stalkermodels.model.io.ModelCatalogLoader;
import org.dradenix.stalkermodels.tile.TileStalkerModel;
import org.dradenix.stalkermodels.tile.TileStalkerModelProxy;

public class CommonProxy
{
    public void preInit(FMLPreInitializationEvent event)
    {
        ModConfig.load(event.getSuggestedConfigurationFile());
        // This must run before the items are built, because ModItems takes the catalog and the
        // texture cache also reads StalkerModels.catalog.
        StalkerModels.catalog = new ModelCatalogLoader("stalkermodels").load();

        StalkerModels.blocks = new ModBlocks();
        StalkerModels.blocks.register();

        StalkerModels.items = new ModItems(StalkerModels.catalog);
        StalkerModels.items.register();

        // The string ids given here are the registered names of the two tile classes, so each must
        // stay unique and unchanged.
        GameRegistry.registerTileEntity(TileStalkerModel.class, "stalkermodels.model");
        GameRegistry.registerTileEntity(TileStalkerModelProxy.class, "stalkermodels.model_proxy");

        StalkerModels.LOG.info("Loaded {} model definitions in {} tabs",
            StalkerModels.catalog.size(),
            StalkerModels.catalog.getTabs().size());
    }

    public void init(FMLInitializationEvent event)
    {
    }

    public void postInit(FMLPostInitializationEvent event)
    {
    }

    public void serverStarting(FMLServerStartingEvent event)
    {
    }
}
