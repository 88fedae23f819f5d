package org.dradenix.stalkermodels.model.io;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dradenix.stalkermodels.model.ModelAabb;
import org.dradenix.stalkermodels.model.ModelCatalog;
import org.dradenix.stalkermodels.model.ModelDefinition;
import org.dradenix.stalkermodels.model.ModelDirection;
import org.dradenix.stalkermodels.model.ModelOffset;

/**
 * Reads models/catalog.json of an asset domain from the classpath, since it runs in preInit on the
 * dedicated server too, where there is no resource manager.
 */
public final class ModelCatalogLoader {
    private final String domain;

    public ModelCatalogLoader(String domain) {
        this.domain = domain;
    }

    /**
     * Throws IllegalStateException naming the path when the file is missing or unreadable, or when
     * a model lacks its id, tab or geometry.
     */
    public ModelCatalog load() {
        String path = "/assets/" + domain + "/models/catalog.json";
        InputStream stream = ModelCatalogLoader.class.getResourceAsStream(path);
        if (stream == null)
            throw new IllegalStateException("Missing model catalog " + path);

        CatalogJson catalog;
        try {
            try {
                catalog = new Gson().fromJson(new InputStreamReader(stream, "UTF-8"), CatalogJson.class);
            } finally {
                // Closed even when Gson throws. A JSON syntax error from Gson is a runtime
                // exception, not an IOException, so it passes through without the path.
                stream.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read model catalog " + path, e);
        }

        List<ModelDefinition> definitions = new ArrayList<ModelDefinition>();
        for (ModelJson model : catalog.models) {
            if (model.id == null || model.tab == null || model.geometry == null)
                throw new IllegalStateException("A model in " + path + " lacks its id, tab or geometry");
            definitions.add(toDefinition(model));
        }
        // Tabs and models left out of the file stay the empty lists set in CatalogJson.
        return new ModelCatalog(catalog.tabs, definitions);
    }

    /**
     * Direction i is turned by i * 360 / directions about the vertical axis, the way the renderer
     * turns vertices: x' = x cos + z sin, z' = z cos - x sin.
     */
    private static ModelDefinition toDefinition(ModelJson model) {
        // Without collisionBoxes, the one collision box is the selection box, as the loader test
        // checks.
        double[][] collisionBoxes = model.collisionBoxes == null ? new double[][] { model.selectionBox }
                : model.collisionBoxes;
        // With 4 directions the step is 90; with 0 the step is infinite and the loop adds no
        // direction.
        float step = 360.0F / model.directions;
        List<ModelDirection> directions = new ArrayList<ModelDirection>();

        for (int i = 0; i < model.directions; i++) {
            // For example, i = 1 of 4 gives pi / 2, whose cosine comes out near 6e-17 before the
            // rounding below.
            double angle = Math.toRadians(i * step);
            // Rounded so that quarter turns give exact boxes and cells.
            double cos = Math.round(Math.cos(angle) * 1e9) / 1e9;
            double sin = Math.round(Math.sin(angle) * 1e9) / 1e9;

            List<ModelAabb> boxes = new ArrayList<ModelAabb>();
            for (double[] box : collisionBoxes)
                boxes.add(turn(box, cos, sin));

            // Cells turn about the master cell.
            List<ModelOffset> cells = new ArrayList<ModelOffset>();
            // Each cell is [x, y, z]. At a quarter turn (cos 0, sin 1), [1, 0, 0] becomes [0, 0,
            // -1].
            for (int[] cell : model.occupied)
                cells.add(new ModelOffset((int) Math.round(cell[0] * cos + cell[2] * sin), cell[1],
                        (int) Math.round(cell[2] * cos - cell[0] * sin)));

            // Unlike the boxes, the translation turns about the origin, not the block centre; at a
            // quarter turn, [0.5, 0, 0] becomes [0, 0, -0.5].
            double[] t = model.translation;
            // Yaw is the base rotate plus i steps, so rotate 0 with 4 directions gives 0, 90, 180
            // and 270.
            directions.add(new ModelDirection(model.rotate + i * step, (float) (t[0] * cos + t[2] * sin),
                    (float) t[1], (float) (t[2] * cos - t[0] * sin), turn(model.selectionBox, cos, sin), boxes,
                    cells));
        }

        return new ModelDefinition(model.id, model.tab, model.geometry, model.icon, model.scale, model.rotate,
                model.directions, model.light, model.backCullFace, model.textures, directions);
    }

    /**
     * Turns [minX, minY, minZ, maxX, maxY, maxZ] about the block centre; the result bounds the turned
     * corners.
     */
    private static ModelAabb turn(double[] box, double cos, double sin) {
        // Bounds start at the extremes so that the first corner sets them.
        double minX = Double.MAX_VALUE;
        double minZ = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double maxZ = -Double.MAX_VALUE;

        // Only the x and z corners are turned. The y bounds are copied, because the turn is about
        // the vertical axis.
        for (int cornerX = 0; cornerX < 2; cornerX++) {
            for (int cornerZ = 0; cornerZ < 2; cornerZ++) {
                // Indices 0 and 3 are minX and maxX, and 2 and 5 are minZ and maxZ, each taken
                // relative to the centre 0.5.
                double x = box[cornerX * 3] - 0.5;
                double z = box[2 + cornerZ * 3] - 0.5;
                // At a quarter turn, x 0..2 and z 0..1 become x 0..1 and z -1..1.
                double turnedX = 0.5 + x * cos + z * sin;
                double turnedZ = 0.5 + z * cos - x * sin;
                minX = Math.min(minX, turnedX);
                maxX = Math.max(maxX, turnedX);
                minZ = Math.min(minZ, turnedZ);
                maxZ = Math.max(maxZ, turnedZ);
            }
        }

        // Between quarter turns the bounds grow: a full block turned by 45 degrees is about 1.414
        // wide.
        return new ModelAabb(minX, box[1], minZ, maxX, box[4], maxZ);
    }

    /**
     * The file as Gson reads it; the initial values stand for what a model leaves out.
     */
    private static final class CatalogJson {
        List<String> tabs = new ArrayList<String>();
        List<ModelJson> models = new ArrayList<ModelJson>();
    }

    /**
     * Gson applies these initial values only when it can call a no-argument constructor, so this
     * class must keep its implicit one.
     */
    private static final class ModelJson {
        String id;
        String tab;
        String geometry;
        String icon;
        float scale = 1.0F;
        float rotate;
        int directions = 1;
        int light;
        boolean backCullFace;
        Map<String, String> textures = new LinkedHashMap<String, String>();
        double[] translation = { 0, 0, 0 };
        double[] selectionBox = { 0, 0, 0, 1, 1, 1 };
        double[][] collisionBoxes;
        /**
         * By default the model fills only its master block.
         */
        int[][] occupied = {};
    }
}
