// Stand-in for Minecraft's Block (host stub in stubs/, not shipped with the mod).
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    public static final SoundType field_149769_e = new SoundType();

    private int lightValue;
    private double minX, minY, minZ, maxX = 1, maxY = 1, maxZ = 1;

    protected Block(Material material) {
    }

    /** setLightLevel: 0 to 1, stored as a light level 0 to 15. */
    public Block func_149715_a(float value) {
        // Rounds, so 0.5 gives light level 8; Minecraft truncates it to 7.
        lightValue = Math.round(15.0F * value);
        return this;
    }

    /** setBlockName */
    public Block func_149663_c(String name) {
        return this;
    }

    /** setHardness */
    public Block func_149711_c(float hardness) {
        return this;
    }

    /** setResistance */
    public Block func_149752_b(float resistance) {
        return this;
    }

    /** setStepSound */
    public Block func_149672_a(SoundType sound) {
        return this;
    }

    /**
     * Always false here; Forge gives true for tile entity providers such as BlockContainer.
     */
    public boolean hasTileEntity(int metadata) {
        return false;
    }

    /** isOpaqueCube */
    public boolean func_149662_c() {
        return true;
    }

    /** renderAsNormalBlock */
    public boolean func_149686_d() {
        return true;
    }

    /** getRenderType: 0 is the plain cube. */
    public int func_149645_b() {
        return 0;
    }

    /** setBlockBoundsBasedOnState */
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
    }

    /** setBlockBounds */
    public void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** getSelectedBoundingBoxFromPool: the block bounds at its position. */
    public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
    }

    /** getCollisionBoundingBoxFromPool */
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return func_149633_g(world, x, y, z);
    }

    /** addCollisionBoxesToList: adds the collision box when it meets the mask. */
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List boxes, Entity entity) {
        AxisAlignedBB box = func_149668_a(world, x, y, z);
        if (box != null && mask.func_72326_a(box))
            boxes.add(box);
    }

    /** registerBlockIcons */
    public void func_149651_a(IIconRegister register) {
    }

    /** getIcon(side, meta) */
    public IIcon func_149691_a(int side, int metadata) {
        return null;
    }

    /** breakBlock: called by World.setBlock on the block being replaced. */
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {
    }

    /** getMixedBrightnessForBlock: the block's own light, packed as the tessellator takes it. */
    public int func_149677_c(IBlockAccess world, int x, int y, int z) {
        // World light is ignored here, unlike Minecraft, which mixes it in.
        return lightValue << 4;
    }

    public static class SoundType {
    }
}
