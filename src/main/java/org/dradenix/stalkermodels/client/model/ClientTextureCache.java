/*
 * Holds block texture icons and item icons, both keyed by path strings taken from the catalog's
 * definitions. Each register method empties its map and registers every distinct path once, with
 * the stalkermodels domain prefix. BlockStalkerModel calls the block variant during its own icon
 * registration. After that, getBlockIcon and getItemIcon are plain map lookups that return null
 * for unknown paths.
 */
package org.dradenix.stalkermodels.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

import org.dradenix.stalkermodels.StalkerModels;
import org.dradenix.stalkermodels.model.ModelDefinition;

public final class ClientTextureCache
{
    private static final ClientTextureCache INSTANCE = new ClientTextureCache();

    private final Map<String, IIcon> blockIcons = new HashMap<String, IIcon>();
    private final Map<String, IIcon> itemIcons = new HashMap<String, IIcon>();

    private ClientTextureCache()
    {
    }

    public static ClientTextureCache instance()
    {
        return INSTANCE;
    }

    public void registerBlockIcons(IIconRegister register)
    {
        blockIcons.clear();

        // With no catalog loaded, the map stays empty and every lookup returns null.
        if(StalkerModels.catalog == null)
        {
            return;
        }

        for(ModelDefinition definition : StalkerModels.catalog.getAll())
        {
            for(String texture : definition.getTextures().values())
            {
                // Several definitions may share a texture path, and only the first one triggers
                // registration. For example, two models using "blocks/metal" register
                // stalkermodels:blocks/metal once.
                if(!blockIcons.containsKey(texture))
                {
                    blockIcons.put(texture, register.func_94245_a("stalkermodels:" + texture));
                }
            }
        }
    }

    public void registerItemIcons(IIconRegister register)
    {
        itemIcons.clear();

        if(StalkerModels.catalog == null)
        {
            return;
        }

        for(ModelDefinition definition : StalkerModels.catalog.getAll())
        {
            String icon = definition.getIcon();

            // Definitions without an icon are skipped, and a path shared by several definitions is
            // registered once.
            if(icon != null && !itemIcons.containsKey(icon))
            {
                itemIcons.put(icon, register.func_94245_a("stalkermodels:" + icon));
            }
        }
    }

    public IIcon getBlockIcon(String texture)
    {
        return blockIcons.get(texture);
    }

    public IIcon getItemIcon(String texture)
    {
        return itemIcons.get(texture);
    }
}
