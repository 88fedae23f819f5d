// Stand-in for Minecraft's World (host stub in stubs/, not shipped with the mod).
package net.minecraft.world;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.tileentity.TileEntity;

/** An endless world of air holding blocks, their metadata and their tile entities by position. */
public class World implements IBlockAccess {
    private static final Block AIR = new Block(null) {
    };

    /** isRemote: true for the client's copy of the world. */
    public final boolean field_72995_K;

    private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
    private final Map<List<Integer>, Integer> metadata = new HashMap<List<Integer>, Integer>();
    private final Map<List<Integer>, TileEntity> tiles = new HashMap<List<Integer>, TileEntity>();

    public World(boolean remote) {
        this.field_72995_K = remote;
    }

    private static List<Integer> key(int x, int y, int z) {
        return Arrays.asList(x, y, z);
    }

    @Override
    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        return block == null ? AIR : block;
    }

    @Override
    public TileEntity func_147438_o(int x, int y, int z) {
        return tiles.get(key(x, y, z));
    }

    @Override
    public int func_72805_g(int x, int y, int z) {
        Integer meta = metadata.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    /**
     * setBlock: the new block and meta are stored first; then the old block's breakBlock runs (not
     * on a remote world) while its tile entity is still there; then the new block's tile entity is
     * made. The same block and meta already there change nothing.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        // Unlike Minecraft, this stub accepts any y, including below 0 or above 255, and ignores
        // flags, which Minecraft uses to notify neighbours and clients.
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (old == block && oldMeta == meta)
            return false;

        blocks.put(key(x, y, z), block);
        metadata.put(key(x, y, z), meta);
        if (!field_72995_K)
            old.func_149749_a(this, x, y, z, old, oldMeta);

        if (block.hasTileEntity(meta)) {
            TileEntity tile = ((BlockContainer) block).func_149915_a(this, meta);
            tile.field_145850_b = this;
            tile.field_145851_c = x;
            tile.field_145848_d = y;
            tile.field_145849_e = z;
            tiles.put(key(x, y, z), tile);
        }
        return true;
    }

    /** setBlockToAir */
    public boolean func_147468_f(int x, int y, int z) {
        return func_147465_d(x, y, z, AIR, 0, 3);
    }

    /** isAirBlock */
    public boolean func_147437_c(int x, int y, int z) {
        return func_147439_a(x, y, z) == AIR;
    }

    /** removeTileEntity */
    public void func_147475_p(int x, int y, int z) {
        tiles.remove(key(x, y, z));
    }
}
