// Stand-in for Minecraft's RenderBlocks (host stub in stubs/, not shipped with the mod).
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks {
    /** For each pair of sides (down/up, north/south, west/east): the axis it faces, then the two it spans. */
    private static final int[][] FACE_AXES = { { 1, 0, 2 }, { 2, 0, 1 }, { 0, 1, 2 } };

    private final IBlockAccess world;
    private final double[] min = { 0, 0, 0 };
    private final double[] max = { 1, 1, 1 };

    public RenderBlocks(IBlockAccess world) {
        this.world = world;
    }

    /** setRenderBounds */
    public void func_147782_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        min[0] = minX;
        min[1] = minY;
        min[2] = minZ;
        max[0] = maxX;
        max[1] = maxY;
        max[2] = maxZ;
    }

    /** renderStandardBlock: the six faces of the render bounds at x, y, z, with the block's icon. */
    public boolean func_147784_q(Block block, int x, int y, int z) {
        Tessellator tessellator = Tessellator.field_78398_a;
        int metadata = world.func_72805_g(x, y, z);
        // Draws all six faces; Minecraft skips faces hidden by neighbours.
        for (int side = 0; side < 6; side++) {
            int[] axes = FACE_AXES[side / 2];
            IIcon icon = block.func_149691_a(side, metadata);
            for (int corner = 0; corner < 4; corner++) {
                boolean first = corner == 1 || corner == 2;
                boolean second = corner >= 2;
                double[] point = new double[3];
                point[axes[0]] = side % 2 == 1 ? max[axes[0]] : min[axes[0]];
                point[axes[1]] = first ? max[axes[1]] : min[axes[1]];
                point[axes[2]] = second ? max[axes[2]] : min[axes[2]];
                double u = icon == null ? 0 : first ? icon.func_94212_f() : icon.func_94209_e();
                double v = icon == null ? 0 : second ? icon.func_94210_h() : icon.func_94206_g();
                tessellator.func_78374_a(x + point[0], y + point[1], z + point[2], u, v);
            }
        }
        // Always true; Minecraft returns whether any face was drawn.
        return true;
    }
}
