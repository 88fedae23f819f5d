/*
 * Most tests run the loader directly on the shipped assets domain, without booting the mod. They
 * check the model count, the tab order, the defaults filled in for left-out fields, the
 * quarter-turn maths and the error for a missing file. The last test boots the mod to check the
 * props placer's creative list, its names and its tab.
 */
package org.dradenix.stalkermodels.model.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cpw.mods.fml.common.registry.GameRegistry;

import host.Launcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import org.dradenix.stalkermodels.StalkerModels;
import org.dradenix.stalkermodels.item.ItemModelPlacer;
import org.dradenix.stalkermodels.model.ModelAabb;
import org.dradenix.stalkermodels.model.ModelCatalog;
import org.dradenix.stalkermodels.model.ModelDefinition;
import org.dradenix.stalkermodels.model.ModelDirection;
import org.dradenix.stalkermodels.model.ModelOffset;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModelCatalogLoaderTest {
    @Rule
    public TemporaryFolder run = new TemporaryFolder();

    @Test
    public void shippedCatalogGivesItsModelsInOrderWithDefaults() {
        ModelCatalog catalog = new ModelCatalogLoader("stalkermodels").load();

        // Three models across two tabs, listed in the file's order.
        assertEquals(3, catalog.size());
        assertEquals(Arrays.asList("props", "furniture"), catalog.getTabs());
        // The field lamp is second in the props tab, after the crate.
        assertEquals("props/field_lamp", catalog.getByTab("props").get(1).getId());

        ModelDefinition lamp = catalog.get("props/field_lamp");
        assertEquals("box", lamp.getGeometryId());
        assertNull(lamp.getIcon());
        assertEquals(0.5F, lamp.getScale(), 0);
        // The single default direction, so direction 0 is the only one.
        assertEquals(1, lamp.getDirections());
        assertEquals(15, lamp.getLight());
        assertEquals("props/field_lamp", lamp.getTextureForMesh("box"));
        ModelDirection direction = lamp.getDirection(0);
        // Yaw is rotate + i × step, and for i = 0 that is the rotate value alone, here 0.
        assertEquals(0.0F, direction.getYaw(), 0);
        assertBox(direction.getSelectionBox(), 0.25, 0, 0.25, 0.75, 0.5, 0.75);
        // Collision defaults to the selection box, occupied cells to none.
        assertBox(direction.getCollisionBoxes().get(0), 0.25, 0, 0.25, 0.75, 0.5, 0.75);
        assertTrue(direction.getOccupiedOffsets().isEmpty());
    }

    @Test
    public void directionOneIsAQuarterTurn() {
        // Direction 1 of the bench, the one the placement tests use.
        ModelDirection direction = new ModelCatalogLoader("stalkermodels").load().get("furniture/long_bench").getDirection(1);

        assertEquals(90.0F, direction.getYaw(), 0);
        ModelOffset cell = direction.getOccupiedOffsets().get(0);
        // A quarter turn has cos 0 and sin 1, so x' = z and z' = -x; the asserted cell 0,0,-1
        // comes from a stored 1,0,0.
        assertEquals(Arrays.asList(0, 0, -1), Arrays.asList(cell.x, cell.y, cell.z));
        // About the centre, a quarter turn maps x' = 0.5 + z and z' = 0.5 - x, so a box x 0..2, z
        // 0..1 becomes x 0..1, z -1..1.
        assertBox(direction.getCollisionBoxes().get(0), 0, 0, -1, 1, 0.5, 1);
        assertEquals(0.0F, direction.getTranslationX(), 1e-6);
        // The same turn takes translation x 0.5, z 0 to 0, -0.5.
        assertEquals(-0.5F, direction.getTranslationZ(), 1e-6);
    }

    @Test
    public void missingCatalogNamesItsPath() {
        try {
            new ModelCatalogLoader("nosuchdomain").load();
            fail();
        } catch (IllegalStateException e) {
            // The message has to name the path that was looked for.
            assertTrue(e.getMessage().contains("/assets/nosuchdomain/models/catalog.json"));
        }
    }

    @Test
    public void placerListsItsTabsModelsUnderDerivedNames() throws Exception {
        Launcher.load(StalkerModels.class.getName(), run.getRoot());
        ItemModelPlacer placer = (ItemModelPlacer) GameRegistry.items.get("placer_props");

        List<ItemStack> stacks = new ArrayList<ItemStack>();
        // Fills the list with the stacks this placer offers in its own tab.
        placer.func_150895_a(placer, placer.getCreativeTab(), stacks);
        List<String> names = new ArrayList<String>();
        for (ItemStack stack : stacks)
            names.add(placer.func_77653_i(stack));
        // Names follow the tab's model order.
        assertEquals(Arrays.asList("Wooden Crate", "Field Lamp"), names);
        assertEquals("Props", StatCollector.func_74838_a("itemGroup." + placer.getCreativeTab().label));
        // The tab's stack holds this very placer.
        assertSame(placer, placer.getCreativeTab().func_151244_d().getItem());

        ItemModelPlacer empty = new ItemModelPlacer("props", Collections.<ModelDefinition>emptyList());
        // A placer with no models names any stack Unknown Model.
        assertEquals("Unknown Model", empty.func_77653_i(new ItemStack(empty)));
    }

    private static void assertBox(ModelAabb box, double... expected) {
        double[] actual = { box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ };
        for (int i = 0; i < 6; i++)
            assertEquals(expected[i], actual[i], 1e-9);
    }
}
