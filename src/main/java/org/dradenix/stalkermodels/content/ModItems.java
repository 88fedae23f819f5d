/*
 * Makes one placer item for each catalog tab that has models, places it in the matching creative
 * tab and registers it as "placer_" plus the tab id. The constructor builds the creative tabs from
 * the same tab list, so every tab exists before register assigns items to them. Each registered
 * placer then becomes its own tab's icon, with damage 0.
 */
package org.dradenix.stalkermodels.content;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;

import org.dradenix.stalkermodels.item.ItemModelPlacer;
import org.dradenix.stalkermodels.model.ModelCatalog;
import org.dradenix.stalkermodels.model.ModelDefinition;

public final class ModItems {
    private final ModelCatalog catalog;
    private final ModCreativeTabs tabs;
    private final List<ItemModelPlacer> placers = new ArrayList<ItemModelPlacer>();

    public ModItems(ModelCatalog catalog) {
        this.catalog = catalog;
        this.tabs = new ModCreativeTabs(catalog.getTabs());
    }

    public void register() {
        for (String tabId : catalog.getTabs()) {
            List<ModelDefinition> models = catalog.getByTab(tabId);
            // Tabs without models get no item, so their creative tab keeps the fallback icon.
            if (models.isEmpty()) {
                continue;
            }
            ItemModelPlacer item = new ItemModelPlacer(tabId, models);
            item.func_77637_a(tabs.get(tabId));
            item.func_77655_b("stalkermodels.placer." + tabId);
            // Subtypes on and max damage 0 let the damage value act as the index into this tab's
            // model list.
            item.func_77627_a(true);
            item.func_77656_e(0);
            placers.add(item);
            GameRegistry.registerItem(item, "placer_" + tabId);
            tabs.setIcon(tabId, item, 0);
        }
    }

    public ModCreativeTabs getTabs() {
        return tabs;
    }
}
