/*
 * Main block of a multi-block model. Its tile entity carries a ModelDefinition, and the block's
 * metadata picks a ModelDirection of that definition whose boxes drive selection and collision.
 * When no definition can be found, it falls back to a full unit cube. On removal it walks the
 * direction's occupied offsets and removes every BlockStalkerModelProxy found there. It raises the
 * proxy class's static flag while doing so, so that those proxies do not act back on this block.
 */
package org.dradenix.stalkermodels.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.dradenix.stalkermodels.client.model.ClientTextureCache;
import org.dradenix.stalkermodels.model.ModelAabb;
import org.dradenix.stalkermodels.model.ModelDefinition;
import org.dradenix.stalkermodels.model.ModelDirection;
import org.dradenix.stalkermodels.model.ModelOffset;
import org.dradenix.stalkermodels.tile.TileStalkerModel;

public class BlockStalkerModel extends BlockContainer
{
    /**
     * Render type returned by func_149645_b. It stays -1 until setRenderId is called, which
     * ClientProxy.init does with the same id it gives the block renderer.
     */
    private static int renderId = -1;

    @SideOnly(Side.CLIENT)
    private IIcon fallbackIcon;

    private final int light;

    public BlockStalkerModel(int light)
    {
        super(Material.field_151576_e);
        // Clamped to 0..15 before scaling. For example, 20 becomes 15 and gives 1.0F, 7 gives 7/15
        // ≈ 0.467F, and any negative value gives 0.
        this.light = Math.max(0, Math.min(15, light));
        func_149715_a(this.light / 15.0F);
    }

    public static void setRenderId(int id)
    {
        renderId = id;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileStalkerModel();
    }

    @Override
    public boolean hasTileEntity(int metadata)
    {
        return true;
    }

    @Override
    public boolean func_149662_c()
    {
        return false;
    }

    @Override
    public boolean func_149686_d()
    {
        return false;
    }

    @Override
    public int func_149645_b()
    {
        return renderId;
    }

    @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z)
    {
        ModelAabb box = getSelectionBox(world, x, y, z);
        // The direction's selection box is in block-relative coordinates and is narrowed from
        // double to float here.
        func_149676_a((float) box.minX, (float) box.minY, (float) box.minZ, (float) box.maxX, (float) box.maxY, (float) box.maxZ);
    }

    @Override
    public AxisAlignedBB func_149633_g(World world, int x, int y, int z)
    {
        // Uses the same local box as above, moved to world coordinates at x, y, z.
        return getSelectionBox(world, x, y, z).toWorldBox(x, y, z);
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        return null;
    }

    @Override
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List boxes, Entity entity)
    {
        ModelDefinition definition = getDefinition(world, x, y, z);

        // Without a definition, the whole unit cube is offered and goes through the same mask test
        // as the model boxes.
        if(definition == null)
        {
            AxisAlignedBB box = ModelAabb.FULL_BLOCK.toWorldBox(x, y, z);

            if(mask.func_72326_a(box))
            {
                boxes.add(box);
            }

            return;
        }

        // Metadata read from the world selects the rotated variant. Each of its collision boxes is
        // translated to this position and kept only if it passes the mask's func_72326_a test.
        ModelDirection direction = definition.getDirection(world.func_72805_g(x, y, z));

        for(ModelAabb localBox : direction.getCollisionBoxes())
        {
            AxisAlignedBB box = localBox.toWorldBox(x, y, z);

            if(mask.func_72326_a(box))
            {
                boxes.add(box);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister register)
    {
        fallbackIcon = register.func_94245_a("stalkermodels:particle/model_particle");
        ClientTextureCache.instance().registerBlockIcons(register);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int metadata)
    {
        return fallbackIcon;
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata)
    {
        ModelDefinition definition = getDefinition(world, x, y, z);

        if(definition != null)
        {
            // The flag is set before any proxy is touched and cleared in finally, so an exception
            // inside the loop cannot leave it raised and stop proxies from removing their parent
            // later.
            BlockStalkerModelProxy.beginParentRemoval();

            try
            {
                for(ModelOffset offset : definition.getDirection(metadata).getOccupiedOffsets())
                {
                    int px = x + offset.x;
                    int py = y + offset.y;
                    int pz = z + offset.z;

                    // Only positions that still hold a proxy block are cleared, and an offset now
                    // filled by any other block is left alone.
                    if(world.func_147439_a(px, py, pz) instanceof BlockStalkerModelProxy)
                    {
                        world.func_147468_f(px, py, pz);
                    }
                }
            }
            finally
            {
                BlockStalkerModelProxy.endParentRemoval();
            }
        }

        // Runs whether or not a definition was found, so the inherited removal handling always
        // happens.
        super.func_149749_a(world, x, y, z, block, metadata);
    }

    private ModelAabb getSelectionBox(IBlockAccess world, int x, int y, int z)
    {
        ModelDefinition definition = getDefinition(world, x, y, z);

        if(definition == null)
        {
            return ModelAabb.FULL_BLOCK;
        }

        return definition.getDirection(world.func_72805_g(x, y, z)).getSelectionBox();
    }

    /**
     * Returns null when the position holds no tile or a tile of another type, and the tile's own
     * getDefinition may also yield null. Callers treat either case as FULL_BLOCK.
     */
    private ModelDefinition getDefinition(IBlockAccess world, int x, int y, int z)
    {
        TileEntity tileEntity = world.func_147438_o(x, y, z);

        if(!(tileEntity instanceof TileStalkerModel))
        {
            return null;
        }

        return ((TileStalkerModel) tileEntity).getDefinition();
    }
}
