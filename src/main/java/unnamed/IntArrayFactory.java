/*
 * Static helpers that append corners to a point list, close a list into a MaskLayer cell, or move
 * a finished Node onto its Stage; a helper that returns a new list or node expects the caller to
 * replace its own with it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout-building steps shared by CollageTemplateBuilder's layouts (LayerUtils holds the others).
 */
public final class IntArrayFactory {

    /** Adds the given corner, then the corner at (x, y) on the builder's 3060 grid. */
    public static void addPointPair(List points, AnchorPoint point, CollageTemplateBuilder builder, int x, int y) {
        points.add(point);
        points.add(builder.pointAt(x, y));
    }

    /** Closes a cell from the points and returns a new list for the next cell's points. */
    public static ArrayList addLayerAndReset(List points, int innerWidth, int outerWidth, List layers) {
        LayerUtils.addLayer(points, innerWidth, outerWidth, layers);
        // A new list is needed because MaskLayer keeps the given list itself, so adding more
        // points to the old one would change the cell just closed.
        return new ArrayList();
    }

    /** Closes a cell cut by the mask image at maskPath. */
    public static void addMaskedLayer(List points, int innerWidth, int outerWidth, String maskPath, List layers) {
        MaskLayer layer = new MaskLayer(points, innerWidth, outerWidth, maskPath);
        // prepare runs before the layer is stored so its corner and frame flags already match its
        // mask path.
        layer.prepare();
        layers.add(layer);
    }

    /** Adds the finished node to the stage and returns a new node for the stage's next photo. */
    public static Node createNode(Stage stage, Node finished) {
        stage.addNode(finished);
        return new Node();
    }

    /** The ordinals 1..count of an enumeration of count values. */
    public static int[] create(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // For count 3 this gives {1, 2, 3}; count 0 gives an empty array.
            values[i] = i + 1;
        }
        return values;
    }
}
