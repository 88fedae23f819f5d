/*
 * Filler block expected at the cells listed by a direction's occupied offsets; its tile records
 * the coordinates of the parent BlockStalkerModel. Collision is delegated to the parent, which
 * gives each proxy the parent's collision boxes, while selection is a plain unit cube at the
 * proxy's own cell. Removing a proxy also removes the parent unless the static suppressParentBreak
 * flag is set, and the parent raises that flag while removing its own proxies.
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

import org.dradenix.stalkermodels.model.ModelAabb;
import org.dradenix.stalkermodels.model.ModelDefinition;
import org.dradenix.stalkermodels.model.ModelDirection;
import org.dradenix.stalkermodels.tile.TileStalkerModel;
import org.dradenix.stalkermodels.tile.TileStalkerModelProxy;

public class BlockStalkerModelProxy extends BlockContainer
{
    /**
     * Shared by every proxy in every world. Only beginParentRemoval and endParentRemoval change
     * it, and the parent wraps those calls in try/finally.
     */
    private static boolean suppressParentBreak;

    @SideOnly(Side.CLIENT)
    private IIcon particleIcon;

    public BlockStalkerModelProxy()
    {
        super(Material.field_151576_e);
        func_149663_c("stalkermodels.model_proxy");
        func_149711_c(1.5F);
        func_149752_b(8.0F);
    }

    public static void beginParentRemoval()
    {
        suppressParentBreak = true;
    }

    public static void endParentRemoval()
    {
        suppressParentBreak = false;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileStalkerModelProxy();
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
        // Always -1, independent of the id set on BlockStalkerModel.
        return -1;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister register)
    {
        particleIcon = register.func_94245_a("stalkermodels:particle/model_particle");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int metadata)
    {
        return particleIcon;
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        return null;
    }

    @Override
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List boxes, Entity entity)
    {
        TileStalkerModel master = getMaster(world, x, y, z);

        // Offers no boxes at all when the proxy tile or the parent tile is missing, unlike the
        // parent block's full-cube fallback.
        if(master == null)
        {
            return;
        }

        ModelDefinition definition = master.getDefinition();

        if(definition == null)
        {
            return;
        }

        // Both the metadata lookup and the translation use the parent's coordinates, so each proxy
        // offers the whole model's collision boxes placed around the parent, not around itself.
        // Only the boxes that pass the mask test are added.
        ModelDirection direction = definition.getDirection(world.func_72805_g(master.field_145851_c, master.field_145848_d, master.field_145849_e));

        for(ModelAabb localBox : direction.getCollisionBoxes())
        {
            AxisAlignedBB box = localBox.toWorldBox(master.field_145851_c, master.field_145848_d, master.field_145849_e);

            if(mask.func_72326_a(box))
            {
                boxes.add(box);
            }
        }
    }

    @Override
    public AxisAlignedBB func_149633_g(World world, int x, int y, int z)
    {
        // A unit cube at the proxy's own cell, so a proxy at (4, 70, -2) gives 4..5, 70..71,
        // -2..-1.
        return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata)
    {
        if(!suppressParentBreak)
        {
            TileStalkerModelProxy proxy = getProxy(world, x, y, z);

            // The block at the recorded parent position must still be a BlockStalkerModel; if
            // something else now stands there, nothing is removed.
            if(proxy != null && world.func_147439_a(proxy.getParentX(), proxy.getParentY(), proxy.getParentZ()) instanceof BlockStalkerModel)
            {
                world.func_147468_f(proxy.getParentX(), proxy.getParentY(), proxy.getParentZ());
            }
        }

        super.func_149749_a(world, x, y, z, block, metadata);
    }

    private TileStalkerModel getMaster(IBlockAccess world, int x, int y, int z)
    {
        TileStalkerModelProxy proxy = getProxy(world, x, y, z);

        if(proxy == null)
        {
            return null;
        }

        // Takes two hops: the proxy tile gives the parent position, then the tile there must be a
        // TileStalkerModel, otherwise the result is null.
        TileEntity tile = world.func_147438_o(proxy.getParentX(), proxy.getParentY(), proxy.getParentZ());
        return tile instanceof TileStalkerModel ? (TileStalkerModel) tile : null;
    }

    private TileStalkerModelProxy getProxy(IBlockAccess world, int x, int y, int z)
    {
        TileEntity tile = world.func_147438_o(x, y, z);
        return tile instanceof TileStalkerModelProxy ? (TileStalkerModelProxy) tile : null;
    }
}
