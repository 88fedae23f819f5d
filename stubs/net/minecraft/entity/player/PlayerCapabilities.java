// Stand-in for Minecraft's PlayerCapabilities (host stub in stubs/, not shipped with the mod).
package net.minecraft.entity.player;

public class PlayerCapabilities {
    /** isCreativeMode */
    public boolean field_75098_d;
}
