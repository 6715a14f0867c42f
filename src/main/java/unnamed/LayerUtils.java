/*
 * Static helpers for building layouts: add corners on the scaled grid, close point lists into
 * MaskLayer cells, store finished layouts and stages, and hand back fresh containers for the next
 * one, which the caller must use in place of the old.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout-building steps shared by CollageTemplateBuilder's layouts (IntArrayFactory holds the
 * others).
 */
public final class LayerUtils {

    /** Adds the given corner, then the corner at (x, y) on the builder's 1024 grid. */
    public static void addScaledPointPair(List points, AnchorPoint point, CollageTemplateBuilder builder, int x, int y) {
        points.add(point);
        points.add(builder.scaledPointAt(x, y));
    }

    /** Closes a cell from the points. */
    public static void addLayer(List points, int innerWidth, int outerWidth, List layers) {
        // The layer is new, so customShape is still false and prepare sets both canCorner and
        // showFrame to true.
        MaskLayer layer = new MaskLayer(points, innerWidth, outerWidth);
        layer.prepare();
        layers.add(layer);
    }

    /** Closes a cell cut by the mask image and returns a new list for the next cell's points. */
    public static ArrayList addMaskedLayerAndReset(List points, int innerWidth, int outerWidth, String maskPath, List layers) {
        IntArrayFactory.addMaskedLayer(points, innerWidth, outerWidth, maskPath, layers);
        return new ArrayList();
    }

    /** Stores a finished layout and returns a new list for the next layout's cells. */
    public static ArrayList addTemplateAndReset(List templates, Layer layer) {
        templates.add(layer);
        // A fresh list is returned so the next layout's cells do not go into the list used for the
        // finished one.
        return new ArrayList();
    }

    /** Adds the finished stage to the levels and returns a new stage with the next name. */
    public static Stage createStage(ArrayList levels, Stage finished, String nextName) {
        levels.add(finished);
        // The finished stage is added before the new one is made, so levels keeps stages in the
        // order they were built.
        Stage stage = new Stage();
        stage.setName(nextName);
        return stage;
    }
}
