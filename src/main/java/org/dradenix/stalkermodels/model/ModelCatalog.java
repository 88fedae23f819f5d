/*
 * Indexes model definitions by id and by tab, and keeps an ordered tab list. That list starts with
 * the given tabs and gains any new tab from the definitions in first-seen order. Both maps keep
 * insertion order.
 */
package org.dradenix.stalkermodels.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ModelCatalog {
    private final Map<String, ModelDefinition> modelsById = new LinkedHashMap<String, ModelDefinition>();
    private final Map<String, List<ModelDefinition>> modelsByTab = new LinkedHashMap<String, List<ModelDefinition>>();
    private final List<String> tabs;

    public ModelCatalog(List<String> tabs, Collection<ModelDefinition> definitions) {
        this.tabs = new ArrayList<String>(tabs);

        for (ModelDefinition definition : definitions) {
            // A repeated id replaces the earlier entry here, but both definitions stay in their
            // tab lists, so size can be smaller than the total of the tab lists.
            modelsById.put(definition.getId(), definition);

            String tab = definition.getTab();
            if (!modelsByTab.containsKey(tab)) {
                modelsByTab.put(tab, new ArrayList<ModelDefinition>());
                if (!this.tabs.contains(tab))
                    this.tabs.add(tab);
            }

            modelsByTab.get(tab).add(definition);
        }

        // Tab lists are made read-only only after every definition is added, because the loop
        // above still appends to them.
        for (Map.Entry<String, List<ModelDefinition>> entry : modelsByTab.entrySet())
            entry.setValue(Collections.unmodifiableList(entry.getValue()));
    }

    public int size() {
        return modelsById.size();
    }

    public ModelDefinition get(String id) {
        return modelsById.get(id);
    }

    public Collection<ModelDefinition> getAll() {
        return Collections.unmodifiableCollection(modelsById.values());
    }

    public List<String> getTabs() {
        return Collections.unmodifiableList(tabs);
    }

    public List<ModelDefinition> getByTab(String tab) {
        List<ModelDefinition> list = modelsByTab.get(tab);
        // An unknown tab returns an empty list rather than null.
        return list == null ? Collections.<ModelDefinition>emptyList() : list;
    }
}
