// Stand-in for Minecraft's Tessellator (host stub in stubs/, not shipped with the mod).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/** Keeps each vertex it is given as {x, y, z, u, v}, translation applied, for a run or test to read. */
public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    public final List<double[]> vertices = new ArrayList<double[]>();
    private double offsetX;
    private double offsetY;
    private double offsetZ;

    /** addTranslation */
    public void func_78372_c(float x, float y, float z) {
        offsetX += x;
        offsetY += y;
        offsetZ += z;
    }

    /** setColorOpaque_F */
    public void func_78386_a(float red, float green, float blue) {
    }

    /** setBrightness */
    public void func_78380_c(int brightness) {
    }

    /** setNormal */
    public void func_78375_b(float x, float y, float z) {
    }

    /** addVertexWithUV */
    public void func_78374_a(double x, double y, double z, double u, double v) {
        // Keeps position and UV only; Minecraft also records colour, brightness and normal.
        vertices.add(new double[] { x + offsetX, y + offsetY, z + offsetZ, u, v });
    }
}
