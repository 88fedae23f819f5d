// Stand-in for Minecraft's BlockContainer (host stub in stubs/, not shipped with the mod).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block {
    protected BlockContainer(Material material) {
        super(material);
    }

    /** createNewTileEntity: World.setBlock stores what this gives. */
    public abstract TileEntity func_149915_a(World world, int metadata);

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {
        super.func_149749_a(world, x, y, z, block, metadata);
        world.func_147475_p(x, y, z);
    }
}
