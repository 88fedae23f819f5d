// Stand-in for Minecraft's Entity (host stub in stubs/, not shipped with the mod).
package net.minecraft.entity;

public class Entity {
    /** rotationYaw, in degrees. */
    public float field_70177_z;
}
