// Stand-in for Minecraft's tile entity update packet (host stub in stubs/, not shipped with the mod).
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet {
    private final NBTTagCompound tag;

    public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound tag) {
        // Coordinates and action are dropped here.
        this.tag = tag;
    }

    /** getNbtCompound */
    public NBTTagCompound func_148857_g() {
        return tag;
    }
}
