/*
 * Holds one placeable model's settings, texture map and per-orientation data as read-only values.
 * Light is clamped, textures are found by exact or lower-cased mesh name, and getDirection wraps
 * any metadata onto the direction list.
 */
package org.dradenix.stalkermodels.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ModelDefinition {
    private final String id;
    private final String tab;
    private final String geometryId;
    private final String icon;
    private final float scale;
    private final float rotate;
    private final int directions;
    private final int light;
    private final boolean backCullFace;
    private final Map<String, String> textures;
    private final Map<String, String> texturesByLowerMesh;
    private final List<ModelDirection> directionData;

    public ModelDefinition(String id, String tab, String geometryId, String icon, float scale, float rotate,
            int directions, int light, boolean backCullFace, Map<String, String> textures,
            List<ModelDirection> directionData) {
        this.id = id;
        this.tab = tab;
        this.geometryId = geometryId;
        this.icon = icon;
        this.scale = scale;
        this.rotate = rotate;
        this.directions = directions;
        // Clamps the value to 0..15, so 20 becomes 15 and -3 becomes 0.
        this.light = Math.max(0, Math.min(15, light));
        this.backCullFace = backCullFace;
        this.textures = Collections.unmodifiableMap(new LinkedHashMap<String, String>(textures));

        // Lower-cased keys let getTextureForMesh match mesh names that differ only in case. If two
        // keys lower-case to the same text, the later one in the map's iteration order wins.
        Map<String, String> lowerTextures = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> entry : textures.entrySet())
            lowerTextures.put(entry.getKey().toLowerCase(), entry.getValue());
        this.texturesByLowerMesh = Collections.unmodifiableMap(lowerTextures);

        this.directionData = Collections.unmodifiableList(directionData);
    }

    public String getId() {
        return id;
    }

    public String getTab() {
        return tab;
    }

    public String getGeometryId() {
        return geometryId;
    }

    public String getIcon() {
        return icon;
    }

    public String getDisplayName() {
        // Takes the last path segment and capitalises each word between underscores, hyphens or
        // dots, so "props/old-barrel_01" becomes "Old Barrel 01". A leading separator produces an
        // empty first word, which is skipped.
        int slash = id.lastIndexOf('/');
        String rawName = slash == -1 ? id : id.substring(slash + 1);
        String[] words = rawName.split("[_\\-.]+");
        StringBuilder builder = new StringBuilder();

        for (String word : words) {
            if (word.length() == 0)
                continue;
            if (builder.length() > 0)
                builder.append(' ');

            builder.append(Character.toUpperCase(word.charAt(0)));
            if (word.length() > 1)
                builder.append(word.substring(1));
        }

        // When the segment holds nothing but separators, as in "props/__", no word is left and the
        // raw id is returned.
        return builder.length() == 0 ? id : builder.toString();
    }

    public float getScale() {
        return scale;
    }

    public float getRotate() {
        return rotate;
    }

    public int getDirections() {
        return directions;
    }

    public int getLight() {
        return light;
    }

    public boolean isBackCullFace() {
        return backCullFace;
    }

    public Map<String, String> getTextures() {
        return textures;
    }

    public String getTextureForMesh(String meshName) {
        // An exact mesh-name match wins over the case-insensitive fallback; the result is null if
        // neither matches.
        String texture = textures.get(meshName);
        return texture != null ? texture : texturesByLowerMesh.get(meshName.toLowerCase());
    }

    public ModelDirection getDirection(int metadata) {
        if (directionData.isEmpty())
            throw new IllegalStateException("Model has no direction data: " + id);

        // Wraps by the list size, not by getDirections(). With four entries, metadata 5 gives 1,
        // and -1 gives 3 after the correction below.
        int direction = metadata % directionData.size();
        if (direction < 0)
            direction += directionData.size();
        return directionData.get(direction);
    }
}
