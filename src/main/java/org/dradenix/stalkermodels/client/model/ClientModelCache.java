/*
 * Single shared cache of GeometryModel objects keyed by geometry id and filled lazily. The get
 * method returns a stored model, or reads an .m0j resource through one shared M0jModelReader and
 * stores the result. The clear method empties the map so that later calls read from resources
 * again.
 */
package org.dradenix.stalkermodels.client.model;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.util.ResourceLocation;

import org.dradenix.stalkermodels.StalkerModels;
import org.dradenix.stalkermodels.geometry.GeometryModel;
import org.dradenix.stalkermodels.nativeformat.M0jModelReader;

public final class ClientModelCache
{
    private static final ClientModelCache INSTANCE = new ClientModelCache();

    private final Map<String, GeometryModel> models = new HashMap<String, GeometryModel>();
    private final M0jModelReader m0jReader = new M0jModelReader();

    private ClientModelCache()
    {
    }

    public static ClientModelCache instance()
    {
        return INSTANCE;
    }

    public void clear()
    {
        models.clear();
    }

    /**
     * Failed loads return null and are not stored, so every later call for that id retries the
     * read and logs again.
     */
    public GeometryModel get(String geometryId)
    {
        GeometryModel model = models.get(geometryId);

        if(model != null)
        {
            return model;
        }

        model = loadM0j(geometryId);

        if(model != null)
        {
            models.put(geometryId, model);
        }

        return model;
    }

    private GeometryModel loadM0j(String geometryId)
    {
        // The path lives under the stalkermodels domain, so the id "crate" becomes
        // stalkermodels:models/blocks/crate.m0j.
        String path = "models/blocks/" + geometryId + ".m0j";

        try
        {
            IResource resource = Minecraft.func_71410_x().func_110442_L().func_110536_a(new ResourceLocation("stalkermodels", path));
            InputStream stream = resource.func_110527_b();

            try
            {
                return m0jReader.read(stream);
            }
            finally
            {
                // The stream is closed even when the reader throws, and that exception then
                // reaches the catch below.
                stream.close();
            }
        }
        catch(Exception e)
        {
            // Any failure, including a missing resource, is logged with the id and turned into a
            // null result.
            StalkerModels.LOG.warn("Failed to load geometry {}", geometryId, e);
            return null;
        }
    }
}
