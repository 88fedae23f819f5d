// Stand-in for FML's RenderingRegistry (host stub in stubs/, not shipped with the mod).
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

public final class RenderingRegistry {
    /** The game's own render types come first; ids from here up are free. */
    private static int nextRenderId = 42;

    public static final Map<Integer, ISimpleBlockRenderingHandler> handlers =
            new LinkedHashMap<Integer, ISimpleBlockRenderingHandler>();

    private RenderingRegistry() {
    }

    public static int getNextAvailableRenderId() {
        return nextRenderId++;
    }

    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
        handlers.put(handler.getRenderId(), handler);
    }

    /** What the world renderer does with a block: its render type picks the handler that draws it. */
    public static boolean renderWorldBlock(RenderBlocks renderer, IBlockAccess world, int x, int y, int z, Block block) {
        int type = block.func_149645_b();
        ISimpleBlockRenderingHandler handler = handlers.get(type);
        return handler != null && handler.renderWorldBlock(world, x, y, z, block, type, renderer);
    }
}
