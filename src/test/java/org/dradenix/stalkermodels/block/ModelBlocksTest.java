/*
 * Loads the mod once for the whole class. Each test then gets a new World and player, because
 * JUnit makes a new instance per test. The tests place the long bench through its placer and
 * check, in turn, the filled cells and their tiles, all-or-nothing placement, the turned collision
 * and selection boxes, and the tile data written, read and sent to a client world. Every placement
 * goes through placeBench, so every case uses the same master, proxy and direction.
 */
package org.dradenix.stalkermodels.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.registry.GameRegistry;

import host.Launcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import org.dradenix.stalkermodels.StalkerModels;
import org.dradenix.stalkermodels.item.ItemModelPlacer;
import org.dradenix.stalkermodels.tile.TileStalkerModel;
import org.dradenix.stalkermodels.tile.TileStalkerModelProxy;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The long bench is two cells wide; placed facing direction 1 (yaw 270) at 0, 64, 0, its proxy
 * is at 0, 64, -1.
 */
public class ModelBlocksTest {
    @ClassRule
    public static TemporaryFolder run = new TemporaryFolder();

    /**
     * Large enough to take in any box near the origin, so collisions returns every box a block
     * adds.
     */
    private static final AxisAlignedBB EVERYWHERE = AxisAlignedBB.func_72330_a(-9, 0, -9, 9, 99, 9);

    private final World world = new World(false);
    private final EntityPlayer player = new EntityPlayer();

    @BeforeClass
    public static void loadMod() throws Exception {
        Launcher.load(StalkerModels.class.getName(), run.getRoot());
    }

    /**
     * Clicks the top face (side 1) of 0,63,0 at its centre, so the model goes one cell up at
     * 0,64,0.
     */
    private boolean placeBench(ItemStack stack) {
        player.field_70177_z = 270;
        return stack.getItem().func_77648_a(stack, player, world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F);
    }

    @Test
    public void placingFillsTheCellsAndBreakingAnyCellRemovesTheModel() {
        // Two placers of damage 0, which is the long bench in the furniture tab, so the stack
        // count after placement can be checked.
        ItemStack stack = new ItemStack(GameRegistry.items.get("placer_furniture"), 2, 0);
        assertTrue(placeBench(stack));
        assertSame(StalkerModels.blocks.getByLight(0), world.func_147439_a(0, 64, 0));
        // The value 1 stored at the master is the index of the direction it was placed in.
        assertEquals(1, world.func_72805_g(0, 64, 0));
        assertEquals("furniture/long_bench", ((TileStalkerModel) world.func_147438_o(0, 64, 0)).getDefinition().getId());
        TileStalkerModelProxy proxy = (TileStalkerModelProxy) world.func_147438_o(0, 64, -1);
        assertEquals(0, proxy.getParentX());
        assertEquals(64, proxy.getParentY());
        assertEquals(0, proxy.getParentZ());
        // A normal placement uses one item from the stack.
        assertEquals(1, stack.field_77994_a);

        // Removing the proxy cell must clear the master and both tiles as well.
        world.func_147468_f(0, 64, -1);
        assertTrue(world.func_147437_c(0, 64, 0));
        assertNull(world.func_147438_o(0, 64, 0));
        assertNull(world.func_147438_o(0, 64, -1));

        // With this player flag set, the second placement leaves the count at 1.
        player.field_71075_bZ.field_75098_d = true;
        assertTrue(placeBench(stack));
        assertEquals(1, stack.field_77994_a);
        // The same holds the other way round: removing the master clears the proxy.
        world.func_147468_f(0, 64, 0);
        assertTrue(world.func_147437_c(0, 64, -1));
        assertNull(world.func_147438_o(0, 64, -1));
    }

    @Test
    public void nothingIsPlacedWhenACellIsTaken() {
        // Any block in the proxy cell will do; a light-3 model block is simply one that is
        // registered.
        Block stone = StalkerModels.blocks.getByLight(3);
        world.func_147465_d(0, 64, -1, stone, 0, 3);
        ItemStack stack = new ItemStack(GameRegistry.items.get("placer_furniture"), 2, 0);

        // Placement is all or nothing: it fails, the master cell stays empty, the blocking block
        // stays and no item is used.
        assertFalse(placeBench(stack));
        assertTrue(world.func_147437_c(0, 64, 0));
        assertSame(stone, world.func_147439_a(0, 64, -1));
        assertEquals(2, stack.field_77994_a);
    }

