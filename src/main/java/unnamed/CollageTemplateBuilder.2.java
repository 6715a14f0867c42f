package unnamed;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the fixed two-cell collage layouts and serves them by index. point() takes coordinates on
 * a 0..3060 square, and pointRatio() takes a 0..1024 grid scaled onto that same square.
 */
public final class CollageTemplateBuilder implements TemplateProvider {
    public ArrayList<Layer> templates = new ArrayList<>();
    public Context context;

    @Override
    public final Layer getLayer(int n) {
        // Layers are found by their position in the order loadTemplate appends them. Names repeat
        // (g2_n_4 appears more than once), so only the index identifies a layout. A null or empty
        // list yields null, while an index past the end still throws from ArrayList.get.
        return (templates != null && templates.size() > 0) ? templates.get(n) : null;
    }

    public final Layer createLayer(String name, String path, List masks, int borderWidth, int cs) {
        Layer layer = new Layer();
        layer.name = name;
        layer.imagePath = path;
        layer.imageSource = 2;
        List<MaskLayer> current = layer.masks;
        if (current != null) {
            for (int i = 0; i < layer.masks.size(); i++) {
                layer.masks.get(i).width = cs;
            }
        }

        if (layer.masks != null) {
            for (int i = 0; i < layer.masks.size(); i++) {
                layer.masks.get(i).height = cs;
            }
        }
        // The layer holds the list passed in, not a copy, so the caller must not reuse that list
        // for another layer.
        layer.masks = masks;

        layer.borderWidth = borderWidth;
        layer.size = cs;
        layer.maskSource = 2;
        layer.layoutType = 1;
        return layer;
    }

    public final AnchorPoint point(int x, int y) {
        AnchorPoint p = new AnchorPoint();
        // Adding a half before the cast rounds the float, which leaves whole numbers unchanged:
        // point(1530, 3060) gives (1530, 3060). A negative input is truncated toward zero after
        // the shift, so -3 comes back as -2.
        p.position = new Point((int) (x * 1.0f + .5f), (int) (y * 1.0f + .5f));
        return p;
    }

    public final AnchorPoint pointT(int x, int y) {
        AnchorPoint p = new AnchorPoint();
        Point pt = new Point((int) (x * 1.0f + .5f), (int) (y * 1.0f + .5f));
        // Same rounding as point(), with the anchor also flagged smooth.
        p.smooth = true;
        p.position = pt;
        return p;
    }

    public final AnchorPoint pointRatio(int x, int y) {
        AnchorPoint p = new AnchorPoint();
        // Scales by 2.9882812, and 1024 times that is 3060, so the 0..1024 grid lands on the same
        // square point() uses: 256 becomes 765, 512 becomes 1530, 768 becomes 2295 and 1024
        // becomes 3060.
        p.position = new Point((int) (x * 2.9882812F + .5f), (int) (y * 2.9882812F + .5f));
        return p;
    }

    public final AnchorPoint pointT_Ratio(int x, int y) {
        AnchorPoint p = new AnchorPoint();
        Point pt = new Point((int) (x * 2.9882812F + .5f), (int) (y * 2.9882812F + .5f));
        // Same scaling as pointRatio(), with the anchor also flagged smooth.
        p.smooth = true;
        p.position = pt;
        return p;
    }

