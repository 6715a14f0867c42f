package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Builds collage templates on a 3060 by 3060 point grid: 1530 is the half line, 1020 and 2040 are
 * the third lines, and 765 and 2295 are the quarter lines. One template uses a 1024 grid instead.
 */
public final class CollageTemplateBuilder implements CollageSource {

    /**
     * loadMaskTemplates appends to this list in build order and never clears it, so calling it
     * twice leaves a second copy of every template.
     */
    public ArrayList templates = new ArrayList<>();
    public Context context;

    // Adds the five-slot templates to templates; each one's layer list is returned by addTemplate for the next.
    public final int loadMaskTemplates(int i, int j, int k)
    {
        // Slots go into layers in the order they are built, so a slot's index follows the call
        // order, not the number in its mask file name.
        ArrayList layers = new ArrayList();
        ArrayList points = new ArrayList();
        // Each slot's corners run clockwise from its top-left corner. Here they are (0,0),
        // (1530,0), (1530,1530), (0,1530), which is the top-left quadrant.
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 1530, 0);
        points.add(pointAt(1530, 1530));
        points.add(pointAt(0, 1530));
        // Keep this reassignment. addMask returns the list the next slot is built into; without
        // it, the next corners would go into the list already given to this slot.
        points = LayerUtils.addMask(points, j, i, "template/mask/5/g_5_h/img1.png", layers);
        IntArrayFactory.addPoints(points, pointAt(0, 1530), this, 1530, 1530);
        points.add(pointAt(1530, 3060));
        points.add(pointAt(0, 3060));
        // Mask files are numbered apart from slot order: the bottom-left quadrant is built second
        // but uses img4.
        points = LayerUtils.addMask(points, j, i, "template/mask/5/g_5_h/img4.png", layers);
        IntArrayFactory.addPoints(points, pointAt(1530, 0), this, 3060, 0);
        points.add(pointAt(3060, 1530));
        points.add(pointAt(1530, 1530));
        points = LayerUtils.addMask(points, j, i, "template/mask/5/g_5_h/img2.png", layers);
        IntArrayFactory.addPoints(points, pointAt(1530, 1530), this, 3060, 1530);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1530, 3060));
        points = LayerUtils.addMask(points, j, i, "template/mask/5/g_5_h/img3.png", layers);
        // The centre slot spans 622..2437 by 764..2295 and overlaps all four quadrants. It is
        // built directly as a MaskLayer because no later slot needs a returned list.
        IntArrayFactory.addPoints(points, pointAt(622, 764), this, 2437, 764);
        points.add(pointAt(2437, 2295));
        points.add(pointAt(622, 2295));
        MaskLayer maskLayer = new MaskLayer(points, j, i, "template/mask/5/g_5_h/img5.png");
        // Every MaskLayer built by hand here is prepared before it joins layers. Keep that order
        // when adding slots this way.
        maskLayer.prepare();
        layers.add(maskLayer);
        Layer layer = createLayer("g5_n_0", "template/g5_n_0.png", layers, k, 0);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // Four trapezoids run from the canvas edges in to an inner square of about 934..2123. This
        // one is the top edge.
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(2123, 935));
        points.add(pointAt(934, 935));
        points = LayerUtils.addMask(points, j, j, "template/mask/5/g5_n_3/1.png", layers);
        IntArrayFactory.addPoints(points, pointAt(3060, 0), this, 3060, 3060);
        points.add(pointAt(2123, 2124));
        points.add(pointAt(2122, 934));
        points = LayerUtils.addMask(points, j, j, "template/mask/5/g5_n_3/2.png", layers);
        IntArrayFactory.addPoints(points, pointAt(934, 2123), this, 2125, 2123);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        points = LayerUtils.addMask(points, j, j, "template/mask/5/g5_n_3/4.png", layers);
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 937, 935);
        points.add(pointAt(937, 2123));
        points.add(pointAt(0, 3060));
        points = LayerUtils.addMask(points, j, j, "template/mask/5/g5_n_3/5.png", layers);
        // The centre square, 689..2372, is larger than the inner gap, so it overlaps the inner
        // edges of all four trapezoids.
        IntArrayFactory.addPoints(points, pointAt(689, 689), this, 2372, 689);
        points.add(pointAt(2372, 2372));
        points.add(pointAt(689, 2372));
        maskLayer = new MaskLayer(points, j, j, "template/mask/5/g5_n_3/3.png");
        maskLayer.prepare();
        layers.add(maskLayer);
        layer = createLayer("g5_n_3", "template/g5_n_3.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 1530, 0);
        points.add(pointAt(1530, 1530));
        points.add(pointAt(0, 1530));
        points = LayerUtils.addMask(points, j, i, "template/mask/5/g_5x/img2.png", layers);
        IntArrayFactory.addPoints(points, pointAt(0, 1530), this, 1530, 1530);
        points.add(pointAt(1530, 3060));
        points.add(pointAt(0, 3060));
        points = LayerUtils.addMask(points, j, i, "template/mask/5/g_5x/img3.png", layers);
        IntArrayFactory.addPoints(points, pointAt(1530, 0), this, 3060, 0);
        points.add(pointAt(3060, 1530));
        points.add(pointAt(1530, 1530));
        points = LayerUtils.addMask(points, j, i, "template/mask/5/g_5x/img4.png", layers);
        IntArrayFactory.addPoints(points, pointAt(1530, 1530), this, 3060, 1530);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1530, 3060));
        points = LayerUtils.addMask(points, j, i, "template/mask/5/g_5x/img5.png", layers);
        // The centre square spans 838..2222, 1384 wide, across the quadrant corners. It is cut by
        // the shared circle mask instead of a file of its own.
        IntArrayFactory.addPoints(points, pointAt(838, 838), this, 2222, 838);
        points.add(pointAt(2222, 2222));
        points.add(pointAt(838, 2222));
        maskLayer = new MaskLayer(points, j, i, "template/mask/mask_circle.png");
        maskLayer.prepare();
        layers.add(maskLayer);
        layer = createLayer("g5_n_1", "template/g5_n_1.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // This template is laid out with scaledPointAt on a 0..1024 grid. Its quarter lines are
        // 256 and 768, which give four trapezoids around a centre square.
        LayerUtils.addScaledPoints(points, scaledPointAt(0, 0), this, 1024, 0);
        points.add(scaledPointAt(768, 256));
        points.add(scaledPointAt(256, 256));
        // Unlike addMask, addRegion takes no mask file. Its returned list is reassigned for the
        // same reason.
        points = IntArrayFactory.addRegion(points, j, i, layers);
        LayerUtils.addScaledPoints(points, scaledPointAt(0, 0), this, 256, 256);
        points.add(scaledPointAt(256, 768));
        points.add(scaledPointAt(0, 1024));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        LayerUtils.addScaledPoints(points, scaledPointAt(1024, 0), this, 1024, 1024);
        points.add(scaledPointAt(768, 768));
        points.add(scaledPointAt(768, 256));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        LayerUtils.addScaledPoints(points, scaledPointAt(256, 768), this, 768, 768);
        points.add(scaledPointAt(1024, 1024));
        points.add(scaledPointAt(0, 1024));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        LayerUtils.addScaledPoints(points, scaledPointAt(256, 256), this, 768, 256);
        points.add(scaledPointAt(768, 768));
        points.add(scaledPointAt(256, 768));
        // The final slot goes through addLastRegion, and its result is not kept because no slot
        // follows.
        LayerUtils.addLastRegion(points, j, i, layers);
        layer = createLayer("g5_n_2", "template/g5_n_2.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // Rows split at 1020 and 2040: two half-width cells, then one full-width cell, then two
        // half-width cells.
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 1530, 0);
        points.add(pointAt(1530, 1020));
        points.add(pointAt(0, 1020));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1530, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(1530, 1020));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 2040), this, 1530, 2040);
        points.add(pointAt(1530, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1530, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1530, 3060));
        LayerUtils.addLastRegion(points, j, i, layers);
        layer = createLayer("g5_14", "template/g5_14.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // The first slot covers the whole canvas, so the four diamonds that follow all lie inside
        // it.
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        // This diamond is centred on (1530,849) with each vertex 648 away, for example 1530 − 882
        // = 648 and 849 − 201 = 648.
        IntArrayFactory.addPoints(points, pointAt(882, 849), this, 1530, 201);
        points.add(pointAt(2178, 849));
        points.add(pointAt(1530, 1497));
        maskLayer = new MaskLayer(points, j, i);
        // The diamonds use polygon mode and no mask file. This constructor takes only the points,
        // j and i.
        maskLayer.setPolygonMode();
        maskLayer.prepare();
        layers.add(maskLayer);
        // Each diamond gets a new list, so no two layers are handed the same list object.
        points = new ArrayList();
        IntArrayFactory.addPoints(points, pointAt(1563, 1530), this, 2211, 882);
        points.add(pointAt(2859, 1530));
        points.add(pointAt(2211, 2178));
        maskLayer = new MaskLayer(points, j, i);
        maskLayer.setPolygonMode();
        maskLayer.prepare();
        layers.add(maskLayer);
        points = new ArrayList();
        IntArrayFactory.addPoints(points, pointAt(882, 2211), this, 1530, 1536);
        points.add(pointAt(2178, 2211));
        points.add(pointAt(1530, 2859));
        maskLayer = new MaskLayer(points, j, i);
        maskLayer.setPolygonMode();
        maskLayer.prepare();
        layers.add(maskLayer);
        points = new ArrayList();
        IntArrayFactory.addPoints(points, pointAt(201, 1530), this, 849, 882);
        points.add(pointAt(1497, 1530));
        points.add(pointAt(849, 2178));
        maskLayer = new MaskLayer(points, j, i);
        maskLayer.setPolygonMode();
        maskLayer.prepare();
        layers.add(maskLayer);
        layer = createLayer("g5_n_4", "template/g5_n_4.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        // This is an eight-vertex outline: two peaks at y=294, a notch at (834,441), sides down to
        // y=919, and a tip at (834,1420).
        IntArrayFactory.addPoints(points, pointAt(271, 519), this, 538, 294);
        IntArrayFactory.addPoints(points, pointAt(834, 441), this, 1133, 294);
        IntArrayFactory.addPoints(points, pointAt(1400, 519), this, 1400, 919);
        points.add(pointAt(834, 1420));
        points.add(pointAt(271, 919));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        // The same outline is shifted about 1388 to the right. The next two copies sit about 1346
        // lower.
        IntArrayFactory.addPoints(points, pointAt(1659, 519), this, 1926, 294);
        IntArrayFactory.addPoints(points, pointAt(2225, 441), this, 2521, 294);
        IntArrayFactory.addPoints(points, pointAt(2788, 519), this, 2788, 919);
        points.add(pointAt(2222, 1420));
        points.add(pointAt(1659, 919));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(271, 1864), this, 538, 1640);
        IntArrayFactory.addPoints(points, pointAt(834, 1788), this, 1133, 1640);
        IntArrayFactory.addPoints(points, pointAt(1400, 1864), this, 1400, 2265);
        points.add(pointAt(834, 2766));
        points.add(pointAt(271, 2265));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1659, 1864), this, 1926, 1640);
        IntArrayFactory.addPoints(points, pointAt(2225, 1788), this, 2521, 1640);
        IntArrayFactory.addPoints(points, pointAt(2788, 1864), this, 2788, 2265);
        points.add(pointAt(2222, 2766));
        points.add(pointAt(1659, 2265));
        LayerUtils.addLastRegion(points, j, i, layers);
        layer = createLayer("g5_n_5", "template/g5_n_5.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // There is a full-width top row 1020 high, then two rows of two half-width cells each.
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(0, 1020));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 1020), this, 1530, 1020);
        points.add(pointAt(1530, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1530, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(1530, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 2040), this, 1530, 2040);
        points.add(pointAt(1530, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1530, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1530, 3060));
        LayerUtils.addLastRegion(points, j, i, layers);
        layer = createLayer("g5_1", "template/g5_1.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // The left column is 1224 wide (40% of 3060) and split at 1530. The remaining 1836 on the
        // right holds three rows, each 1020 high.
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 1224, 0);
        points.add(pointAt(1224, 1530));
        points.add(pointAt(0, 1530));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 1530), this, 1224, 1530);
        points.add(pointAt(1224, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1224, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(1224, 1020));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1224, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(1224, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1224, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1224, 3060));
        LayerUtils.addLastRegion(points, j, i, layers);
        layer = createLayer("g5_2", "template/g5_2.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // There are three columns, each 1020 wide. The left one is full height, and the other two
        // are split at 1530.
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 1020, 0);
        points.add(pointAt(1020, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1020, 0), this, 2040, 0);
        points.add(pointAt(2040, 1530));
        points.add(pointAt(1020, 1530));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1020, 1530), this, 2040, 1530);
        points.add(pointAt(2040, 3060));
        points.add(pointAt(1020, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(2040, 0), this, 3060, 0);
        points.add(pointAt(3060, 1530));
        points.add(pointAt(2040, 1530));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(2040, 1530), this, 3060, 1530);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(2040, 3060));
        LayerUtils.addLastRegion(points, j, i, layers);
        layer = createLayer("g5_10", "template/g5_10.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // There are two rows of half-width cells, each 1020 high, then a full-width bottom row.
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 1530, 0);
        points.add(pointAt(1530, 1020));
        points.add(pointAt(0, 1020));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1530, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(1530, 1020));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 1020), this, 1530, 1020);
        points.add(pointAt(1530, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1530, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(1530, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        LayerUtils.addLastRegion(points, j, i, layers);
        layer = createLayer("g5_16", "template/g5_16.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // A 2040 square sits top-left with a 1020 by 2040 strip to its right, then three 1020
        // cells run along the bottom.
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 2040, 0);
        points.add(pointAt(2040, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(2040, 0), this, 3060, 0);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(2040, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 2040), this, 1020, 2040);
        points.add(pointAt(1020, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1020, 2040), this, 2040, 2040);
        points.add(pointAt(2040, 3060));
        points.add(pointAt(1020, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(2040, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(2040, 3060));
        LayerUtils.addLastRegion(points, j, i, layers);
        layer = createLayer("g5_5", "template/g5_5.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // The left column is 2040 wide and full height. The right column holds four cells, each
        // 765 high (3060 / 4).
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 2040, 0);
        points.add(pointAt(2040, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(2040, 0), this, 3060, 0);
        points.add(pointAt(3060, 765));
        points.add(pointAt(2040, 765));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(2040, 765), this, 3060, 765);
        points.add(pointAt(3060, 1530));
        points.add(pointAt(2040, 1530));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(2040, 1530), this, 3060, 1530);
        points.add(pointAt(3060, 2295));
        points.add(pointAt(2040, 2295));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(2040, 2295), this, 3060, 2295);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(2040, 3060));
        LayerUtils.addLastRegion(points, j, i, layers);
        layer = createLayer("g5_6", "template/g5_6.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // The rows are 1020 + 2040, then one full-width row, then 2040 + 1020.
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 1020, 0);
        points.add(pointAt(1020, 1020));
        points.add(pointAt(0, 1020));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1020, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(1020, 1020));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 2040), this, 2040, 2040);
        points.add(pointAt(2040, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(2040, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(2040, 3060));
        LayerUtils.addLastRegion(points, j, i, layers);
        layer = createLayer("g5_3", "template/g5_3.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // A 2040 square sits top-left with two 1020 cells stacked to its right, and the bottom row
        // is 1020 + 2040.
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 2040, 0);
        points.add(pointAt(2040, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(2040, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(2040, 1020));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(2040, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(2040, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 2040), this, 1020, 2040);
        points.add(pointAt(1020, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1020, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1020, 3060));
        LayerUtils.addLastRegion(points, j, i, layers);
        layer = createLayer("g5_7", "template/g5_7.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // There is a full-width top row, then a middle row of 1020 + 2040, then a bottom row of
        // 2040 + 1020.
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(0, 1020));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 1020), this, 1020, 1020);
        points.add(pointAt(1020, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1020, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(1020, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 2040), this, 2040, 2040);
        points.add(pointAt(2040, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(2040, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(2040, 3060));
        LayerUtils.addLastRegion(points, j, i, layers);
        layer = createLayer("g5_8", "template/g5_8.png", layers, k, j);
        layers = LayerUtils.addTemplate(templates, layer);
        points = new ArrayList();
        // The left column is 2040 + 1020 high, two 1020 cells fill the rest of the top, and a 2040
        // square sits at (1020,1020).
        IntArrayFactory.addPoints(points, pointAt(0, 0), this, 1020, 0);
        points.add(pointAt(1020, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(0, 2040), this, 1020, 2040);
        points.add(pointAt(1020, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1020, 0), this, 2040, 0);
        points.add(pointAt(2040, 1020));
        points.add(pointAt(1020, 1020));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(2040, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(2040, 1020));
        points = IntArrayFactory.addRegion(points, j, i, layers);
        IntArrayFactory.addPoints(points, pointAt(1020, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1020, 3060));
        LayerUtils.addLastRegion(points, j, i, layers);
        // The last template goes straight into templates. addTemplate is only needed where its
        // returned list seeds the next template.
        templates.add(createLayer("g5_15", "template/g5_15.png", layers, k, j));
        return 16;
    }

}
