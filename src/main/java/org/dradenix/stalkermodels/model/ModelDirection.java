/*
 * Describes one orientation of a model: its yaw, translation, selection box, collision boxes and
 * the offsets of extra cells it fills beside the main block. ItemModelPlacer checks those offsets
 * and fills them with proxy blocks.
 */
package org.dradenix.stalkermodels.model;

import java.util.Collections;
import java.util.List;

public final class ModelDirection {
    private final float yaw;
    private final float translationX;
    private final float translationY;
    private final float translationZ;
    private final ModelAabb selectionBox;
    private final List<ModelAabb> collisionBoxes;
    /**
     * The offsets are relative to the main block; the placer adds each one to the target
     * coordinates.
     */
    private final List<ModelOffset> occupiedOffsets;

    public ModelDirection(float yaw, float translationX, float translationY, float translationZ,
            ModelAabb selectionBox, List<ModelAabb> collisionBoxes, List<ModelOffset> occupiedOffsets) {
        this.yaw = yaw;
        this.translationX = translationX;
        this.translationY = translationY;
        this.translationZ = translationZ;
        this.selectionBox = selectionBox;
        // The lists are wrapped as read-only views, so callers cannot change them, but changes
        // made to the original lists still show through.
        this.collisionBoxes = Collections.unmodifiableList(collisionBoxes);
        this.occupiedOffsets = Collections.unmodifiableList(occupiedOffsets);
    }

    public float getYaw() {
        return yaw;
    }

    public float getTranslationX() {
        return translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public float getTranslationZ() {
        return translationZ;
    }

    public ModelAabb getSelectionBox() {
        return selectionBox;
    }

    public List<ModelAabb> getCollisionBoxes() {
        return collisionBoxes;
    }

    public List<ModelOffset> getOccupiedOffsets() {
        return occupiedOffsets;
    }
}
