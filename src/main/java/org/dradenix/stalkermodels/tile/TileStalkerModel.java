package org.dradenix.stalkermodels.tile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import org.dradenix.stalkermodels.StalkerModels;
import org.dradenix.stalkermodels.model.ModelDefinition;

/**
 * Tile of a master block: the id of the catalog model it shows, saved with the world and sent to
 * the client, whose renderer and collision need it.
 */
public class TileStalkerModel extends TileEntity
{
    private String modelId = "";

    public void setModelId(String modelId)
    {
        this.modelId = modelId;
        func_70296_d();
    }

    /**
     * Null when the catalog has no model with this id.
     */
    public ModelDefinition getDefinition()
    {
        // The catalog is looked up on every call, so a replaced catalog takes effect at once.
        return StalkerModels.catalog == null ? null : StalkerModels.catalog.get(modelId);
    }

    @Override
    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        // Read back under the same key by func_145839_a, both from a save and from the packet.
        tag.func_74778_a("modelId", modelId);
    }

    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        modelId = tag.func_74779_i("modelId");
    }

    @Override
    public Packet func_145844_m()
    {
        NBTTagCompound tag = new NBTTagCompound();
        // The packet carries exactly what the save writes, so onDataPacket reads it with the same
        // method. A key added to the save reaches the client as well.
        func_145841_b(tag);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 0, tag);
    }

    @Override
    public void onDataPacket(NetworkManager network, S35PacketUpdateTileEntity packet)
    {
        func_145839_a(packet.func_148857_g());
    }
}
