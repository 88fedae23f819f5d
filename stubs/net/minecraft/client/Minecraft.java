// Stand-in for Minecraft's client main class (host stub in stubs/, not shipped with the mod).
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.InputStream;

import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** Reads assets/<domain>/<path> from the classpath, where the mod's jar puts its assets. */
    private final IResourceManager resourceManager = new IResourceManager() {
        @Override
        public IResource func_110536_a(ResourceLocation location) throws FileNotFoundException {
            final String path = "/assets/" + location.domain + "/" + location.path;
            if (Minecraft.class.getResource(path) == null)
                throw new FileNotFoundException(path);
            return new IResource() {
                @Override
                public InputStream func_110527_b() {
                    return Minecraft.class.getResourceAsStream(path);
                }
            };
        }
    };

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** getResourceManager */
    public IResourceManager func_110442_L() {
        return resourceManager;
    }
}
