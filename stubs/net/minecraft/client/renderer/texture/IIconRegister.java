// Stand-in for Minecraft's IIconRegister (host stub in stubs/, not shipped with the mod).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister {
    /** registerIcon("domain:name") */
    IIcon func_94245_a(String name);
}
