/*
 * Builds one creative tab for each id, in list order, labelled "stalkermodels." plus the id; a
 * later duplicate id replaces the earlier tab. Each tab looks up its icon in the shared icons map
 * whenever it is asked, so setIcon takes effect even after the tab exists. Until an icon is set,
 * the tab shows a fixed fallback item.
 */
package org.dradenix.stalkermodels.content;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class ModCreativeTabs {
    private final Map<String, CreativeTabs> tabs = new LinkedHashMap<String, CreativeTabs>();
    private final Map<String, TabIcon> icons = new LinkedHashMap<String, TabIcon>();

    public ModCreativeTabs(List<String> tabIds) {
        for (String tabId : tabIds) {
            tabs.put(tabId, createTab(tabId));
        }
    }

    public CreativeTabs get(String tabId) {
        CreativeTabs tab = tabs.get(tabId);
        // An unknown id falls back to CreativeTabs.field_78030_b instead of returning null.
        return tab == null ? CreativeTabs.field_78030_b : tab;
    }

    /**
     * Returns the internal map itself, so callers that change it change this object.
     */
    public Map<String, CreativeTabs> all() {
        return tabs;
    }

    public void setIcon(String tabId, Item item, int damage) {
        icons.put(tabId, new TabIcon(item, damage));
    }

    private CreativeTabs createTab(final String tabId) {
        return new CreativeTabs("stalkermodels." + tabId) {
            @Override
            public Item func_78016_d() {
                TabIcon icon = icons.get(tabId);
                return icon == null ? Items.field_151160_bD : icon.item;
            }

            @Override
            public ItemStack func_151244_d() {
                TabIcon icon = icons.get(tabId);
                return icon == null ? new ItemStack(Items.field_151160_bD) : new ItemStack(icon.item, 1, icon.damage);
            }
        };
    }

    private static final class TabIcon {
        private final Item item;
        private final int damage;

        private TabIcon(Item item, int damage) {
            this.item = item;
            this.damage = damage;
        }
    }
}