    @Test
    public void turnedBoxesComeFromTheMasterAndAProxySelectsItsCell() {
        placeBench(new ItemStack(GameRegistry.items.get("placer_furniture"), 1, 0));
        Block master = world.func_147439_a(0, 64, 0);
        Block proxy = world.func_147439_a(0, 64, -1);

        // The bench's turned box 0,0,-1 to 1,0.5,1 is shifted by the master at 0,64,0. The proxy
        // at 0,64,-1 gives the same box, so it takes the box from its master instead of shifting
        // it by its own position.
        assertBox(collisions(world, master, 0, 64, 0, EVERYWHERE).get(0), 0, 64, -1, 1, 64.5, 1);
        assertBox(collisions(world, proxy, 0, 64, -1, EVERYWHERE).get(0), 0, 64, -1, 1, 64.5, 1);
        // A mask at 5..6 misses the box, so nothing is added.
        assertTrue(collisions(world, master, 0, 64, 0, AxisAlignedBB.func_72330_a(5, 64, 5, 6, 65, 6)).isEmpty());
        // The master's selection box spans both cells.
        assertBox(master.func_149633_g(world, 0, 64, 0), 0, 64, -1, 1, 64.5, 1);
        // A proxy selects only its own cell, at full height: z from -1 to 0 and y from 64 to 65.
        assertBox(proxy.func_149633_g(world, 0, 64, -1), 0, 64, -1, 1, 65, 0);

        // After this call at the master position, the master falls back to one whole cell and the
        // proxy adds no box.
        world.func_147475_p(0, 64, 0);
        assertBox(collisions(world, master, 0, 64, 0, EVERYWHERE).get(0), 0, 64, 0, 1, 65, 1);
        assertBox(master.func_149633_g(world, 0, 64, 0), 0, 64, 0, 1, 65, 1);
        assertTrue(collisions(world, proxy, 0, 64, -1, EVERYWHERE).isEmpty());
    }

    @Test
    public void tilesAreSavedLoadedAndSentToTheClient() {
        placeBench(new ItemStack(GameRegistry.items.get("placer_furniture"), 1, 0));
        // The client world gets the same blocks, with 1 for the master and 0 for the proxy, as
        // placement left them; its tiles start empty until the packets arrive.
        World client = new World(true);
        client.func_147465_d(0, 64, 0, world.func_147439_a(0, 64, 0), 1, 3);
        client.func_147465_d(0, 64, -1, world.func_147439_a(0, 64, -1), 0, 3);

        // Covers the proxy at z = -1 and then the master at z = 0.
        for (int z = -1; z <= 0; z++) {
            TileEntity server = world.func_147438_o(0, 64, z);
            NBTTagCompound tag = new NBTTagCompound();
            server.func_145841_b(tag);
            TileEntity loaded = z == 0 ? new TileStalkerModel() : new TileStalkerModelProxy();
            loaded.func_145839_a(tag);
            // The tile's position comes back from the tag as well, as the z checked here shows.
            assertEquals(z, loaded.field_145849_e);
            if (loaded instanceof TileStalkerModel)
                assertEquals("furniture/long_bench", ((TileStalkerModel) loaded).getDefinition().getId());
            else
                assertEquals(64, ((TileStalkerModelProxy) loaded).getParentY());

            // Each client tile reads the packet its server tile builds.
            client.func_147438_o(0, 64, z).onDataPacket(new NetworkManager(), (S35PacketUpdateTileEntity) server.func_145844_m());
        }

        // The client's proxy finds its master and the master's model.
        Block proxy = client.func_147439_a(0, 64, -1);
        // The client proxy can only give the master's turned box if both the parent position and
        // the master's model id arrived.
        assertBox(collisions(client, proxy, 0, 64, -1, EVERYWHERE).get(0), 0, 64, -1, 1, 64.5, 1);
    }

    /**
     * Collects the boxes the block adds for the given mask and the test's player.
     */
    private List<AxisAlignedBB> collisions(World in, Block block, int x, int y, int z, AxisAlignedBB mask) {
        List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
        block.func_149743_a(in, x, y, z, mask, boxes, player);
        return boxes;
    }

    /**
     * Expects minX, minY, minZ, maxX, maxY, maxZ within 1e-9.
     */
    private static void assertBox(AxisAlignedBB box, double... expected) {
        double[] actual = { box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f };
        for (int i = 0; i < 6; i++)
            assertEquals(expected[i], actual[i], 1e-9);
    }
}
