/*
 * Entry point of the mod for the loader: each of its four lifecycle handlers only forwards its
 * event to proxy. The @SidedProxy annotation makes that proxy a ClientProxy on the client and a
 * CommonProxy on the server. The static fields are state shared across the mod, and other classes
 * read them directly, so they are set only once the proxy has run.
 */
package org.dradenix.stalkermodels;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.dradenix.stalkermodels.content.ModBlocks;
import org.dradenix.stalkermodels.content.ModItems;
import org.dradenix.stalkermodels.model.ModelCatalog;

/**
 * The class the mod loader calls; each lifecycle event is handed to the side's proxy, which fills
 * the catalog, blocks and items.
 */
@Mod(modid = "stalkermodels", name = "Stalker Models", version = Tags.VERSION)
public class StalkerModels
{
    public static final Logger LOG = LogManager.getLogger("stalkermodels");

    /**
     * Read statically by tiles when resolving a model id; tiles treat null as no model, and the
     * renderer tests swap it for a test catalog and put it back afterwards.
     */
    public static ModelCatalog catalog;
    public static ModBlocks blocks;
    public static ModItems items;

    /**
     * Both class names are given as strings, so a renamed proxy class fails only when the mod
     * loads.
     */
    @SidedProxy(clientSide = "org.dradenix.stalkermodels.client.ClientProxy", serverSide = "org.dradenix.stalkermodels.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event)
    {
        proxy.serverStarting(event);
    }
}
