/*
 * Remembers the coordinates of the master block for one proxy cell. The write method stores the
 * three ints under parentX, parentY and parentZ, and the read method restores them under the same
 * keys. The update packet carries a tag filled by that same write method, and onDataPacket feeds
 * it to the read method, so a client tile ends up with the server's parent.
 */
package org.dradenix.stalkermodels.tile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile of a proxy cell: the position of its master, saved with the world and sent to the client,
 * whose collision reads it.
 */
public class TileStalkerModelProxy extends TileEntity
{
    /**
     * 0 until setParent or a read sets it, so an unset proxy points at 0, 0, 0.
     */
    private int parentX;
    private int parentY;
    private int parentZ;

    public void setParent(int x, int y, int z)
    {
        parentX = x;
        parentY = y;
        parentZ = z;
        func_70296_d();
    }

    public int getParentX()
    {
        return parentX;
    }

    public int getParentY()
    {
        return parentY;
    }

    public int getParentZ()
    {
        return parentZ;
    }

    @Override
    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        tag.func_74768_a("parentX", parentX);
        tag.func_74768_a("parentY", parentY);
        tag.func_74768_a("parentZ", parentZ);
    }

    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        // The keys must match those written above, or a loaded or synced proxy points at 0, 0, 0.
        parentX = tag.func_74762_e("parentX");
        parentY = tag.func_74762_e("parentY");
        parentZ = tag.func_74762_e("parentZ");
    }

    @Override
    public Packet func_145844_m()
    {
        NBTTagCompound tag = new NBTTagCompound();
        func_145841_b(tag);
        // The packet carries the tile's own position, and its tag holds that position and the
        // parent.
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 0, tag);
    }

    @Override
    public void onDataPacket(NetworkManager network, S35PacketUpdateTileEntity packet)
    {
        func_145839_a(packet.func_148857_g());
    }
}