    // Each template is built from two point polygons turned into masks; adding the layer
    // yields a fresh mask list for the next template.
    public final int loadTemplate(int max, final int cs, int w) {
        // Every layout is appended to templates, which is never cleared here, so a second call
        // adds the whole set again. All point() coordinates lie on a 0..3060 square with 1530 as
        // its middle. cs goes to every mask and is also the layer size, max goes only to polygon
        // masks, and w becomes each layer's border width.
        ArrayList masks = new ArrayList<>();
        ArrayList points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 1530, 0);
        points.add(point(1530, 3060));
        points.add(point(0, 3060));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(1530, 0), this, 3060, 0);
        points.add(point(3060, 3060));
        points.add(point(1530, 3060));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_2", "template/g2_2.png", masks, w, cs));

        // Each template starts a new list so that corners from the previous template's last
        // polygon are not mixed in.
        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 3060, 0);
        points.add(point(3060, 1530));
        points.add(point(0, 1530));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(0, 1530), this, 3060, 1530);
        points.add(point(3060, 3060));
        points.add(point(0, 3060));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_1", "template/g2_1.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(170, 880), this, 1420, 880);
        points.add(point(1420, 2860));
        points.add(point(170, 2860));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(1610, 210), this, 2860, 210);
        points.add(point(2860, 2190));
        points.add(point(1610, 2190));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_x_3", "template/Artboard2_3.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(240, 200), this, 2210, 200);
        points.add(point(2210, 1430));
        points.add(point(240, 1430));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(830, 1630), this, 2800, 1630);
        points.add(point(2800, 2860));
        points.add(point(830, 2860));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_x", "template/Artboard2_1.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(108, 208), this, 2316, 208);
        points.add(point(2316, 2127));
        points.add(point(108, 2127));
        // Both cells use one heart image mask, each placed through its own rectangle.
        points = LayerUtils.addImageMaskAndRenew(points, cs, cs, "template/mask/mask_heart1.png", masks);
        IntArrayFactory.addPointPair(points, point(1682, 1723), this, 2950, 1723);
        points.add(point(2950, 2869));
        points.add(point(1682, 2869));
        IntArrayFactory.addImageMask(points, cs, cs, "template/mask/mask_heart1.png", masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_7", "template/g2_n_7.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 3060, 0);
        points.add(point(3060, 3060));
        points.add(point(0, 3060));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(1744, 1744), this, 2591, 1744);
        points.add(point(2591, 2591));
        points.add(point(1744, 2591));
        // The inner shape is built inline so that customShape can be set and fitted cleared on
        // this mask alone. The full-frame mask added just before it goes through the helper, and
        // these fields are not set on it here.
        MaskLayer lm = new MaskLayer(points, cs, max);
        lm.customShape = true;
        lm.fitted = false;
        masks.add(lm);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_8", "template/g2_n_8.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 3060, 0);
        points.add(point(3060, 3060));
        points.add(point(0, 3060));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        // The four corners form a diamond centred on (1530, 1530) with a half-diagonal of 1190,
        // running from 340 to 2720 on each axis, inside a full-frame mask.
        IntArrayFactory.addPointPair(points, point(1530, 340), this, 2720, 1530);
        points.add(point(1530, 2720));
        points.add(point(340, 1530));
        // Same inline construction as g2_n_8, so the diamond alone carries customShape and an
        // unset fitted.
        lm = new MaskLayer(points, cs, max);
        lm.customShape = true;
        lm.fitted = false;
        masks.add(lm);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_9", "template/g2_n_9.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 3060, 0);
        points.add(point(3060, 3060));
        points.add(point(0, 3060));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(398, 760), this, 2662, 760);
        // Only three corners are given here, so this mask is a triangle: the top edge lies at y
        // 760 and the apex sits at (1530, 2720).
        points.add(point(1530, 2720));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_10", "template/g2_n_10.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 3060, 0);
        points.add(point(3060, 3060));
        points.add(point(0, 3060));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(450, 906), this, 1530, 284);
        IntArrayFactory.addPointPair(points, point(2610, 906), this, 2610, 2154);
        points.add(point(1530, 2777));
        points.add(point(450, 2154));
        // Same inline construction as g2_n_8, applied to this six-corner shape.
        lm = new MaskLayer(points, cs, max);
        lm.customShape = true;
        lm.fitted = false;
        masks.add(lm);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_11", "template/g2_n_11.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 3060, 0);
        points.add(point(3060, 3060));
        points.add(point(0, 3060));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(386, 932), this, 926, 475);
        IntArrayFactory.addPointPair(points, point(1530, 776), this, 2133, 475);
        IntArrayFactory.addPointPair(points, point(2674, 932), this, 2674, 1740);
        points.add(point(1530, 2756));
        points.add(point(386, 1740));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_12", "template/g2_n_12.png", masks, w, cs));

        points = new ArrayList<>();
        // The shared seam runs down x 1530 from the top to y 2478, and the outer edges start at y
        // 682, so the two cells are bent quadrilaterals that meet along the middle.
        IntArrayFactory.addPointPair(points, point(0, 682), this, 1530, 0);
        points.add(point(1530, 2478));
        points.add(point(0, 3060));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(1530, 0), this, 3060, 682);
        points.add(point(3060, 3060));
        points.add(point(1530, 2478));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_6", "template/g2_n_6.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 3060, 0);
        points.add(point(3060, 1872));
        points.add(point(0, 1872));
        // The two rectangles overlap between y 1188 and 1872, a band of 684 units. Image masks get
        // cs for both size arguments, where polygon masks get cs and max.
        points = LayerUtils.addImageMaskAndRenew(points, cs, cs, "template/mask/2/g2_n_4/img1.png", masks);
        IntArrayFactory.addPointPair(points, point(0, 1188), this, 3060, 1188);
        points.add(point(3060, 3060));
        points.add(point(0, 3060));
        IntArrayFactory.addImageMask(points, cs, cs, "template/mask/2/g2_n_4/img2.png", masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_4", "template/g2_n_4.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 1872, 0);
        points.add(point(1872, 3060));
        points.add(point(0, 3060));
        // Same as g2_n_4 turned on its side: the cells overlap between x 1188 and 1872.
        points = LayerUtils.addImageMaskAndRenew(points, cs, cs, "template/mask/2/g2_n_5/1.png", masks);
        IntArrayFactory.addPointPair(points, point(1188, 0), this, 3060, 0);
        points.add(point(3060, 3060));
        points.add(point(1188, 3060));
        IntArrayFactory.addImageMask(points, cs, cs, "template/mask/2/g2_n_5/2.png", masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_5", "template/g2_n_5.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(830, 200), this, 2800, 200);
        points.add(point(2800, 1430));
        points.add(point(830, 1430));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(240, 1630), this, 2210, 1630);
        points.add(point(2210, 2860));
        points.add(point(240, 2860));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_x_2", "template/Artboard2_2.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(180, 210), this, 1430, 210);
        points.add(point(1430, 2190));
        points.add(point(180, 2190));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(1640, 940), this, 2890, 940);
        points.add(point(2890, 2920));
        points.add(point(1640, 2920));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_x_4", "template/Artboard2_4.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(220, 290), this, 1440, 290);
        points.add(point(1440, 2810));
        points.add(point(220, 2810));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(1640, 290), this, 2840, 290);
        points.add(point(2840, 2810));
        points.add(point(1640, 2810));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_x_6", "template/Artboard2_6.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(260, 180), this, 2800, 180);
        points.add(point(2800, 1430));
        points.add(point(260, 1430));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(260, 1620), this, 2800, 1620);
        points.add(point(2800, 2870));
        points.add(point(260, 2870));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_x_10", "template/Artboard2_10.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 0, 1310);
        // The wave's corners step about 437 along x, roughly 3060/7, and alternate between y 1310
        // and 1747. pointT marks an anchor as smooth, and the two halves trace the same wave from
        // opposite sides.
        points.add(pointT(437, 1747));
        points.add(pointT(874, 1310));
        IntArrayFactory.addPointPair(points, point(1310, 1747), this, 1747, 1310);
        points.add(point(2184, 1747));
        points.add(pointT(2620, 1310));
        points.add(pointT(3060, 1747));
        points.add(point(3060, 0));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        points.add(point(0, 3060));
        points.add(pointT(0, 1310));
        IntArrayFactory.addPointPair(points, pointT(437, 1747), this, 874, 1310);
        IntArrayFactory.addPointPair(points, point(1310, 1747), this, 1747, 1310);
        points.add(pointT(2184, 1747));
        points.add(pointT(2620, 1310));
        points.add(point(3060, 1747));
        points.add(point(3060, 3060));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_1", "template/g2_n_1.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 0, 3060);
        // The staircase steps in quarters of 3060: 765, 1530 and 2295.
        points.add(pointT(765, 3060));
        points.add(pointT(765, 2295));
        IntArrayFactory.addPointPair(points, point(1530, 2295), this, 1530, 1530);
        points.add(point(2295, 1530));
        points.add(pointT(2295, 765));
        points.add(pointT(3060, 765));
        points.add(point(3060, 0));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        points.add(point(765, 3060));
        points.add(pointT(765, 2295));
        IntArrayFactory.addPointPair(points, pointT(1530, 2295), this, 1530, 1530);
        points.add(pointT(2295, 1530));
        points.add(pointT(2295, 765));
        points.add(point(3060, 765));
        points.add(point(3060, 3060));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_2", "template/g2_n_2.png", masks, w, cs));

        points = new ArrayList<>();
        // This layout is written on the 0..1024 grid through the ratio helpers. A point() corner
        // mixed in here would be off scale, because 1024 ratio units equal 3060 point units.
        LayerUtils.addScaledPointPair(points, pointRatio(0, 0), this, 1024, 0);
        points.add(pointRatio(1024, 1024));
        points.add(pointT_Ratio(768, 1024));
        LayerUtils.addScaledPointPair(points, pointT_Ratio(768, 768), this, 512, 768);
        LayerUtils.addScaledPointPair(points, pointRatio(512, 512), this, 256, 512);
        points.add(pointT_Ratio(256, 256));
        points.add(pointT_Ratio(0, 256));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        points.add(pointRatio(0, 256));
        points.add(pointT_Ratio(256, 256));
        LayerUtils.addScaledPointPair(points, pointT_Ratio(256, 512), this, 512, 512);
        points.add(pointT_Ratio(512, 768));
        points.add(pointT_Ratio(768, 768));
        points.add(pointRatio(768, 1024));
        points.add(pointRatio(0, 1024));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_3", "template/g2_n_3.png", masks, w, cs));

        points = new ArrayList<>();
        // 1020 is a third of 3060, so this split is one third to two thirds. The 2040 split below
        // is its mirror.
        IntArrayFactory.addPointPair(points, point(0, 0), this, 1020, 0);
        points.add(point(1020, 3060));
        points.add(point(0, 3060));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(1020, 0), this, 3060, 0);
        points.add(point(3060, 3060));
        points.add(point(1020, 3060));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_5", "template/g2_5.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 2040, 0);
        points.add(point(2040, 3060));
        points.add(point(0, 3060));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(2040, 0), this, 3060, 0);
        points.add(point(3060, 3060));
        points.add(point(2040, 3060));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_6", "template/g2_6.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 3060, 0);
        // A horizontal split at one third, 1020 of 3060.
        points.add(point(3060, 1020));
        points.add(point(0, 1020));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(0, 1020), this, 3060, 1020);
        points.add(point(3060, 3060));
        points.add(point(0, 3060));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_3", "template/g2_3.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 3060, 0);
        points.add(point(3060, 2040));
        points.add(point(0, 2040));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(0, 2040), this, 3060, 2040);
        points.add(point(3060, 3060));
        points.add(point(0, 3060));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_4", "template/g2_4.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 3060, 0);
        // 2295 is three quarters of 3060.
        points.add(point(3060, 2295));
        points.add(point(0, 2295));
        points = IntArrayFactory.addMaskAndRenew(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, point(0, 2295), this, 3060, 2295);
        points.add(point(3060, 3060));
        points.add(point(0, 3060));
        LayerUtils.addMask(points, cs, max, masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_7", "template/g2_7.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 3060, 0);
        points.add(point(3060, 1872));
        points.add(point(0, 1872));
        // Same rectangles as the earlier g2_n_4 block but with different image files, under a name
        // that repeats.
        points = LayerUtils.addImageMaskAndRenew(points, cs, cs, "template/mask/img2_9_1.png", masks);
        IntArrayFactory.addPointPair(points, point(0, 1188), this, 3060, 1188);
        points.add(point(3060, 3060));
        points.add(point(0, 3060));
        IntArrayFactory.addImageMask(points, cs, cs, "template/mask/img2_9_2.png", masks);
        masks = LayerUtils.addLayerAndRenew(templates, createLayer("g2_n_4", "template/g2_n_4.png", masks, w, cs));

        points = new ArrayList<>();
        IntArrayFactory.addPointPair(points, point(0, 0), this, 0, 3060);
        points.add(point(1872, 3060));
        points.add(point(1872, 0));
        // Side-by-side version of the block above, with the same 1188 to 1872 overlap along x,
        // under the same name again.
        points = LayerUtils.addImageMaskAndRenew(points, cs, cs, "template/mask/img2_10_1.png", masks);
        IntArrayFactory.addPointPair(points, point(1188, 0), this, 1188, 3060);
        points.add(point(3060, 3060));
        points.add(point(3060, 0));
        IntArrayFactory.addImageMask(points, cs, cs, "template/mask/img2_10_2.png", masks);
        // The last layout is added directly, since no mask list is needed after it.
        templates.add(createLayer("g2_n_4", "template/g2_n_4.png", masks, w, cs));

        return 26;
    }
}
