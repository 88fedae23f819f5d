// Stand-in for Minecraft's IResourceManager (host stub in stubs/, not shipped with the mod).
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    /** getResource: an IOException when it is missing. */
    IResource func_110536_a(ResourceLocation location) throws IOException;
}
