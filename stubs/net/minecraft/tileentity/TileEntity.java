// Stand-in for Minecraft's TileEntity (host stub in stubs/, not shipped with the mod).
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
    /** worldObj */
    public World field_145850_b;
    /** xCoord, yCoord, zCoord */
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    /** writeToNBT */
    public void func_145841_b(NBTTagCompound tag) {
        // Unlike Minecraft, no registered "id" is written here, only the position.
        tag.func_74768_a("x", field_145851_c);
        tag.func_74768_a("y", field_145848_d);
        tag.func_74768_a("z", field_145849_e);
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound tag) {
        field_145851_c = tag.func_74762_e("x");
        field_145848_d = tag.func_74762_e("y");
        field_145849_e = tag.func_74762_e("z");
    }

    /** getDescriptionPacket: what the server sends the client about this tile; none by default. */
    public Packet func_145844_m() {
        return null;
    }

    /** Called on the client with the packet the server's tile described itself with. */
    public void onDataPacket(NetworkManager network, S35PacketUpdateTileEntity packet) {
    }

    /** markDirty */
    public void func_70296_d() {
    }
}
