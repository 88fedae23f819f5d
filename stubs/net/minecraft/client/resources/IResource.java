// Stand-in for Minecraft's IResource (host stub in stubs/, not shipped with the mod).
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    /** getInputStream */
    InputStream func_110527_b();
}
