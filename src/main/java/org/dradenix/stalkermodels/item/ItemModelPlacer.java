/*
 * Turns a list of model definitions into one item whose metadata selects the model, and places
 * that model on use. Use resolves the model, steps from the clicked face to a target cell and
 * picks an orientation from the player's yaw. It then checks that the target and every occupied
 * offset of that orientation are free, and only after that writes the model block, tags its tile
 * with the model id and fills the offsets with proxy blocks that point back to it.
 */
package org.dradenix.stalkermodels.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import org.dradenix.stalkermodels.StalkerModels;
import org.dradenix.stalkermodels.client.model.ClientTextureCache;
import org.dradenix.stalkermodels.model.ModelDefinition;
import org.dradenix.stalkermodels.model.ModelDirection;
import org.dradenix.stalkermodels.model.ModelOffset;
import org.dradenix.stalkermodels.tile.TileStalkerModel;
import org.dradenix.stalkermodels.tile.TileStalkerModelProxy;

public class ItemModelPlacer extends Item {
    private final String tabId;
    private final List<ModelDefinition> models;

    @SideOnly(Side.CLIENT)
    private IIcon fallbackIcon;

    public ItemModelPlacer(String tabId, List<ModelDefinition> models) {
        this.tabId = tabId;
        this.models = models;
    }

    /**
     * Metadata outside 0..size-1 falls back to the first model, so metadata 7 on a three-model
     * list resolves to model 0; only an empty list yields null.
     */
    public ModelDefinition getModel(int metadata) {
        if (models.isEmpty())
            return null;

        int index = metadata;
        if (index < 0 || index >= models.size())
            index = 0;

        return models.get(index);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        for (int meta = 0; meta < models.size(); meta++)
            list.add(new ItemStack(item, 1, meta));
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // For id "props/barrel" this yields "item.stalkermodels.model.props.barrel"; with no
        // models the tab id stands in for the model part.
        ModelDefinition model = getModel(stack.func_77960_j());
        return "item.stalkermodels.model." + (model == null ? tabId : model.getId().replace('/', '.'));
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        ModelDefinition model = getModel(stack.func_77960_j());
        if (model == null)
            return StatCollector.func_74838_a("item.stalkermodels.model.unknown.name");

        String key = func_77667_c(stack) + ".name";
        String localized = StatCollector.func_74838_a(key);
        // When the key has no translation the lookup returns the key itself, and the name derived
        // from the model id is shown instead.
        return key.equals(localized) ? model.getDisplayName() : localized;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
            float hitX, float hitY, float hitZ) {
        ModelDefinition model = getModel(stack.func_77960_j());
        if (model == null)
            return false;

        // The new block goes into the cell beside the clicked face, not into the clicked block.
        int[] target = offsetTarget(x, y, z, side);
        if (!player.func_82247_a(target[0], target[1], target[2], side, stack))
            return false;

        // The orientation also becomes the block metadata below, and it selects the direction
        // whose offsets are checked and filled.
        int orientation = directionFor(player, model.getDirections());
        ModelDirection direction = model.getDirection(orientation);
        // Every cell is checked before any block is written, so one blocked offset stops placement
        // with nothing changed.
        if (!canPlaceAt(world, player, stack, side, target, direction))
            return false;

        // Blocks are only written when field_72995_K is false, but the method returns true either
        // way.
        if (!world.field_72995_K) {
            boolean placed = world.func_147465_d(target[0], target[1], target[2],
                    StalkerModels.blocks.getByLight(model.getLight()), orientation, 3);
            if (!placed)
                return false;

            TileStalkerModel tile = (TileStalkerModel) world.func_147438_o(target[0], target[1], target[2]);
            if (tile != null)
                tile.setModelId(model.getId());

            placeProxyBlocks(world, target, direction);
            // Creative-mode players keep the item.
            if (!player.field_71075_bZ.field_75098_d)
                stack.field_77994_a--;
        }

        return true;
    }

    private boolean canPlaceAt(World world, EntityPlayer player, ItemStack stack, int side,
            int[] target, ModelDirection direction) {
        if (!isEditableAir(world, player, stack, side, target[0], target[1], target[2]))
            return false;

        for (ModelOffset offset : direction.getOccupiedOffsets()) {
            if (!isEditableAir(world, player, stack, side, target[0] + offset.x, target[1] + offset.y,
                    target[2] + offset.z))
                return false;
        }

        return true;
    }

    private boolean isEditableAir(World world, EntityPlayer player, ItemStack stack, int side,
            int x, int y, int z) {
        return world.func_147437_c(x, y, z) && player.func_82247_a(x, y, z, side, stack);
    }

    private void placeProxyBlocks(World world, int[] target, ModelDirection direction) {
        for (ModelOffset offset : direction.getOccupiedOffsets()) {
            int x = target[0] + offset.x;
            int y = target[1] + offset.y;
            int z = target[2] + offset.z;

            world.func_147465_d(x, y, z, StalkerModels.blocks.getProxyBlock(), 0, 3);
            // Each proxy stores the main block's coordinates so it can be traced back to the
            // model.
            TileStalkerModelProxy proxy = (TileStalkerModelProxy) world.func_147438_o(x, y, z);
            if (proxy != null)
                proxy.setParent(target[0], target[1], target[2]);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister register) {
        // Shown whenever no model resolves or the texture cache has no icon for it.
        this.fallbackIcon = register.func_94245_a("stalkermodels:missing_model");
        ClientTextureCache.instance().registerItemIcons(register);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int metadata) {
        ModelDefinition model = getModel(metadata);
        IIcon icon = model == null ? null
                : ClientTextureCache.instance().getItemIcon(model.getIcon());
        return icon == null ? fallbackIcon : icon;
    }

    private int[] offsetTarget(int x, int y, int z, int side) {
        switch (side) {
            case 0:
                return new int[] { x, y - 1, z };
            case 1:
                return new int[] { x, y + 1, z };
            case 2:
                return new int[] { x, y, z - 1 };
            case 3:
                return new int[] { x, y, z + 1 };
            case 4:
                return new int[] { x - 1, y, z };
            case 5:
                return new int[] { x + 1, y, z };
            // A side outside 0..5 leaves the clicked coordinates unchanged.
            default:
                return new int[] { x, y, z };
        }
    }

    private int directionFor(EntityPlayer player, int directions) {
        // A count of 0 or 1 always gives orientation 0, which also keeps a zero count out of the
        // modulo below.
        if (directions <= 1)
            return 0;

        // The yaw is shifted by 180 degrees, scaled into sectors and rounded. With 4 directions,
        // yaw 90 gives floor(-0.5) = -1, and -1 % 4 = -1, which the next line wraps to 3. Yaw 0
        // gives floor(-1.5) = -2, which wraps to 2.
        int direction = MathHelper.func_76128_c((player.field_70177_z - 180.0f) * directions / 360.0f + 0.5D)
                % directions;
        return direction < 0 ? direction + directions : direction;
    }
}
