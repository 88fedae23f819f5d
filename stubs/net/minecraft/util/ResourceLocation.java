// Stand-in for Minecraft's ResourceLocation (host stub in stubs/, not shipped with the mod).
package net.minecraft.util;

/** assets/<domain>/<path> */
public class ResourceLocation {
    public final String domain;
    public final String path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }
}
