// Stand-in for FML's GameRegistry (host stub in stubs/, not shipped with the mod).
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

/** Keeps what a mod registers by name, in order, so the launcher can list and reach it. */
public final class GameRegistry {
    public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
    public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
    public static final Map<String, Class<? extends TileEntity>> tileEntities =
            new LinkedHashMap<String, Class<? extends TileEntity>>();

    private GameRegistry() {
    }

    public static Block registerBlock(Block block, String name) {
        blocks.put(name, block);
        return block;
    }

    public static void registerItem(Item item, String name) {
        items.put(name, item);
    }

    public static void registerTileEntity(Class<? extends TileEntity> type, String id) {
        tileEntities.put(id, type);
    }
}
