/*
 * Holds the one debug flag and reads it from a Forge configuration file, using the current value
 * as the default and saving the file only when reading changed it.
 */
package org.dradenix.stalkermodels.config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public final class ModConfig {
    public static boolean showDebugBounds = false;

    private ModConfig() {
    }

    public static void load(File file) {
        Configuration config = new Configuration(file);
        showDebugBounds = config.getBoolean(
            "showDebugBounds",
            "general",
            showDebugBounds,
            "Render collision boxes over models on the client.");
        if (config.hasChanged()) {
            config.save();
        }
    }
}
