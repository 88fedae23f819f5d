// Stand-in for Minecraft's Material (host stub in stubs/, not shipped with the mod).
package net.minecraft.block.material;

public class Material {
    /** rock */
    public static final Material field_151576_e = new Material();

    private Material() {
    }
}
