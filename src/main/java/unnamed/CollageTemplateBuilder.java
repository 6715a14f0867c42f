/*
 * Builds the collage layouts for a chosen photo count and hands them out by position through
 * getCount and getLayer. A constructor converts dp sizes to pixels and calls buildLayouts. That
 * method clears templates and then, by mode 1 to 9, either writes the regions inline or calls
 * addTwoPhotoTemplates (2), addStickerTemplates (4) or loadMaskTemplates (5). Each layout is a
 * list of mask regions traced from corners made by pointAt on a 3060 canvas or by scaledPointAt on
 * a 1024 grid, wrapped by createLayer with a name and frame image path, and appended to templates.
 * Several names repeat, so a layout's position in templates is its only reliable key. Only mode 1
 * reads height and imageHeight, so those two must be set before buildLayouts runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers TemplateProvider through getCount and getLayer, and both read templates directly, so
 * callers see whatever the most recent build left there. The three helper builders are public and
 * append to that same list without clearing it. Calling one of them on an instance that is already
 * built adds its layouts after the existing ones, leaves the earlier indexes alone and makes
 * getCount grow.
 */
public final class CollageTemplateBuilder implements TemplateProvider {

    /**
     * Ordered output of the builders, where a layout's number is its position in the list. It is
     * emptied at the start of buildLayouts and filled in the order the layouts are written below,
     * so moving or inserting a block of layout code changes the index callers use for every layout
     * after it. Being public and mutable, it can also be altered from outside between builds, and
     * getCount and getLayer then report that altered state.
     */
    public ArrayList<Layer> templates = new ArrayList<>();
    /**
     * Stored by both constructors. The dp conversions inside them read the constructor parameter,
     * and no other shown method reads this field, so it is kept only for later use by code outside
     * these methods.
     */
    public Context context;

    /**
     * Size of the single photo; the one-photo layouts (mode 1) fit their frame to its aspect ratio.
     */
    public int height = 0;
    /**
     * Holds the photo's width despite the name. The four-argument constructor stores its width
     * argument here, and case 1 of buildLayouts uses it as the horizontal extent when it fits the
     * frame to the photo. While it keeps its default of 0, case 1 skips the fitted frame entirely.
     */
    public int imageHeight = 0;

    /**
     * Leaves height and imageHeight at 0, so mode 1 begins with the inset g1_1 layout, and every
     * mode 1 index is one lower than it would be with the four-argument constructor. The build
     * runs inside the constructor, so getCount and getLayer work as soon as the object exists,
     * with no separate setup call.
     */
    public CollageTemplateBuilder(Context context, int mode) {
        this.context = context;
        // The pixel size for 0 dp. It reaches createLayer as the border width of every layout that
        // passes spaceWidth, while most mode 1 layouts pass a literal 10 or 0 and never see this
        // value.
        int SPACE_WIDTH = DensityUtil.dpToPx(context, 0f);
        // Despite its name this is the pixel size of 10 dp, not a measured screen width. The same
        // value goes in as both screen_width and screen_height, so from this constructor the two
        // are always equal. createLayer then uses it as every layer's size and as the width and
        // height of each region.
        int SCREEN_WIDTH = DensityUtil.dpToPx(context, 10f);
        // The argument order is width, height, spacing and then mode, so the 10 dp value fills
        // both size slots and the mode is passed through unchanged.
        buildLayouts(SCREEN_WIDTH, SCREEN_WIDTH, SPACE_WIDTH, mode);
    }

    /**
     * Like the two-argument constructor, with the single photo's size set first so that mode 1
     * also gets the layout fitted to the photo's aspect ratio.
     */
    public CollageTemplateBuilder(Context context, int mode, int width, int height) {
        // Same setup as the two-argument constructor, except that the photo size is stored before
        // the build, so case 1 can put a frame fitted to the photo at index 0.
        this.context = context;
        // The width argument is stored in imageHeight. Case 1 compares height against this value
        // to choose which side to shrink, so swapping these two assignments would give a landscape
        // photo a portrait-shaped frame.
        this.imageHeight = width;
        this.height = height;
        int SCREEN_WIDTH = DensityUtil.dpToPx(context, 10f);
        // Runs only after both fields are set. If either of them is 0 or negative, case 1 skips
        // the fitted frame and the resulting list matches the two-argument constructor's. The
        // spacing is converted inline here, again as the pixel size for 0 dp.
        buildLayouts(SCREEN_WIDTH, SCREEN_WIDTH, DensityUtil.dpToPx(context, 0f), mode);
    }

    @Override
    public final int getCount() {
        // Repeated names each count, because every appended layer is its own entry. After a mode
        // that no case handles, this returns 0, and getLayer then returns null for any index it is
        // given.
        return templates.size();
    }

    /**
     * Rebuilds {@link #templates} for the given number of photos. Points made by pointAt lie on a
     * 3060 x 3060 canvas, points made by scaledPointAt on a 1024 x 1024 one.
     */
    public final void buildLayouts(int screen_width, int screen_height, int spaceWidth, int layoutIndex) {
        // Clearing first makes every call a full rebuild. The helpers used by cases 2, 4 and 5
        // only append, so without this line a second buildLayouts call on the same instance would
        // leave the previous mode's layouts ahead of the new ones and shift every index.
        templates.clear();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        ArrayList template;
        ArrayList pointList;
        MaskLayer layer;
        // In each case the layouts carry the same number of regions as the case number, for
        // example four cells in every case 4 layout and one region in every case 1 layout. A value
        // outside 1 to 9 falls to the empty default, so templates stays cleared.
        switch (layoutIndex) {
            // One-photo layouts. Each entry holds a single region, so entries differ only in the
            // shape of that region, the mask image applied to it and the frame image path.
            case 1: {
                // The fitted frame needs both sizes to be positive. With either one at 0 it is
                // skipped and the list starts at g1_1, so the index of every later mode 1 layout
                // depends on which constructor built the instance.
                if (imageHeight > 0 && height > 0) {
                    // m1 and m2 are the left and top offsets, and n2 and n1 are the frame's width
                    // and height on the 3060 canvas. All four start as the whole canvas, and
                    // exactly one of the branches below shrinks one extent and centres it with an
                    // offset.
                    int m1 = 0, m2 = 0;
                    int n1 = 3060, n2 = 3060;
                    if (height <= imageHeight) {
                        // Landscape or square photo: the width stays at 3060 and the height is
                        // scaled. For a 4000 x 3000 photo, 3000 * 3060 / 4000 = 2295, and adding
                        // 0.5 before truncating keeps 2295. A square photo gives 3060, which
                        // leaves m2 at 0 and the frame at full size.
                        n1 = (int) ((float) height * 3060 / imageHeight + 0.5f);
                        // Centres the frame vertically with integer division: (3060 - 2295) / 2 =
                        // 382, so the frame runs from y 382 to 2677. Any odd leftover unit ends up
                        // in the bottom margin, which in this example is 383 rather than 382.
                        m2 = (3060 - n1) / 2;
                    } else {
                        // Portrait photo: the height stays at 3060 and the width is scaled. For
                        // 3000 x 4000, 3000 * 3060 / 4000 = 2295, so m1 on the next line becomes
                        // (3060 - 2295) / 2 = 382 and the frame runs from x 382 to 2677.
                        n2 = (int) ((float) imageHeight * 3060 / height + 0.5f);
                        m1 = (3060 - n2) / 2;
                    }

                    // The four corners run from the top left around to the bottom left, each built
                    // from the offsets and extents above. With the 4000 x 3000 example they are
                    // (0,382), (3060,382), (3060,2677) and (0,2677).
                    ArrayList point1List = new ArrayList();
                    point1List.add(pointAt(m1, m2));//top-left
                    point1List.add(pointAt(m1 + n2, m2));//top-right
                    point1List.add(pointAt(m1 + n2, m2 + n1));//bottom-right
                    point1List.add(pointAt(m1, m2 + n1));//bottom-left
                    pointList = new ArrayList();
                    // In this block pointList serves as the mask list for the fitted template
                    // while point1List holds the corners. The two numeric arguments are 0 here,
                    // where most other mode 1 regions pass 30.
                    LayerUtils.addLayer(point1List, 0, 0, pointList);
                    // Appended directly rather than through addTemplateAndReset because the next
                    // template starts from a list created just below. The border width is the
                    // literal 10 and the size is screen_height.
                    this.templates.add(createLayer("g1_n_c", "template/g1_n_c.png", pointList, 10, screen_height));
                }
                // g1_1 and everything after it are built whether or not the fitted frame was
                // added, so mode 1 always has these entries, just at different indexes.
                template = new ArrayList();
                pointList = new ArrayList();
                // g1_1: a square inset by 30 on every side, with corners written as (30,30),
                // (3030,30), (3030,3030) and (30,3030), which makes the region 3000 units across.
                IntArrayFactory.addPointPair(pointList, pointAt(30, 30), this, 3030, 30);
                pointList.add(pointAt(3030, 3030));
                pointList.add(pointAt(30, 3030));
                LayerUtils.addLayer(pointList, 30, 30, template);
                // addTemplateAndReset appends the finished layer to templates and returns the list
                // that the next template's regions go into. Assigning that result back to template
                // keeps each layout's regions separate; dropping the assignment would add the next
                // region to a layer that is already in templates.
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_1", "template/g1_1.png", template, 10, screen_height));
                pointList = new ArrayList();
                // A full-canvas rectangle clipped by the heart mask image. Unlike the circle,
                // square, star and shape masks below, setPolygonMode is not followed by prepare
                // here.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                // Whatever the constructor does with 30, 30, createLayer later sets this mask's
                // width and height fields to screen_height, as it does for every mask in the list
                // it is given.
                layer = new MaskLayer(pointList, 30, 30, "template/mask/mask_heart.png");
                layer.setPolygonMode();
                template.add(layer);
                // Named g1_n_6 and framed by g1_n_6.png, with the literal border of 10 that all
                // the mask-image entries in mode 1 share.
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_n_6", "template/g1_n_6.png", template, 10, screen_height));
                pointList = new ArrayList();
                // A full-canvas rectangle clipped by the circle mask, with prepare after
                // setPolygonMode.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                layer = new MaskLayer(pointList, 30, 30, "template/mask/mask_circle.png");
                layer.setPolygonMode();
                layer.prepare();
                template.add(layer);
                // This circle entry is named g1_n_5, and the square, star, shape3, shape4 and
                // shape5 entries below reuse both that name and its frame image, so only their
                // position in templates tells them apart.
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_n_5", "template/g1_n_5.png", template, 10, screen_height));
                pointList = new ArrayList();
                // g1_n_1: an eight-corner outline, written in order as (933,386), (1532,686),
                // (2133,386), (2680,850), (2680,1653), (1533,2676), (386,1653) and (386,850). Its
                // vertical sides are at x 386 and 2680, it dips to y 686 at the top centre, and it
                // comes to a point near (1533,2676).
                IntArrayFactory.addPointPair(pointList, pointAt(933, 386), this, 1532, 686);
                IntArrayFactory.addPointPair(pointList, pointAt(2133, 386), this, 2680, 850);
                IntArrayFactory.addPointPair(pointList, pointAt(2680, 1653), this, 1533, 2676);
                pointList.add(pointAt(386, 1653));
                pointList.add(pointAt(386, 850));
                LayerUtils.addLayer(pointList, 30, 30, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_n_1", "template/g1_n_1.png", template, 10, screen_height));
                pointList = new ArrayList();
                // g1_n_2: a diamond centred on (1530,1530) that reaches 1220 units in each
                // direction, with corners (1530,310), (2750,1530), (1530,2750) and (310,1530).
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 310), this, 2750, 1530);
                pointList.add(pointAt(1530, 2750));
                pointList.add(pointAt(310, 1530));
                LayerUtils.addLayer(pointList, 30, 30, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_n_2", "template/g1_n_2.png", template, 10, screen_height));
                pointList = new ArrayList();
                // g1_n_3: six corners, (1530,310), (2650,920), (2650,2138), (1530,2750),
                // (409,2138) and (409,920). It has points at the top and bottom on the centre line
                // and vertical sides at x 409 and 2650.
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 310), this, 2650, 920);
                IntArrayFactory.addPointPair(pointList, pointAt(2650, 2138), this, 1530, 2750);
                pointList.add(pointAt(409, 2138));
                pointList.add(pointAt(409, 920));
                LayerUtils.addLayer(pointList, 30, 30, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_n_3", "template/g1_n_3.png", template, 10, screen_height));
                pointList = new ArrayList();
                // g1_n_4: a four-corner shape whose top edge runs from (852,64) to (2994,64) and
                // whose bottom edge runs from (63,2994) to (2207,2994), so both side edges lean
                // the same way across the canvas.
                IntArrayFactory.addPointPair(pointList, pointAt(852, 64), this, 2994, 64);
                pointList.add(pointAt(2207, 2994));
                pointList.add(pointAt(63, 2994));
                LayerUtils.addLayer(pointList, 30, 30, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_n_4", "template/g1_n_4.png", template, 10, screen_height));
                pointList = new ArrayList();
                // g1_2: the whole canvas from (0,0) to (3060,3060), and the only mode 1 layer
                // given the literal border width 0. The four bands and the inset square after it
                // pass the same 0, 0 to addLayer but take spaceWidth as their border.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                LayerUtils.addLayer(pointList, 0, 0, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_2", "template/g1_2.png", template, 0, screen_height));
                pointList = new ArrayList();
                // g1_3: a full-height band from x 500 to 2560, which is 2060 wide and leaves 500
                // free on each side.
                IntArrayFactory.addPointPair(pointList, pointAt(500, 0), this, 2560, 0);
                pointList.add(pointAt(2560, 3060));
                pointList.add(pointAt(500, 3060));
                LayerUtils.addLayer(pointList, 0, 0, template);
                // From this entry through g1_10 the border is spaceWidth rather than a literal, so
                // these frames follow the spacing the constructor converted.
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_3", "template/g1_3.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g1_4: the same band turned sideways, running from y 500 to 2560 across the full
                // width.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 500), this, 3060, 500);
                pointList.add(pointAt(3060, 2560));
                pointList.add(pointAt(0, 2560));
                LayerUtils.addLayer(pointList, 0, 0, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_4", "template/g1_4.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g1_5: a narrower full-height band from x 750 to 2310. It is 1560 wide and still
                // centred, since 750 + 1560 + 750 = 3060.
                IntArrayFactory.addPointPair(pointList, pointAt(750, 0), this, 2310, 0);
                pointList.add(pointAt(2310, 3060));
                pointList.add(pointAt(750, 3060));
                LayerUtils.addLayer(pointList, 0, 0, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_5", "template/g1_5.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g1_10: a centred square inset by 300, from (300,300) to (2760,2760), which is
                // 2460 on a side.
                IntArrayFactory.addPointPair(pointList, pointAt(300, 300), this, 2760, 300);
                pointList.add(pointAt(2760, 2760));
                pointList.add(pointAt(300, 2760));
                LayerUtils.addLayer(pointList, 0, 0, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_10", "template/g1_10.png", template, spaceWidth, screen_height));

                //add shaped mask layer
                pointList = new ArrayList();
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                // The square mask entry. Like circle, star and shape3 to shape5, it calls
                // prepare after setPolygonMode and reuses the g1_n_5 name.
                layer = new MaskLayer(pointList, 30, 30, "template/mask/mask_square.png");
                layer.setPolygonMode();
                layer.prepare();
                template.add(layer);
                // The border returns to the literal 10 for the mask-image shapes, matching the
                // heart and circle entries above.
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_n_5", "template/g1_n_5.png", template, 10, screen_height));

                pointList = new ArrayList();
                // The star entry uses the same full-canvas corners, with only the mask image
                // changing. The three entries after it repeat this block for shape3, shape4 and
                // shape5, and each block starts from its own new corner list, so no list is shared
                // between them.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                layer = new MaskLayer(pointList, 30, 30, "template/mask/mask_star.png");
                layer.setPolygonMode();
                layer.prepare();
                template.add(layer);
                // Another g1_n_5 entry with the g1_n_5.png frame; neither its name nor its frame
                // path identifies which mask image it carries.
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_n_5", "template/g1_n_5.png", template, 10, screen_height));

                pointList = new ArrayList();
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                layer = new MaskLayer(pointList, 30, 30, "template/mask/shape3.png");
                layer.setPolygonMode();
                layer.prepare();
                template.add(layer);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_n_5", "template/g1_n_5.png", template, 10, screen_height));

                pointList = new ArrayList();
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                layer = new MaskLayer(pointList, 30, 30, "template/mask/shape4.png");
                layer.setPolygonMode();
                layer.prepare();
                template.add(layer);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g1_n_5", "template/g1_n_5.png", template, 10, screen_height));

                pointList = new ArrayList();
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                layer = new MaskLayer(pointList, 30, 30, "template/mask/shape5.png");
                layer.setPolygonMode();
                layer.prepare();
                template.add(layer);
                // The last mode 1 entry is appended directly, since no later template needs the
                // list that addTemplateAndReset would return.
                this.templates.add(createLayer("g1_n_5", "template/g1_n_5.png", template, 10, screen_height));
                break;
            }
            case 2: {
                // The two-photo layouts come from addTwoPhotoTemplates, which appends after the
                // clear above. Its return value is ignored here.
                addTwoPhotoTemplates(screen_width, screen_height, spaceWidth);
                break;
            }
            case 3: {
                // g3_2: three full-height columns of 1020, splitting the canvas at x 1020 and
                // 2040, written from left to right.
                template = new ArrayList();
                pointList = new ArrayList();
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                // addLayerAndReset takes this column's corners for template and hands back the
                // list to write the next column into. Without the reassignment, the next corners
                // would be appended to the list that already belongs to this column.
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                // The last region of each layout goes through addLayer instead of the reset form,
                // because no further corners follow in this layout.
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                // spaceWidth as the border and screen_height as the size, as for every case 3
                // layout.
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3_2", "template/g3_2.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3X_12: three 770 x 1840 panels stepping down to the right, with tops at y 260,
                // 610 and 970 and 190 between columns. They span x 190 to 960, 1150 to 1920 and
                // 2110 to 2880.
                IntArrayFactory.addPointPair(pointList, pointAt(190, 260), this, 960, 260);
                pointList.add(pointAt(960, 2100));
                pointList.add(pointAt(190, 2100));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1150, 610), this, 1920, 610);
                pointList.add(pointAt(1920, 2450));
                pointList.add(pointAt(1150, 2450));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2110, 970), this, 2880, 970);
                pointList.add(pointAt(2880, 2710));
                pointList.add(pointAt(2110, 2710));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                // The frame path uses the Artboard3_12 file name rather than the layer name, so
                // the name cannot be derived from the path.
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3X_12", "template/Artboard3_12.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3_5: the left half at full height, with the right half split at y 1020 into a
                // 1020-tall top cell and a 2040-tall bottom cell.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1530, 0);
                pointList.add(pointAt(1530, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(1530, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(1530, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3_5", "template/g3_5.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3_7: the top half across the full width, with two 1530 squares underneath it.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(0, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1530), this, 1530, 1530);
                pointList.add(pointAt(1530, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 1530), this, 3060, 1530);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(1530, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3_7", "template/g3_7.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3_n_2: three four-corner regions that meet at (1444,1502). The top left is
                // (0,0), (2040,0), (1444,1502), (0,1020). The top right is (2040,0), (3060,0),
                // (3060,2040), (1444,1502). The bottom region's top edge slopes from (0,1020) to
                // (3060,2040).
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 2040, 0);
                pointList.add(pointAt(1444, 1502));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(1444, 1502));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3_n_2", "template/new/3/g3_n_2.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3_n_1: two triangles with a band between them. The top triangle is (0,0),
                // (3060,0), (0,1530). The band is (0,1530), (3060,0), (3060,1530), (0,3060). The
                // bottom triangle is (0,3060), (3060,1530), (3060,3060). Each triangle needs only
                // one add after its pair.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(0, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1530), this, 3060, 0);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 3060), this, 3060, 1530);
                pointList.add(pointAt(3060, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3_n_1", "template/new/3/g3_n_1.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3_n_3: three columns of 1020 whose tops and bottoms zigzag by 620. The outer
                // columns run from y 620 on one side to 0 on the other, and the middle column
                // mirrors them, so neighbouring edges meet along the verticals at x 1020 and 2040.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 620), this, 1020, 0);
                pointList.add(pointAt(1020, 2440));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2040, 620);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 2440));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 620), this, 3060, 0);
                pointList.add(pointAt(3060, 2440));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3_n_3", "template/g3_n_3.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3_n_4: the full canvas first, then two nested diamonds centred on (1530,1530).
                // The outer diamond reaches 1190 from the centre, from 340 to 2720, and the inner
                // one reaches 1075, from 455 to 2606.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 340), this, 2720, 1530);
                pointList.add(pointAt(1530, 2720));
                pointList.add(pointAt(340, 1530));
                // The polygon regions are built as Layer objects and added to the template
                // directly rather than through addLayer. Each gets setPolygonMode and then
                // prepare; new ones of this kind follow the same two calls.
                layer = new MaskLayer(pointList, screen_height, screen_width);
                layer.setPolygonMode();
                layer.prepare();
                template.add(layer);
                pointList = new ArrayList();
                IntArrayFactory.addPointPair(pointList, pointAt(455, 1530), this, 1530, 455);
                pointList.add(pointAt(2606, 1530));
                pointList.add(pointAt(1530, 2606));
                layer = new MaskLayer(pointList, screen_height, screen_width);
                layer.setPolygonMode();
                layer.prepare();
                template.add(layer);
                // Three regions in all: the full canvas through addLayerAndReset, then the two
                // diamonds as MaskLayer objects added to template directly.
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3_n_4", "template/g3_n_4.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3_n_5: the full canvas, then two six-corner shapes of the same size in the
                // right half. Both span x 1880 to 2828, which is 948 wide. The top one runs from y
                // 286 to 1380, and the second sits 1394 lower, from 1680 to 2774.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1880, 559), this, 2354, 286);
                IntArrayFactory.addPointPair(pointList, pointAt(2828, 559), this, 2828, 1107);
                pointList.add(pointAt(2354, 1380));
                pointList.add(pointAt(1880, 1107));
                layer = new MaskLayer(pointList, screen_height, screen_width);
                layer.setPolygonMode();
                layer.prepare();
                template.add(layer);
                pointList = new ArrayList();
                IntArrayFactory.addPointPair(pointList, pointAt(1880, 1953), this, 2354, 1680);
                IntArrayFactory.addPointPair(pointList, pointAt(2828, 1953), this, 2828, 2501);
                pointList.add(pointAt(2354, 2774));
                pointList.add(pointAt(1880, 2501));
                layer = new MaskLayer(pointList, screen_height, screen_width);
                layer.setPolygonMode();
                layer.prepare();
                template.add(layer);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3_n_5", "template/g3_n_5.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3_n_6: the full canvas, then two seven-corner shapes side by side whose inner
                // edges lie close together around x 1450 to 1600. Unlike the diamonds and hexagons
                // above, they go through addLayerAndReset and addLayer with no setPolygonMode or
                // prepare call.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(386, 932), this, 926, 475);
                IntArrayFactory.addPointPair(pointList, pointAt(1490, 757), this, 1566, 1500);
                IntArrayFactory.addPointPair(pointList, pointAt(1452, 2244), this, 1494, 2722);
                pointList.add(pointAt(386, 1740));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1527, 776), this, 2133, 475);
                IntArrayFactory.addPointPair(pointList, pointAt(2674, 932), this, 2674, 1740);
                IntArrayFactory.addPointPair(pointList, pointAt(1532, 2756), this, 1487, 2244);
                pointList.add(pointAt(1600, 1500));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3_n_6", "template/g3_n_6.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3X_10: two 1120 squares stacked in the left column, (270,270)-(1390,1390) and
                // (270,1660)-(1390,2780), with 270 between them. A tall panel on the right runs
                // from (1660,270) to (2780,2810).
                IntArrayFactory.addPointPair(pointList, pointAt(270, 270), this, 1390, 270);
                pointList.add(pointAt(1390, 1390));
                pointList.add(pointAt(270, 1390));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(270, 1660), this, 1390, 1660);
                pointList.add(pointAt(1390, 2780));
                pointList.add(pointAt(270, 2780));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1660, 270), this, 2780, 270);
                pointList.add(pointAt(2780, 2810));
                pointList.add(pointAt(1660, 2810));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3X_10", "template/Artboard3_10.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3_13: the mirror of g3X_10, with the tall panel (270,270)-(1390,2810) on the
                // left and the two stacked boxes on the right at y 270 to 1380 and 1660 to 2780.
                IntArrayFactory.addPointPair(pointList, pointAt(270, 270), this, 1390, 270);
                pointList.add(pointAt(1390, 2810));
                pointList.add(pointAt(270, 2810));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1660, 270), this, 2780, 270);
                pointList.add(pointAt(2780, 1380));
                pointList.add(pointAt(1660, 1380));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1660, 1660), this, 2780, 1660);
                pointList.add(pointAt(2780, 2780));
                pointList.add(pointAt(1660, 2780));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3_13", "template/Artboard3_13.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3X_4: three boxes down the diagonal, (240,120)-(1100,960),
                // (1100,1100)-(1960,1960) and (1950,2080)-(2810,2940), each 860 wide.
                IntArrayFactory.addPointPair(pointList, pointAt(240, 120), this, 1100, 120);
                pointList.add(pointAt(1100, 960));
                pointList.add(pointAt(240, 960));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1100, 1100), this, 1960, 1100);
                pointList.add(pointAt(1960, 1960));
                pointList.add(pointAt(1100, 1960));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1950, 2080), this, 2810, 2080);
                pointList.add(pointAt(2810, 2940));
                pointList.add(pointAt(1950, 2940));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3X_4", "template/Artboard3_4.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3_1: three full-width bands of 1020, breaking at y 1020 and 2040.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3_1", "template/g3_1.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3_6: the left half split at y 1020 into a short top cell and a 2040-tall bottom
                // cell, with the right half at full height.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1530, 0);
                pointList.add(pointAt(1530, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1530, 1020);
                pointList.add(pointAt(1530, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(1530, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3_6", "template/g3_6.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g3_3: bands of 612, 1224 and 1224 that break at y 612 and 1836. Since 612 is a
                // fifth of 3060, the proportions are 1 : 2 : 2.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 612));
                pointList.add(pointAt(0, 612));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 612), this, 3060, 612);
                pointList.add(pointAt(3060, 1836));
                pointList.add(pointAt(0, 1836));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1836), this, 3060, 1836);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g3_3", "template/g3_3.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // This layout and the next two are named g2_2 with the g2_2.png frame, the same
                // name as the first two-photo layout, yet each of them has three regions. This one
                // has the left and right halves, then a diamond across the centre, (455,1530),
                // (1530,455), (2606,1530), (1530,2606), as a polygon MaskLayer.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1530, 0);
                pointList.add(pointAt(1530, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(1530, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(455, 1530), this, 1530, 455);
                pointList.add(pointAt(2606, 1530));
                pointList.add(pointAt(1530, 2606));
                layer = new MaskLayer(pointList, screen_height, screen_width);
                layer.setPolygonMode();
                layer.prepare();
                template.add(layer);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g2_2", "template/g2_2.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // Three rectangles, each masked by mask_heart1.png, overlapping along the
                // diagonal: (0,0)-(2208,2335), (696,923)-(2364,2469) and (1682,1723)-(2950,2869).
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 2208, 0);
                pointList.add(pointAt(2208, 2335));
                pointList.add(pointAt(0, 2335));
                // screen_height fills both size arguments here, where the plain regions pass
                // screen_height and screen_width. With the values the constructors pass, the two
                // are equal.
                pointList = LayerUtils.addMaskedLayerAndReset(pointList, screen_height, screen_height, "template/mask/mask_heart1.png", template);
                IntArrayFactory.addPointPair(pointList, pointAt(696, 923), this, 2364, 923);
                pointList.add(pointAt(2364, 2469));
                pointList.add(pointAt(696, 2469));
                pointList = LayerUtils.addMaskedLayerAndReset(pointList, screen_height, screen_height, "template/mask/mask_heart1.png", template);
                IntArrayFactory.addPointPair(pointList, pointAt(1682, 1723), this, 2950, 1723);
                pointList.add(pointAt(2950, 2869));
                pointList.add(pointAt(1682, 2869));
                // The final heart goes through addMaskedLayer, which takes the same arguments but
                // hands back no list for further corners, because no region follows it in this
                // layout.
                IntArrayFactory.addMaskedLayer(pointList, screen_height, screen_height, "template/mask/mask_heart1.png", template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g2_2", "template/g2_2.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // The left and right halves, with one heart-masked rectangle,
                // (696,923)-(2364,2469), covering the middle across both.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1530, 0);
                pointList.add(pointAt(1530, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(1530, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(696, 923), this, 2364, 923);
                pointList.add(pointAt(2364, 2469));
                pointList.add(pointAt(696, 2469));
                IntArrayFactory.addMaskedLayer(pointList, screen_height, screen_height, "template/mask/mask_heart1.png", template);
                // The last case 3 template is appended directly, with spaceWidth and screen_height
                // like the rest of this case.
                this.templates.add(createLayer("g2_2", "template/g2_2.png", template, spaceWidth, screen_height));
                break;
            }
            case 4: {
                // The four-photo layouts come from the cell table in addStickerTemplates.
                addStickerTemplates(screen_width, screen_height, spaceWidth);
                break;
            }
            case 5: {
                // The five-photo layouts come from loadMaskTemplates. Its returned number is not
                // used here.
                loadMaskTemplates(screen_width, screen_height, spaceWidth);
                break;
            }

            case 6: {
                // g6_1: a 3 x 2 grid of 1020 x 1530 cells, written one column at a time from the
                // left, top cell before bottom.
                template = new ArrayList();
                pointList = new ArrayList();
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 1530));
                pointList.add(pointAt(0, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1530), this, 1020, 1530);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1530));
                pointList.add(pointAt(1020, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1530), this, 2040, 1530);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(2040, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1530), this, 3060, 1530);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g6_1", "template/g6_1.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g6_n_1 is written on the 1024 grid. Four outer pieces surround a centre diamond
                // (512,150), (874,512), (512,874), (150,512). scaledPointAt turns 150 into 448,
                // 512 into 1530 and 874 into 2612 on the 3060 canvas, because 874 * 2.9882812 is
                // about 2611.76, and adding 0.5 truncates to 2612.
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 0), this, 512, 0);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(512, 150), this, 150, 512);
                pointList.add(scaledPointAt(0, 512));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(512, 0), this, 1024, 0);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(1024, 512), this, 874, 512);
                pointList.add(scaledPointAt(512, 150));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 512), this, 150, 512);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(512, 874), this, 512, 1024);
                pointList.add(scaledPointAt(0, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(874, 512), this, 1024, 512);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(1024, 1024), this, 512, 1024);
                pointList.add(scaledPointAt(512, 874));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                // The centre diamond is cut along the vertical from (512,150) to (512,874) into a
                // left triangle and, next, a right triangle. Together with the four outer pieces
                // that makes six regions.
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(512, 150), this, 512, 874);
                pointList.add(scaledPointAt(150, 512));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(512, 150), this, 874, 512);
                pointList.add(scaledPointAt(512, 874));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g6_n_1", "template/g6_n_1.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g6_n_2: the same four outer pieces as g6_n_1; only the cut through the centre
                // diamond is different.
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 0), this, 512, 0);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(512, 150), this, 150, 512);
                pointList.add(scaledPointAt(0, 512));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(512, 0), this, 1024, 0);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(1024, 512), this, 874, 512);
                pointList.add(scaledPointAt(512, 150));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 512), this, 150, 512);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(512, 874), this, 512, 1024);
                pointList.add(scaledPointAt(0, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(874, 512), this, 1024, 512);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(1024, 1024), this, 512, 1024);
                pointList.add(scaledPointAt(512, 874));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                // Here the diamond is cut horizontally through (150,512) and (874,512). This
                // triangle has its apex at (512,150), and the next one has its apex at (512,874).
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(512, 150), this, 874, 512);
                pointList.add(scaledPointAt(150, 512));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(150, 512), this, 874, 512);
                pointList.add(scaledPointAt(512, 874));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g6_n_2", "template/g6_n_2.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g6_2: a 2 x 3 grid of 1530 x 1020 cells, written row by row.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1530, 0);
                pointList.add(pointAt(1530, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(1530, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1530, 1020);
                pointList.add(pointAt(1530, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(1530, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 1530, 2040);
                pointList.add(pointAt(1530, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(1530, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g6_2", "template/g6_2.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g6_6: two 1530 x 1020 cells on top, three 1020 squares in the middle row and one
                // full-width 1020 band at the bottom.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1530, 0);
                pointList.add(pointAt(1530, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(1530, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1020, 1020);
                pointList.add(pointAt(1020, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1020), this, 2040, 1020);
                pointList.add(pointAt(2040, 2040));
                pointList.add(pointAt(1020, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(2040, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g6_6", "template/g6_6.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g6_3: a 2040 square at the top left, two 1020 squares stacked to its right and
                // three 1020 squares along the bottom.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(2040, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(2040, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 1020, 2040);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 2040), this, 2040, 2040);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g6_3", "template/g6_3.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g6_4: a 2040-wide left column cut into four 765 bands, beside a right column
                // split at y 2295 into cells 2295 and 765 tall.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 765));
                pointList.add(pointAt(0, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 765), this, 2040, 765);
                pointList.add(pointAt(2040, 1530));
                pointList.add(pointAt(0, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1530), this, 2040, 1530);
                pointList.add(pointAt(2040, 2295));
                pointList.add(pointAt(0, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2295), this, 2040, 2295);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 2295));
                pointList.add(pointAt(2040, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2295), this, 3060, 2295);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g6_4", "template/g6_4.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g6_5: a full-width 765 band at the top and at the bottom, with two rows of 1530
                // x 765 half-width cells between them.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 765));
                pointList.add(pointAt(0, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 765), this, 1530, 765);
                pointList.add(pointAt(1530, 1530));
                pointList.add(pointAt(0, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 765), this, 3060, 765);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(1530, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1530), this, 1530, 1530);
                pointList.add(pointAt(1530, 2295));
                pointList.add(pointAt(0, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 1530), this, 3060, 1530);
                pointList.add(pointAt(3060, 2295));
                pointList.add(pointAt(1530, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2295), this, 3060, 2295);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g6_5", "template/g6_5.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g6_7: three 1020-tall rows that alternate a wide and a narrow cell: 2040 then
                // 1020, 1020 then 2040, and 2040 then 1020 again.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(2040, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1020, 1020);
                pointList.add(pointAt(1020, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(1020, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 2040, 2040);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g6_7", "template/g6_7.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g6_8: three 1020-tall rows, each a 1020 square on the left and a 2040-wide cell
                // on the right.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(1020, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1020, 1020);
                pointList.add(pointAt(1020, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(1020, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 1020, 2040);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(1020, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g6_8", "template/g6_8.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g6_9: on the left a 1530 x 2040 cell over two 765 x 1020 cells, and on the right
                // two 765 x 1020 cells over a 1530 x 2040 cell, so each half is the other turned
                // half a circle.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1530, 0);
                pointList.add(pointAt(1530, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 765, 2040);
                pointList.add(pointAt(765, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(765, 2040), this, 1530, 2040);
                pointList.add(pointAt(1530, 3060));
                pointList.add(pointAt(765, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 0), this, 2295, 0);
                pointList.add(pointAt(2295, 1020));
                pointList.add(pointAt(1530, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2295, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(2295, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(1530, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g6_9", "template/g6_9.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g6_10: a left column of three 1020 squares, and on the right a 2040 x 1836 cell
                // over two 1020 x 1224 cells that break at y 1836.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1020, 1020);
                pointList.add(pointAt(1020, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 1020, 2040);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1836));
                pointList.add(pointAt(1020, 1836));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1836), this, 2040, 1836);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1836), this, 3060, 1836);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g6_10", "template/g6_10.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g6_12: three 1020-tall rows with widths 1020 + 2040, then 1530 + 1530, then 2040
                // + 1020.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(1020, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1530, 1020);
                pointList.add(pointAt(1530, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(1530, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 2040, 2040);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                // The last case 6 template is appended directly.
                this.templates.add(createLayer("g6_12", "template/g6_12.png", template, spaceWidth, screen_height));
                break;
            }

            case 7: {
                // g7_n_1 on the 1024 grid: a six-corner centre, (340,225), (684,225), (818,512),
                // (684,799), (340,799), (206,512), ringed by six pieces that reach the edges,
                // seven regions in all. On the canvas 340 lands at 1016 and 684 at 2044.
                template = new ArrayList();
                pointList = new ArrayList();
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 0), this, 302, 0);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(340, 225), this, 206, 512);
                pointList.add(scaledPointAt(0, 512));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(302, 0), this, 722, 0);
                pointList.add(scaledPointAt(684, 225));
                pointList.add(scaledPointAt(340, 225));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(722, 0), this, 1024, 0);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(1024, 512), this, 818, 512);
                pointList.add(scaledPointAt(684, 225));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                // The flat-topped centre hexagon, spanning x 206 to 818 and y 225 to 799. Its
                // corners repeat those of the neighbouring pieces, so the seven regions tile the
                // square without gaps or overlaps.
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(340, 225), this, 684, 225);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(818, 512), this, 684, 799);
                pointList.add(scaledPointAt(340, 799));
                pointList.add(scaledPointAt(206, 512));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 512), this, 206, 512);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(340, 799), this, 302, 1024);
                pointList.add(scaledPointAt(0, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(818, 512), this, 1024, 512);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(1024, 1024), this, 722, 1024);
                pointList.add(scaledPointAt(684, 799));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(340, 799), this, 684, 799);
                pointList.add(scaledPointAt(722, 1024));
                pointList.add(scaledPointAt(302, 1024));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g7_n_1", "template/g7_n_1.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g7_n_2: seven regions around a tilted six-corner centre, (342,225), (684,225),
                // (809,503), (684,801), (342,801), (212,518), surrounded by four triangles and two
                // four-corner pieces.
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 0), this, 582, 0);
                pointList.add(scaledPointAt(684, 225));
                pointList.add(scaledPointAt(0, 225));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(582, 0), this, 1024, 0);
                pointList.add(scaledPointAt(818, 512));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(1024, 0), this, 1024, 799);
                pointList.add(scaledPointAt(684, 799));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(342, 225), this, 684, 225);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(809, 503), this, 684, 801);
                pointList.add(scaledPointAt(342, 801));
                pointList.add(scaledPointAt(212, 518));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(340, 799), this, 1024, 799);
                pointList.add(scaledPointAt(1024, 1024));
                pointList.add(scaledPointAt(442, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(206, 512), this, 442, 1024);
                pointList.add(scaledPointAt(0, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 225), this, 340, 225);
                pointList.add(scaledPointAt(0, 1024));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g7_n_2", "template/g7_n_2.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g7_n_3: the g7_n_1 pattern turned a quarter. The centre (225,340), (512,206),
                // (799,340), (799,684), (512,818), (225,684) has points at top and bottom, and six
                // pieces fill the rest.
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 0), this, 512, 0);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(512, 206), this, 225, 340);
                pointList.add(scaledPointAt(0, 302));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(512, 0), this, 1024, 0);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(1024, 302), this, 799, 340);
                pointList.add(scaledPointAt(512, 206));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 302), this, 225, 340);
                pointList.add(scaledPointAt(225, 684));
                pointList.add(scaledPointAt(0, 722));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(225, 340), this, 512, 206);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(799, 340), this, 799, 684);
                pointList.add(scaledPointAt(512, 818));
                pointList.add(scaledPointAt(225, 684));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(799, 340), this, 1024, 302);
                pointList.add(scaledPointAt(1024, 722));
                pointList.add(scaledPointAt(799, 684));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 722), this, 225, 684);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(512, 819), this, 512, 1024);
                pointList.add(scaledPointAt(0, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(512, 818), this, 799, 684);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(1024, 722), this, 1024, 1024);
                pointList.add(scaledPointAt(512, 1024));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g7_n_3", "template/g7_n_3.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g7_1: two rows of three 1020 squares over one full-width 1020 band.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1020));
                pointList.add(pointAt(1020, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(2040, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1020, 1020);
                pointList.add(pointAt(1020, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1020), this, 2040, 1020);
                pointList.add(pointAt(2040, 2040));
                pointList.add(pointAt(1020, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(2040, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(0, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g7_1", "template/g7_1.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g7_2: three 1020 squares, a full-width band, then three more squares.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1020));
                pointList.add(pointAt(1020, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(2040, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 1020, 2040);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 2040), this, 2040, 2040);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g7_2", "template/g7_2.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g7_3: two rows of a 2040 cell beside a 1020 square, then a bottom row of three
                // 1020 squares.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(2040, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 2040, 1020);
                pointList.add(pointAt(2040, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(2040, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 1020, 2040);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 2040), this, 2040, 2040);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g7_3", "template/g7_3.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g7_4: a top row split at x 1224 into widths 1224 and 1836, a middle row of two
                // halves and a bottom row of three 1020 cells.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1224, 0);
                pointList.add(pointAt(1224, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1224, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(1224, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1530, 1020);
                pointList.add(pointAt(1530, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(1530, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 1020, 2040);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 2040), this, 2040, 2040);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g7_4", "template/g7_4.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g7_5: a 2040-wide left column of three 1020 bands, beside a 1020-wide right
                // column of four 765 bands.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 2040, 1020);
                pointList.add(pointAt(2040, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 2040, 2040);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 765));
                pointList.add(pointAt(2040, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 765), this, 3060, 765);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(2040, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1530), this, 3060, 1530);
                pointList.add(pointAt(3060, 2295));
                pointList.add(pointAt(2040, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2295), this, 3060, 2295);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g7_5", "template/g7_5.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g7_6: a 1020 square and a 2040 cell on top, three 1020 squares in the middle,
                // and a 2040 cell beside a 1020 square at the bottom.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(1020, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1020, 1020);
                pointList.add(pointAt(1020, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1020), this, 2040, 1020);
                pointList.add(pointAt(2040, 2040));
                pointList.add(pointAt(1020, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(2040, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 2040, 2040);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g7_6", "template/g7_6.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g7_7: a full-height 765 strip on the left, then three 765-wide columns, each cut
                // at y 1530 into two equal cells.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 765, 0);
                pointList.add(pointAt(765, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(765, 0), this, 1530, 0);
                pointList.add(pointAt(1530, 1530));
                pointList.add(pointAt(765, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(765, 1530), this, 1530, 1530);
                pointList.add(pointAt(1530, 3060));
                pointList.add(pointAt(765, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 0), this, 2295, 0);
                pointList.add(pointAt(2295, 1530));
                pointList.add(pointAt(1530, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 1530), this, 2295, 1530);
                pointList.add(pointAt(2295, 3060));
                pointList.add(pointAt(1530, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2295, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(2295, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2295, 1530), this, 3060, 1530);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2295, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g7_7", "template/g7_7.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g7_8: a left column of three 1020 squares. To its right, a top row of cells 1220
                // and 820 wide runs down to y 1836, and a bottom row of cells 820 and 1220 wide
                // runs from there, so the upper divide at x 2240 and the lower one at x 1840 do
                // not line up.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1020, 1020);
                pointList.add(pointAt(1020, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 1020, 2040);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2240, 0);
                pointList.add(pointAt(2240, 1836));
                pointList.add(pointAt(1020, 1836));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2240, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1836));
                pointList.add(pointAt(2240, 1836));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1836), this, 1840, 1836);
                pointList.add(pointAt(1840, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1840, 1836), this, 3060, 1836);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(1840, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                // The last case 7 template is appended directly.
                this.templates.add(createLayer("g7_8", "template/g7_8.png", template, spaceWidth, screen_height));
                break;
            }
            case 8: {
                // g8_13: three columns, with three 1020 squares down each side and two 1020 x 1530
                // cells in the middle.
                template = new ArrayList();
                pointList = new ArrayList();
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1020, 1020);
                pointList.add(pointAt(1020, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 1020, 2040);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1530));
                pointList.add(pointAt(1020, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1530), this, 2040, 1530);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(2040, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(2040, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g8_13", "template/g8_13.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g8_n_1 on the 1024 grid: two columns of four rows with slanted dividers. The
                // column line runs from (370,0) through (430,290), (484,556) and (540,823) to
                // (582,1024). The first row line goes from y 323 at the left edge to 257 at the
                // right. On the canvas, 430 becomes 1285.
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 0), this, 370, 0);
                pointList.add(scaledPointAt(430, 290));
                pointList.add(scaledPointAt(0, 323));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(370, 0), this, 1024, 0);
                pointList.add(scaledPointAt(1024, 257));
                pointList.add(scaledPointAt(430, 290));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 322), this, 430, 289);
                pointList.add(scaledPointAt(484, 556));
                pointList.add(scaledPointAt(0, 522));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(430, 289), this, 1024, 256);
                pointList.add(scaledPointAt(1024, 602));
                pointList.add(scaledPointAt(484, 556));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 522), this, 484, 556);
                pointList.add(scaledPointAt(540, 823));
                pointList.add(scaledPointAt(0, 854));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(484, 556), this, 1024, 602);
                pointList.add(scaledPointAt(1024, 786));
                pointList.add(scaledPointAt(540, 823));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 850), this, 540, 822);
                pointList.add(scaledPointAt(582, 1024));
                pointList.add(scaledPointAt(0, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(540, 823), this, 1024, 786);
                pointList.add(scaledPointAt(1024, 1024));
                pointList.add(scaledPointAt(582, 1024));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g8_n_1", "template/g8_n_1.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g8_n_2: the same two-by-four idea with the slants reversed. The column line runs
                // from (656,0) through (598,288), (540,556) and (488,816) to (448,1024), and the
                // first row line goes from y 256 at the left to 316 at the right.
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 0), this, 656, 0);
                pointList.add(scaledPointAt(598, 288));
                pointList.add(scaledPointAt(0, 256));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(656, 0), this, 1024, 0);
                pointList.add(scaledPointAt(1024, 316));
                pointList.add(scaledPointAt(598, 288));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 252), this, 598, 284);
                pointList.add(scaledPointAt(540, 554));
                pointList.add(scaledPointAt(0, 600));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(598, 288), this, 1024, 316);
                pointList.add(scaledPointAt(1024, 516));
                pointList.add(scaledPointAt(540, 558));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 604), this, 540, 558);
                pointList.add(scaledPointAt(488, 816));
                pointList.add(scaledPointAt(0, 786));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(540, 558), this, 1024, 516);
                pointList.add(scaledPointAt(1024, 848));
                pointList.add(scaledPointAt(488, 816));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 786), this, 488, 816);
                pointList.add(scaledPointAt(448, 1024));
                pointList.add(scaledPointAt(0, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(488, 818), this, 1024, 850);
                pointList.add(scaledPointAt(1024, 1026));
                pointList.add(scaledPointAt(448, 1026));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g8_n_2", "template/g8_n_2.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g8_1: a 2040-wide left side with bands breaking at y 1142 and 2295 and two 1020
                // x 765 cells at the bottom, beside a right column of four 765 bands.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1142));
                pointList.add(pointAt(0, 1142));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1142), this, 2040, 1142);
                pointList.add(pointAt(2040, 2295));
                pointList.add(pointAt(0, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2295), this, 1020, 2295);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 2295), this, 2040, 2295);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 765));
                pointList.add(pointAt(2040, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 765), this, 3060, 765);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(2040, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1530), this, 3060, 1530);
                pointList.add(pointAt(3060, 2295));
                pointList.add(pointAt(2040, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2295), this, 3060, 2295);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g8_1", "template/g8_1.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g8_2: two columns of four 1530 x 765 cells, with the left column written first.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1530, 0);
                pointList.add(pointAt(1530, 765));
                pointList.add(pointAt(0, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 765), this, 1530, 765);
                pointList.add(pointAt(1530, 1530));
                pointList.add(pointAt(0, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1530), this, 1530, 1530);
                pointList.add(pointAt(1530, 2295));
                pointList.add(pointAt(0, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2295), this, 1530, 2295);
                pointList.add(pointAt(1530, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 765));
                pointList.add(pointAt(1530, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 765), this, 3060, 765);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(1530, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 1530), this, 3060, 1530);
                pointList.add(pointAt(3060, 2295));
                pointList.add(pointAt(1530, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 2295), this, 3060, 2295);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(1530, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g8_2", "template/g8_2.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g8_3: a 2040 x 1530 cell at the top left over a 2 x 2 block of 1020 x 765 cells,
                // beside a right column cut at y 1530 and 2295 into a 1530-tall cell and two 765
                // bands.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1530));
                pointList.add(pointAt(0, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1530), this, 1020, 1530);
                pointList.add(pointAt(1020, 2295));
                pointList.add(pointAt(0, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1530), this, 2040, 1530);
                pointList.add(pointAt(2040, 2295));
                pointList.add(pointAt(1020, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2295), this, 1020, 2295);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 2295), this, 2040, 2295);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(2040, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1530), this, 3060, 1530);
                pointList.add(pointAt(3060, 2295));
                pointList.add(pointAt(2040, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2295), this, 3060, 2295);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g8_3", "template/g8_3.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g8_6: three 1020 squares on top, a 2040 cell and a 1020 square in the middle,
                // and three 1020 squares at the bottom.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1020));
                pointList.add(pointAt(1020, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(2040, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 2040, 1020);
                pointList.add(pointAt(2040, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(2040, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 1020, 2040);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 2040), this, 2040, 2040);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g8_6", "template/g8_6.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g8_12: like g8_6, except that the middle row is split into two 1530 halves.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1020));
                pointList.add(pointAt(1020, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(2040, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1530, 1020);
                pointList.add(pointAt(1530, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(1530, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 1020, 2040);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 2040), this, 2040, 2040);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g8_12", "template/g8_12.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g8_4: four 765-tall rows that alternate a 1020 cell and a 2040 cell: 1020 +
                // 2040, then 2040 + 1020, and the same pair once more.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 765));
                pointList.add(pointAt(0, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 765));
                pointList.add(pointAt(1020, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 765), this, 2040, 765);
                pointList.add(pointAt(2040, 1530));
                pointList.add(pointAt(0, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 765), this, 3060, 765);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(2040, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1530), this, 1020, 1530);
                pointList.add(pointAt(1020, 2295));
                pointList.add(pointAt(0, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1530), this, 3060, 1530);
                pointList.add(pointAt(3060, 2295));
                pointList.add(pointAt(1020, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2295), this, 2040, 2295);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2295), this, 3060, 2295);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g8_4", "template/g8_4.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g8_5: three 1020 x 765 cells on top, two full-width 765 bands, and three more
                // cells at the bottom.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 765));
                pointList.add(pointAt(0, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 765));
                pointList.add(pointAt(1020, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 765));
                pointList.add(pointAt(2040, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 765), this, 3060, 765);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(0, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1530), this, 3060, 1530);
                pointList.add(pointAt(3060, 2295));
                pointList.add(pointAt(0, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2295), this, 1020, 2295);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 2295), this, 2040, 2295);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2295), this, 3060, 2295);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                this.templates.add(createLayer("g8_5", "template/g8_5.png", template, spaceWidth, screen_height));
                break;
            }

            case 9: {
                template = new ArrayList();
                // g9_1: a plain 3 x 3 grid of 1020 squares, written row by row.
                pointList = new ArrayList();
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1020));
                pointList.add(pointAt(1020, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(2040, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1020, 1020);
                pointList.add(pointAt(1020, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1020), this, 2040, 1020);
                pointList.add(pointAt(2040, 2040));
                pointList.add(pointAt(1020, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(2040, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 1020, 2040);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 2040), this, 2040, 2040);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g9_1", "template/g9_1.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g9_n_1 on the 1024 grid: a 3 x 3 grid with slanted lines. The column lines run
                // from x 290 to 412 and from 620 to 742, top to bottom. The first row line goes
                // from y 390 at the left edge to 288 at the right, and the second from 714 to 618.
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 0), this, 290, 0);
                pointList.add(scaledPointAt(330, 358));
                pointList.add(scaledPointAt(0, 390));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(290, 0), this, 620, 0);
                pointList.add(scaledPointAt(660, 322));
                pointList.add(scaledPointAt(330, 358));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(616, 0), this, 1024, 0);
                pointList.add(scaledPointAt(1024, 288));
                pointList.add(scaledPointAt(656, 324));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 388), this, 330, 356);
                pointList.add(scaledPointAt(370, 678));
                pointList.add(scaledPointAt(0, 714));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(330, 356), this, 660, 322);
                pointList.add(scaledPointAt(696, 646));
                pointList.add(scaledPointAt(370, 682));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(658, 322), this, 1024, 288);
                pointList.add(scaledPointAt(1024, 618));
                pointList.add(scaledPointAt(694, 648));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 710), this, 370, 676);
                pointList.add(scaledPointAt(412, 1024));
                pointList.add(scaledPointAt(0, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(370, 678), this, 696, 646);
                pointList.add(scaledPointAt(742, 1024));
                pointList.add(scaledPointAt(412, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(696, 646), this, 1027, 616);
                pointList.add(scaledPointAt(1027, 1024));
                pointList.add(scaledPointAt(742, 1024));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g9_n_1", "template/g9_n_1.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g9_n_2: the slants mirrored. The columns run from x 408 to 290 and from 736 to
                // 622, and the row lines go from y 286 at the left to 382 at the right, then from
                // 616 to 710.
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 0), this, 408, 0);
                pointList.add(scaledPointAt(372, 320));
                pointList.add(scaledPointAt(0, 286));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(408, 0), this, 736, 0);
                pointList.add(scaledPointAt(696, 352));
                pointList.add(scaledPointAt(372, 320));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(736, 0), this, 1024, 0);
                pointList.add(scaledPointAt(1024, 382));
                pointList.add(scaledPointAt(696, 352));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 286), this, 372, 320);
                pointList.add(scaledPointAt(330, 644));
                pointList.add(scaledPointAt(0, 616));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(372, 320), this, 696, 352);
                pointList.add(scaledPointAt(656, 678));
                pointList.add(scaledPointAt(330, 644));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(696, 352), this, 1024, 382);
                pointList.add(scaledPointAt(1024, 710));
                pointList.add(scaledPointAt(656, 678));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 616), this, 330, 644);
                pointList.add(scaledPointAt(290, 1024));
                pointList.add(scaledPointAt(0, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(330, 644), this, 656, 678);
                pointList.add(scaledPointAt(622, 1024));
                pointList.add(scaledPointAt(290, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(656, 678), this, 1024, 710);
                pointList.add(scaledPointAt(1024, 1024));
                pointList.add(scaledPointAt(622, 1024));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g9_n_2", "template/g9_n_2.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g9_n_3: a centre square from (298,298) to (722,722), which scales to 891 to 2158
                // on the canvas, framed by a trapezoid on each of its sides and four corner
                // pieces, nine regions in all.
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 0), this, 259, 0);
                pointList.add(scaledPointAt(298, 296));
                pointList.add(scaledPointAt(0, 259));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(259, 0), this, 762, 0);
                pointList.add(scaledPointAt(720, 298));
                pointList.add(scaledPointAt(296, 298));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(758, 0), this, 1024, 0);
                pointList.add(scaledPointAt(1024, 259));
                pointList.add(scaledPointAt(722, 296));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(722, 298), this, 1024, 259);
                pointList.add(scaledPointAt(1024, 762));
                pointList.add(scaledPointAt(722, 722));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(298, 298), this, 722, 298);
                pointList.add(scaledPointAt(722, 722));
                pointList.add(scaledPointAt(298, 722));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 259), this, 298, 298);
                pointList.add(scaledPointAt(298, 722));
                pointList.add(scaledPointAt(0, 762));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(0, 762), this, 299, 722);
                pointList.add(scaledPointAt(259, 1024));
                pointList.add(scaledPointAt(0, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(298, 722), this, 722, 722);
                pointList.add(scaledPointAt(762, 1024));
                pointList.add(scaledPointAt(259, 1024));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                LayerUtils.addScaledPointPair(pointList, scaledPointAt(722, 722), this, 1024, 762);
                pointList.add(scaledPointAt(1024, 1024));
                pointList.add(scaledPointAt(762, 1024));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g9_n_3", "template/g9_n_3.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g9_2: three 1020 squares on top, two 1530 x 1020 halves in the middle and four
                // 765 x 1020 cells at the bottom.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 1020));
                pointList.add(pointAt(0, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1020));
                pointList.add(pointAt(1020, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1020));
                pointList.add(pointAt(2040, 1020));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1020), this, 1530, 1020);
                pointList.add(pointAt(1530, 2040));
                pointList.add(pointAt(0, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 1020), this, 3060, 1020);
                pointList.add(pointAt(3060, 2040));
                pointList.add(pointAt(1530, 2040));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2040), this, 765, 2040);
                pointList.add(pointAt(765, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(765, 2040), this, 1530, 2040);
                pointList.add(pointAt(1530, 3060));
                pointList.add(pointAt(765, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 2040), this, 2295, 2040);
                pointList.add(pointAt(2295, 3060));
                pointList.add(pointAt(1530, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2295, 2040), this, 3060, 2040);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2295, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g9_2", "template/g9_2.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g9_3: two 1530 x 765 cells on top; a 2040 x 1530 cell with three 1020 x 510
                // bands beside it, breaking at y 1275 and 1785; and three 1020 x 765 cells at the
                // bottom.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1530, 0);
                pointList.add(pointAt(1530, 765));
                pointList.add(pointAt(0, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 765));
                pointList.add(pointAt(1530, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 765), this, 2040, 765);
                pointList.add(pointAt(2040, 2295));
                pointList.add(pointAt(0, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 765), this, 3060, 765);
                pointList.add(pointAt(3060, 1275));
                pointList.add(pointAt(2040, 1275));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1275), this, 3060, 1275);
                pointList.add(pointAt(3060, 1785));
                pointList.add(pointAt(2040, 1785));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1785), this, 3060, 1785);
                pointList.add(pointAt(3060, 2295));
                pointList.add(pointAt(2040, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2295), this, 1020, 2295);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 2295), this, 2040, 2295);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2295), this, 3060, 2295);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g9_3", "template/g9_3.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g9_4: three 1020 x 765 cells on top. The middle band holds a 1020-wide column
                // split at y 1730 and a 2040-wide block split at y 1430, so the two splits sit at
                // different heights. Two 1530 x 765 halves fill the bottom.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 765));
                pointList.add(pointAt(0, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 765));
                pointList.add(pointAt(1020, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 765));
                pointList.add(pointAt(2040, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 765), this, 1020, 765);
                pointList.add(pointAt(1020, 1730));
                pointList.add(pointAt(0, 1730));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1730), this, 1020, 1730);
                pointList.add(pointAt(1020, 2295));
                pointList.add(pointAt(0, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 765), this, 3060, 765);
                pointList.add(pointAt(3060, 1430));
                pointList.add(pointAt(1020, 1430));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1430), this, 3060, 1430);
                pointList.add(pointAt(3060, 2295));
                pointList.add(pointAt(1020, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2295), this, 1530, 2295);
                pointList.add(pointAt(1530, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 2295), this, 3060, 2295);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(1530, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g9_4", "template/g9_4.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g9_5: five 612-wide columns, since 5 x 612 = 3060. The first is full height, and
                // each of the other four is cut at y 1530.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 612, 0);
                pointList.add(pointAt(612, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(612, 0), this, 1224, 0);
                pointList.add(pointAt(1224, 1530));
                pointList.add(pointAt(612, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(612, 1530), this, 1224, 1530);
                pointList.add(pointAt(1224, 3060));
                pointList.add(pointAt(612, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1224, 0), this, 1836, 0);
                pointList.add(pointAt(1836, 1530));
                pointList.add(pointAt(1224, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1224, 1530), this, 1836, 1530);
                pointList.add(pointAt(1836, 3060));
                pointList.add(pointAt(1224, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1836, 0), this, 2448, 0);
                pointList.add(pointAt(2448, 1530));
                pointList.add(pointAt(1836, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1836, 1530), this, 2448, 1530);
                pointList.add(pointAt(2448, 3060));
                pointList.add(pointAt(1836, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2448, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(2448, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2448, 1530), this, 3060, 1530);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2448, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g9_5", "template/g9_5.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g9_7: a 2040 x 1530 cell at the top left over four 1020 x 765 cells, beside a
                // right column of four 765 bands.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 1530));
                pointList.add(pointAt(0, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1530), this, 1020, 1530);
                pointList.add(pointAt(1020, 2295));
                pointList.add(pointAt(0, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 1530), this, 2040, 1530);
                pointList.add(pointAt(2040, 2295));
                pointList.add(pointAt(1020, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2295), this, 1020, 2295);
                pointList.add(pointAt(1020, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 2295), this, 2040, 2295);
                pointList.add(pointAt(2040, 3060));
                pointList.add(pointAt(1020, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 765));
                pointList.add(pointAt(2040, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 765), this, 3060, 765);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(2040, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 1530), this, 3060, 1530);
                pointList.add(pointAt(3060, 2295));
                pointList.add(pointAt(2040, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 2295), this, 3060, 2295);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2040, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g9_7", "template/g9_7.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g9_10: a 3 x 3 grid with uneven tracks of 765, 1530 and 765 in both directions,
                // so the centre cell is a 1530 square and the corners are 765 squares.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 765, 0);
                pointList.add(pointAt(765, 765));
                pointList.add(pointAt(0, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(765, 0), this, 2295, 0);
                pointList.add(pointAt(2295, 765));
                pointList.add(pointAt(765, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2295, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 765));
                pointList.add(pointAt(2295, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 765), this, 765, 765);
                pointList.add(pointAt(765, 2295));
                pointList.add(pointAt(0, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(765, 765), this, 2295, 765);
                pointList.add(pointAt(2295, 2295));
                pointList.add(pointAt(765, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2295, 765), this, 3060, 765);
                pointList.add(pointAt(3060, 2295));
                pointList.add(pointAt(2295, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2295), this, 765, 2295);
                pointList.add(pointAt(765, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(765, 2295), this, 2295, 2295);
                pointList.add(pointAt(2295, 3060));
                pointList.add(pointAt(765, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2295, 2295), this, 3060, 2295);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(2295, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                template = LayerUtils.addTemplateAndReset(templates, createLayer("g9_10", "template/g9_10.png", template, spaceWidth, screen_height));
                pointList = new ArrayList();
                // g9_11: three 1020 x 765 cells on top, then three rows of two 1530 x 765 halves.
                IntArrayFactory.addPointPair(pointList, pointAt(0, 0), this, 1020, 0);
                pointList.add(pointAt(1020, 765));
                pointList.add(pointAt(0, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1020, 0), this, 2040, 0);
                pointList.add(pointAt(2040, 765));
                pointList.add(pointAt(1020, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(2040, 0), this, 3060, 0);
                pointList.add(pointAt(3060, 765));
                pointList.add(pointAt(2040, 765));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 765), this, 1530, 765);
                pointList.add(pointAt(1530, 1530));
                pointList.add(pointAt(0, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 765), this, 3060, 765);
                pointList.add(pointAt(3060, 1530));
                pointList.add(pointAt(1530, 1530));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 1530), this, 1530, 1530);
                pointList.add(pointAt(1530, 2295));
                pointList.add(pointAt(0, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 1530), this, 3060, 1530);
                pointList.add(pointAt(3060, 2295));
                pointList.add(pointAt(1530, 2295));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(0, 2295), this, 1530, 2295);
                pointList.add(pointAt(1530, 3060));
                pointList.add(pointAt(0, 3060));
                pointList = IntArrayFactory.addLayerAndReset(pointList, screen_height, screen_width, template);
                IntArrayFactory.addPointPair(pointList, pointAt(1530, 2295), this, 3060, 2295);
                pointList.add(pointAt(3060, 3060));
                pointList.add(pointAt(1530, 3060));
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
                this.templates.add(createLayer("g9_11", "template/g9_11.png", template, spaceWidth, screen_height));
                break;
            }

            // Any other mode leaves templates empty after the clear, so getCount returns 0 and
            // getLayer returns null.
            default: {
                break;
            }
        }
    }

    /**
     * The four-photo layouts, on the same 3060 grid: each cell is a rectangle given as left, top,
     * right and bottom.
     */
    public final void addStickerTemplates(int screen_width, int screen_height, int spaceWidth) {
        // Each inner array is one layout, and each row in it is one cell as left, top, right,
        // bottom. In order: a 2 x 2 grid; four columns of 765; four rows of 765; a 2040-wide cell
        // beside three stacked 1020 squares; a 2040-tall cell over three 1020 squares; and three
        // 1020 squares over a 2040-tall cell.
        int[][][] layouts = {
                {{0, 0, 1530, 1530}, {1530, 0, 3060, 1530}, {0, 1530, 1530, 3060}, {1530, 1530, 3060, 3060}},
                {{0, 0, 765, 3060}, {765, 0, 1530, 3060}, {1530, 0, 2295, 3060}, {2295, 0, 3060, 3060}},
                {{0, 0, 3060, 765}, {0, 765, 3060, 1530}, {0, 1530, 3060, 2295}, {0, 2295, 3060, 3060}},
                {{0, 0, 2040, 3060}, {2040, 0, 3060, 1020}, {2040, 1020, 3060, 2040}, {2040, 2040, 3060, 3060}},
                {{0, 0, 3060, 2040}, {0, 2040, 1020, 3060}, {1020, 2040, 2040, 3060}, {2040, 2040, 3060, 3060}},
                {{0, 0, 1020, 1020}, {1020, 0, 2040, 1020}, {2040, 0, 3060, 1020}, {0, 1020, 3060, 3060}}};
        // Index n becomes the name suffix n + 1, so table order decides both the g4_ names and the
        // positions in templates. Adding a seventh row would produce a layout named g4_7 whose
        // frame path is template/g4_7.png.
        for (int n = 0; n < layouts.length; n++) {
            // A new mask list for each layout, so cells from different layouts never share a list.
            ArrayList template = new ArrayList();
            for (int[] cell : layouts[n]) {
                // A new corner list for each cell. Unlike the other builders, this loop uses no
                // reset helper and simply starts a fresh list every time round.
                ArrayList pointList = new ArrayList();
                // The coordinates as written go (left,top), (right,top), (right,bottom),
                // (left,bottom). For the cell {2040, 1020, 3060, 2040} they are (2040,1020),
                // (3060,1020), (3060,2040) and (2040,2040).
                IntArrayFactory.addPointPair(pointList, pointAt(cell[0], cell[1]), this, cell[2], cell[1]);
                pointList.add(pointAt(cell[2], cell[3]));
                pointList.add(pointAt(cell[0], cell[3]));
                // The size arguments keep the screen_height, screen_width order of the inline
                // layouts.
                LayerUtils.addLayer(pointList, screen_height, screen_width, template);
            }
            // For n = 0 the name is g4_1 and the frame path template/g4_1.png, continuing up to
            // g4_6 for the last row.
            String name = "g4_" + (n + 1);
            this.templates.add(createLayer(name, "template/" + name + ".png", template, spaceWidth, screen_height));
        }
    }

    @Override
    public final Layer getLayer(int n) {
        // Layers are found by their position in the order the builders append them. Names repeat
        // (g2_n_4 appears more than once), so only the index identifies a layout. A null or empty
        // list yields null, while an index past the end still throws from ArrayList.get.
        return (templates != null && templates.size() > 0) ? templates.get(n) : null;
    }

    /**
     * Wraps one layout. It stores the name and frame path, keeps the region list as given and sets
     * fixed type values. cs becomes both the layer's size and every region's width and height, so
     * all regions of one layout end up the same size whatever their constructors received. Every
     * element of masks must be a MaskLayer, since the loops read them as one, and a null list
     * stays null with both loops skipped.
     */
    public final Layer createLayer(String name, String path, List masks, int borderWidth, int cs) {
        Layer layer = new Layer();
        layer.name = name;
        layer.path = path;
        layer.sourceType = 2;
        // Stored by reference and not copied, so the loops below change the same MaskLayer objects
        // the caller built, and anything later added to this list also belongs to the layer.
        layer.maskLayers = masks;
        List<MaskLayer> current = layer.maskLayers;
        if (current != null) {
            for (int i = 0; i < layer.maskLayers.size(); i++) {
                // For cs = 30 each region's width becomes 30, and the second loop then gives the
                // same regions a height of 30.
                layer.maskLayers.get(i).width = cs;
            }
        }

        // This checks the field again rather than current, but both refer to the same list, so the
        // two loops visit the same elements.
        if (layer.maskLayers != null) {
            for (int i = 0; i < layer.maskLayers.size(); i++) {
                layer.maskLayers.get(i).height = cs;
            }
        }

        layer.borderWidth = borderWidth;
        // size repeats cs, so a layer's size always matches the width and height of each of its
        // regions.
        layer.size = cs;
        layer.maskSource = 2;
        layer.layoutType = 1;
        return layer;
    }

    /**
     * Builds a corner on the 3060 canvas. Each call returns a new AnchorPoint, so regions that
     * share a corner, such as two cells meeting at (1530,1530), still hold separate point objects.
     */
    public final AnchorPoint pointAt(int x, int y) {
        AnchorPoint p = new AnchorPoint();
        // Adding a half before the cast rounds the float, which leaves whole numbers unchanged:
        // pointAt(1530, 3060) gives (1530, 3060). A negative input is truncated toward zero after
        // the shift, so -3 comes back as -2.
        p.position = new Point((int) (x * 1.0f + .5f), (int) (y * 1.0f + .5f));
        return p;
    }

    /**
     * Gives the same position as pointAt but flags the anchor as smooth. In the shown code only
     * the g2_n_1 and g2_n_2 dividers use it, mixed with plain points.
     */
    public final AnchorPoint pointT(int x, int y) {
        AnchorPoint p = new AnchorPoint();
        Point pt = new Point((int) (x * 1.0f + .5f), (int) (y * 1.0f + .5f));
        // Same rounding as pointAt(), with the anchor also flagged smooth.
        p.smooth = true;
        p.position = pt;
        return p;
    }

    /**
     * Serves the layouts written on the 1024 grid: g6_n_1, g6_n_2, the g7_n, g8_n and g9_n
     * layouts, g5_n_2 and g2_n_3. None of them mixes in pointAt corners, and g2_n_3 adds
     * pointT_Ratio for its stair corners.
     */
    public final AnchorPoint scaledPointAt(int x, int y) {
        AnchorPoint p = new AnchorPoint();
        // Scales by 2.9882812, and 1024 times that is 3060, so the 0..1024 grid lands on the same
        // square pointAt() uses: 256 becomes 765, 512 becomes 1530, 768 becomes 2295 and 1024
        // becomes 3060.
        p.position = new Point((int) (x * 2.9882812F + .5f), (int) (y * 2.9882812F + .5f));
        return p;
    }

    /**
     * Scaled like scaledPointAt and flagged smooth like pointT. Only the g2_n_3 staircase uses it.
     */
    public final AnchorPoint pointT_Ratio(int x, int y) {
        AnchorPoint p = new AnchorPoint();
        Point pt = new Point((int) (x * 2.9882812F + .5f), (int) (y * 2.9882812F + .5f));
        // Same scaling as scaledPointAt(), with the anchor also flagged smooth.
        p.smooth = true;
        p.position = pt;
        return p;
    }

    // Each template is built from two point polygons turned into masks; adding the layer
    // yields a fresh mask list for the next template.
    public final int addTwoPhotoTemplates(int max, final int cs, int w) {
        // Every layout is appended to templates, which is never cleared here, so a second call
        // adds the whole set again. All pointAt() coordinates lie on a 0..3060 square with 1530 as
        // its middle. cs goes to every mask and is also the layer size, max goes only to polygon
        // masks, and w becomes each layer's border width.
        ArrayList masks = new ArrayList<>();
        // The corner list for the current region. The reset helpers replace it between regions,
        // and a new list replaces it at each template boundary.
        ArrayList points = new ArrayList<>();
        // g2_2: the left and right halves, split at x 1530.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 1530, 0);
        points.add(pointAt(1530, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(1530, 0), this, 3060, 0);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1530, 3060));
        LayerUtils.addLayer(points, cs, max, masks);
        // The returned list becomes masks for the next template, so the two halves above stay in
        // g2_2 alone.
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_2", "template/g2_2.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_1: the top and bottom halves, split at y 1530.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 1530));
        points.add(pointAt(0, 1530));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(0, 1530), this, 3060, 1530);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_1", "template/g2_1.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_x_3: two 1250 x 1980 panels. The left one, (170,880)-(1420,2860), sits lower than the
        // right one, (1610,210)-(2860,2190), with 190 between them.
        IntArrayFactory.addPointPair(points, pointAt(170, 880), this, 1420, 880);
        points.add(pointAt(1420, 2860));
        points.add(pointAt(170, 2860));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(1610, 210), this, 2860, 210);
        points.add(pointAt(2860, 2190));
        points.add(pointAt(1610, 2190));
        LayerUtils.addLayer(points, cs, max, masks);
        // The frame path is Artboard2_3.png while the name is g2_x_3, so name and path cannot be
        // derived from each other.
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_x_3", "template/Artboard2_3.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_n_x: two 1970 x 1230 panels. The top one, (240,200)-(2210,1430), sits left of the
        // bottom one, (830,1630)-(2800,2860), with 200 between them vertically.
        IntArrayFactory.addPointPair(points, pointAt(240, 200), this, 2210, 200);
        points.add(pointAt(2210, 1430));
        points.add(pointAt(240, 1430));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(830, 1630), this, 2800, 1630);
        points.add(pointAt(2800, 2860));
        points.add(pointAt(830, 2860));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_x", "template/Artboard2_1.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_n_7: two heart-masked rectangles, a large one (108,208)-(2316,2127) and a smaller one
        // (1682,1723)-(2950,2869) overlapping its lower right.
        IntArrayFactory.addPointPair(points, pointAt(108, 208), this, 2316, 208);
        points.add(pointAt(2316, 2127));
        points.add(pointAt(108, 2127));
        // Both size arguments are cs here, as for every masked region in this method, while plain
        // regions get cs and max.
        points = LayerUtils.addMaskedLayerAndReset(points, cs, cs, "template/mask/mask_heart1.png", masks);
        IntArrayFactory.addPointPair(points, pointAt(1682, 1723), this, 2950, 1723);
        points.add(pointAt(2950, 2869));
        points.add(pointAt(1682, 2869));
        IntArrayFactory.addMaskedLayer(points, cs, cs, "template/mask/mask_heart1.png", masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_7", "template/g2_n_7.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_n_8: the full canvas plus a square from (1744,1744) to (2591,2591), 847 on a side, in
        // the lower right quarter.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(1744, 1744), this, 2591, 1744);
        points.add(pointAt(2591, 2591));
        points.add(pointAt(1744, 2591));
        // The inner square is a MaskLayer flagged customShape and not fitted, instead of going
        // through setPolygonMode and prepare as the case 3 diamonds do. g2_n_9 and g2_n_11 build
        // their inner region the same way.
        MaskLayer lm = new MaskLayer(points, cs, max);
        lm.customShape = true;
        lm.fitted = false;
        masks.add(lm);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_8", "template/g2_n_8.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_n_9: the full canvas plus a diamond centred on (1530,1530) that reaches 1190 in each
        // direction.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(1530, 340), this, 2720, 1530);
        points.add(pointAt(1530, 2720));
        points.add(pointAt(340, 1530));
        lm = new MaskLayer(points, cs, max);
        lm.customShape = true;
        lm.fitted = false;
        masks.add(lm);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_9", "template/g2_n_9.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_n_10: the full canvas plus a triangle with its top edge from (398,760) to (2662,760)
        // and its point at (1530,2720). It goes through addLayer like a plain region, with no
        // customShape flag.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(398, 760), this, 2662, 760);
        points.add(pointAt(1530, 2720));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_10", "template/g2_n_10.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_n_11: the full canvas plus a six-corner shape with points at (1530,284) and
        // (1530,2777) and vertical sides at x 450 and 2610.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(450, 906), this, 1530, 284);
        IntArrayFactory.addPointPair(points, pointAt(2610, 906), this, 2610, 2154);
        points.add(pointAt(1530, 2777));
        points.add(pointAt(450, 2154));
        lm = new MaskLayer(points, cs, max);
        lm.customShape = true;
        lm.fitted = false;
        masks.add(lm);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_11", "template/g2_n_11.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_n_12: the full canvas plus an eight-corner outline, (386,932), (926,475), (1530,776),
        // (2133,475), (2674,932), (2674,1740), (1530,2756), (386,1740), which is nearly symmetric
        // about x 1530.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(386, 932), this, 926, 475);
        IntArrayFactory.addPointPair(points, pointAt(1530, 776), this, 2133, 475);
        IntArrayFactory.addPointPair(points, pointAt(2674, 932), this, 2674, 1740);
        points.add(pointAt(1530, 2756));
        points.add(pointAt(386, 1740));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_12", "template/g2_n_12.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_n_6: two slanted halves that meet along x 1530. The left one runs (0,682), (1530,0),
        // (1530,2478), (0,3060), and the right one runs (1530,0), (3060,682), (3060,3060),
        // (1530,2478).
        IntArrayFactory.addPointPair(points, pointAt(0, 682), this, 1530, 0);
        points.add(pointAt(1530, 2478));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(1530, 0), this, 3060, 682);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1530, 2478));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_6", "template/g2_n_6.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_n_4: two bands that overlap by 684, the top one from 0 to 1872 and the bottom one
        // from 1188 to 3060, each with its own mask image from the g2_n_4 folder.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 1872));
        points.add(pointAt(0, 1872));
        points = LayerUtils.addMaskedLayerAndReset(points, cs, cs, "template/mask/2/g2_n_4/img1.png", masks);
        IntArrayFactory.addPointPair(points, pointAt(0, 1188), this, 3060, 1188);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        IntArrayFactory.addMaskedLayer(points, cs, cs, "template/mask/2/g2_n_4/img2.png", masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_4", "template/g2_n_4.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_n_5: the same overlap turned on its side, with columns from 0 to 1872 and from 1188
        // to 3060 and masks from the g2_n_5 folder.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 1872, 0);
        points.add(pointAt(1872, 3060));
        points.add(pointAt(0, 3060));
        points = LayerUtils.addMaskedLayerAndReset(points, cs, cs, "template/mask/2/g2_n_5/1.png", masks);
        IntArrayFactory.addPointPair(points, pointAt(1188, 0), this, 3060, 0);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1188, 3060));
        IntArrayFactory.addMaskedLayer(points, cs, cs, "template/mask/2/g2_n_5/2.png", masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_5", "template/g2_n_5.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_x_2: the mirror of g2_n_x, with the top panel (830,200)-(2800,1430) to the right of
        // the bottom panel (240,1630)-(2210,2860).
        IntArrayFactory.addPointPair(points, pointAt(830, 200), this, 2800, 200);
        points.add(pointAt(2800, 1430));
        points.add(pointAt(830, 1430));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(240, 1630), this, 2210, 1630);
        points.add(pointAt(2210, 2860));
        points.add(pointAt(240, 2860));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_x_2", "template/Artboard2_2.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_x_4: the mirror of g2_x_3, with the left panel (180,210)-(1430,2190) higher than the
        // right one (1640,940)-(2890,2920).
        IntArrayFactory.addPointPair(points, pointAt(180, 210), this, 1430, 210);
        points.add(pointAt(1430, 2190));
        points.add(pointAt(180, 2190));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(1640, 940), this, 2890, 940);
        points.add(pointAt(2890, 2920));
        points.add(pointAt(1640, 2920));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_x_4", "template/Artboard2_4.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_x_6: two equal 1220 x 2520 panels side by side, at x 220 to 1440 and 1640 to 2840,
        // both running from y 290 to 2810.
        IntArrayFactory.addPointPair(points, pointAt(220, 290), this, 1440, 290);
        points.add(pointAt(1440, 2810));
        points.add(pointAt(220, 2810));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(1640, 290), this, 2840, 290);
        points.add(pointAt(2840, 2810));
        points.add(pointAt(1640, 2810));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_x_6", "template/Artboard2_6.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_x_10: two equal 2540 x 1250 bands, at y 180 to 1430 and 1620 to 2870, both running
        // from x 260 to 2800.
        IntArrayFactory.addPointPair(points, pointAt(260, 180), this, 2800, 180);
        points.add(pointAt(2800, 1430));
        points.add(pointAt(260, 1430));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(260, 1620), this, 2800, 1620);
        points.add(pointAt(2800, 2870));
        points.add(pointAt(260, 2870));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_x_10", "template/Artboard2_10.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_n_1: a top region and a bottom region split by a zigzag that alternates between y
        // 1310 and 1747 about every 437 units across. The top region walks down the left edge,
        // follows the zigzag and returns along the top. Some zigzag corners come from pointT and
        // carry the smooth flag.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 0, 1310);
        points.add(pointT(437, 1747));
        points.add(pointT(874, 1310));
        IntArrayFactory.addPointPair(points, pointAt(1310, 1747), this, 1747, 1310);
        points.add(pointAt(2184, 1747));
        points.add(pointT(2620, 1310));
        points.add(pointT(3060, 1747));
        points.add(pointAt(3060, 0));
        // After the reset the bottom region starts with plain adds from (0,3060) up to (0,1310),
        // follows the same zigzag to (3060,1747) and closes at (3060,3060).
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        points.add(pointAt(0, 3060));
        points.add(pointT(0, 1310));
        IntArrayFactory.addPointPair(points, pointT(437, 1747), this, 874, 1310);
        IntArrayFactory.addPointPair(points, pointAt(1310, 1747), this, 1747, 1310);
        points.add(pointT(2184, 1747));
        points.add(pointT(2620, 1310));
        points.add(pointAt(3060, 1747));
        points.add(pointAt(3060, 3060));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_1", "template/g2_n_1.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_n_2: a staircase with 765 steps from the bottom left to the top right, splitting the
        // canvas into an upper-left region and a lower-right region. The upper one walks down the
        // left edge, climbs the steps and returns along the top.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 0, 3060);
        points.add(pointT(765, 3060));
        points.add(pointT(765, 2295));
        IntArrayFactory.addPointPair(points, pointAt(1530, 2295), this, 1530, 1530);
        points.add(pointAt(2295, 1530));
        points.add(pointT(2295, 765));
        points.add(pointT(3060, 765));
        points.add(pointAt(3060, 0));
        // The lower region repeats the stair corners from (765,3060) to (3060,765) and closes
        // through (3060,3060).
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        points.add(pointAt(765, 3060));
        points.add(pointT(765, 2295));
        IntArrayFactory.addPointPair(points, pointT(1530, 2295), this, 1530, 1530);
        points.add(pointT(2295, 1530));
        points.add(pointT(2295, 765));
        points.add(pointAt(3060, 765));
        points.add(pointAt(3060, 3060));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_2", "template/g2_n_2.png", masks, w, cs));

        points = new ArrayList<>();
        // This layout is written on the 0..1024 grid through the ratio helpers. A pointAt() corner
        // mixed in here would be off scale, because 1024 ratio units equal 3060 point units.
        LayerUtils.addScaledPointPair(points, scaledPointAt(0, 0), this, 1024, 0);
        // The upper region runs (0,0), (1024,0), (1024,1024), then a staircase of 256 steps from
        // (768,1024) to (0,256). On the canvas those steps are 765, running from x 2295 on the
        // bottom edge to y 765 on the left edge.
        points.add(scaledPointAt(1024, 1024));
        points.add(pointT_Ratio(768, 1024));
        LayerUtils.addScaledPointPair(points, pointT_Ratio(768, 768), this, 512, 768);
        LayerUtils.addScaledPointPair(points, scaledPointAt(512, 512), this, 256, 512);
        points.add(pointT_Ratio(256, 256));
        points.add(pointT_Ratio(0, 256));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        // The lower-left region repeats the stair corners and closes through (0,1024).
        points.add(scaledPointAt(0, 256));
        points.add(pointT_Ratio(256, 256));
        LayerUtils.addScaledPointPair(points, pointT_Ratio(256, 512), this, 512, 512);
        points.add(pointT_Ratio(512, 768));
        points.add(pointT_Ratio(768, 768));
        points.add(scaledPointAt(768, 1024));
        points.add(scaledPointAt(0, 1024));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_3", "template/g2_n_3.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_5: columns 1020 and 2040 wide.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 1020, 0);
        points.add(pointAt(1020, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(1020, 0), this, 3060, 0);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1020, 3060));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_5", "template/g2_5.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_6: columns 2040 and 1020 wide.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 2040, 0);
        points.add(pointAt(2040, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(2040, 0), this, 3060, 0);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(2040, 3060));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_6", "template/g2_6.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_3: rows 1020 and 2040 tall.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(0, 1020));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(0, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_3", "template/g2_3.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_4: rows 2040 and 1020 tall.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(0, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_4", "template/g2_4.png", masks, w, cs));

        points = new ArrayList<>();
        // g2_7: rows 2295 and 765 tall, a three-to-one split.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 2295));
        points.add(pointAt(0, 2295));
        points = IntArrayFactory.addLayerAndReset(points, cs, max, masks);
        IntArrayFactory.addPointPair(points, pointAt(0, 2295), this, 3060, 2295);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        LayerUtils.addLayer(points, cs, max, masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_7", "template/g2_7.png", masks, w, cs));

        points = new ArrayList<>();
        // A second g2_n_4 with the same overlapping bands as the first, masked with img2_9_1.png
        // and img2_9_2.png instead of the images in the g2_n_4 folder.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 1872));
        points.add(pointAt(0, 1872));
        points = LayerUtils.addMaskedLayerAndReset(points, cs, cs, "template/mask/img2_9_1.png", masks);
        IntArrayFactory.addPointPair(points, pointAt(0, 1188), this, 3060, 1188);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        IntArrayFactory.addMaskedLayer(points, cs, cs, "template/mask/img2_9_2.png", masks);
        masks = LayerUtils.addTemplateAndReset(templates, createLayer("g2_n_4", "template/g2_n_4.png", masks, w, cs));

        points = new ArrayList<>();
        // A third g2_n_4: the overlap from 0 to 1872 and from 1188 to 3060 turned on its side and
        // masked with img2_10 images. Its corners start down the left edge rather than along the
        // top.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 0, 3060);
        points.add(pointAt(1872, 3060));
        points.add(pointAt(1872, 0));
        points = LayerUtils.addMaskedLayerAndReset(points, cs, cs, "template/mask/img2_10_1.png", masks);
        IntArrayFactory.addPointPair(points, pointAt(1188, 0), this, 1188, 3060);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(3060, 0));
        IntArrayFactory.addMaskedLayer(points, cs, cs, "template/mask/img2_10_2.png", masks);
        // The final two-photo template is appended directly.
        templates.add(createLayer("g2_n_4", "template/g2_n_4.png", masks, w, cs));

        // buildLayouts discards this constant.
        return 26;
    }


    // Adds the five-slot templates to templates; each one's layer list is returned by addTemplate for the next.
    public final int loadMaskTemplates(int i, int j, int k)
    {
        // buildLayouts passes screen_width as i, screen_height as j and spaceWidth as k. Plain
        // regions get j then i, the g5_n_3 regions get j twice, and createLayer gets k as the
        // border and j as the size.
        ArrayList layers = new ArrayList();
        ArrayList points = new ArrayList();
        // g5_n_0: the four 1530 quadrants, each with its own mask image, plus a centre rectangle
        // from (622,764) to (2437,2295) that overlaps all four. The images are numbered 1 to 4
        // clockwise from the top left, while the regions are added top left, bottom left, top
        // right, bottom right.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 1530, 0);
        points.add(pointAt(1530, 1530));
        points.add(pointAt(0, 1530));
        // Keep this reassignment. addMaskedLayerAndReset returns the list the next slot is built into; without
        // it, the next corners would go into the list already given to this slot.
        points = LayerUtils.addMaskedLayerAndReset(points, j, i, "template/mask/5/g_5_h/img1.png", layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 1530), this, 1530, 1530);
        points.add(pointAt(1530, 3060));
        points.add(pointAt(0, 3060));
        points = LayerUtils.addMaskedLayerAndReset(points, j, i, "template/mask/5/g_5_h/img4.png", layers);
        IntArrayFactory.addPointPair(points, pointAt(1530, 0), this, 3060, 0);
        points.add(pointAt(3060, 1530));
        points.add(pointAt(1530, 1530));
        points = LayerUtils.addMaskedLayerAndReset(points, j, i, "template/mask/5/g_5_h/img2.png", layers);
        IntArrayFactory.addPointPair(points, pointAt(1530, 1530), this, 3060, 1530);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1530, 3060));
        points = LayerUtils.addMaskedLayerAndReset(points, j, i, "template/mask/5/g_5_h/img3.png", layers);
        IntArrayFactory.addPointPair(points, pointAt(622, 764), this, 2437, 764);
        points.add(pointAt(2437, 2295));
        points.add(pointAt(622, 2295));
        // The centre region calls prepare without setPolygonMode, as do the other image-masked
        // centres in this method.
        MaskLayer maskLayer = new MaskLayer(points, j, i, "template/mask/5/g_5_h/img5.png");
        maskLayer.prepare();
        layers.add(maskLayer);
        // k becomes the border width and j the size.
        Layer layer = createLayer("g5_n_0", "template/g5_n_0.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_n_3: four trapezoids leaning in from the canvas edges toward an inner square near 935
        // to 2123, plus a centre square (689,689)-(2372,2372) with its own mask. These regions
        // pass j for both size arguments, where g5_n_0 passed j and i.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(2123, 935));
        points.add(pointAt(934, 935));
        points = LayerUtils.addMaskedLayerAndReset(points, j, j, "template/mask/5/g5_n_3/1.png", layers);
        IntArrayFactory.addPointPair(points, pointAt(3060, 0), this, 3060, 3060);
        points.add(pointAt(2123, 2124));
        points.add(pointAt(2122, 934));
        points = LayerUtils.addMaskedLayerAndReset(points, j, j, "template/mask/5/g5_n_3/2.png", layers);
        IntArrayFactory.addPointPair(points, pointAt(934, 2123), this, 2125, 2123);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        points = LayerUtils.addMaskedLayerAndReset(points, j, j, "template/mask/5/g5_n_3/4.png", layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 937, 935);
        points.add(pointAt(937, 2123));
        points.add(pointAt(0, 3060));
        points = LayerUtils.addMaskedLayerAndReset(points, j, j, "template/mask/5/g5_n_3/5.png", layers);
        IntArrayFactory.addPointPair(points, pointAt(689, 689), this, 2372, 689);
        points.add(pointAt(2372, 2372));
        points.add(pointAt(689, 2372));
        maskLayer = new MaskLayer(points, j, j, "template/mask/5/g5_n_3/3.png");
        maskLayer.prepare();
        layers.add(maskLayer);
        layer = createLayer("g5_n_3", "template/g5_n_3.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_n_1: the four quadrants again with the g_5x mask images, plus a centre square
        // (838,838)-(2222,2222), 1384 on a side, masked by mask_circle.png.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 1530, 0);
        points.add(pointAt(1530, 1530));
        points.add(pointAt(0, 1530));
        points = LayerUtils.addMaskedLayerAndReset(points, j, i, "template/mask/5/g_5x/img2.png", layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 1530), this, 1530, 1530);
        points.add(pointAt(1530, 3060));
        points.add(pointAt(0, 3060));
        points = LayerUtils.addMaskedLayerAndReset(points, j, i, "template/mask/5/g_5x/img3.png", layers);
        IntArrayFactory.addPointPair(points, pointAt(1530, 0), this, 3060, 0);
        points.add(pointAt(3060, 1530));
        points.add(pointAt(1530, 1530));
        points = LayerUtils.addMaskedLayerAndReset(points, j, i, "template/mask/5/g_5x/img4.png", layers);
        IntArrayFactory.addPointPair(points, pointAt(1530, 1530), this, 3060, 1530);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1530, 3060));
        points = LayerUtils.addMaskedLayerAndReset(points, j, i, "template/mask/5/g_5x/img5.png", layers);
        IntArrayFactory.addPointPair(points, pointAt(838, 838), this, 2222, 838);
        points.add(pointAt(2222, 2222));
        points.add(pointAt(838, 2222));
        maskLayer = new MaskLayer(points, j, i, "template/mask/mask_circle.png");
        maskLayer.prepare();
        layers.add(maskLayer);
        layer = createLayer("g5_n_1", "template/g5_n_1.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_n_2 on the 1024 grid: four trapezoids from the edges to a centre square at 256 to
        // 768, which scales to 765 to 2295 on the canvas, with the centre square itself added
        // last.
        LayerUtils.addScaledPointPair(points, scaledPointAt(0, 0), this, 1024, 0);
        points.add(scaledPointAt(768, 256));
        points.add(scaledPointAt(256, 256));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        LayerUtils.addScaledPointPair(points, scaledPointAt(0, 0), this, 256, 256);
        points.add(scaledPointAt(256, 768));
        points.add(scaledPointAt(0, 1024));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        LayerUtils.addScaledPointPair(points, scaledPointAt(1024, 0), this, 1024, 1024);
        points.add(scaledPointAt(768, 768));
        points.add(scaledPointAt(768, 256));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        LayerUtils.addScaledPointPair(points, scaledPointAt(256, 768), this, 768, 768);
        points.add(scaledPointAt(1024, 1024));
        points.add(scaledPointAt(0, 1024));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        LayerUtils.addScaledPointPair(points, scaledPointAt(256, 256), this, 768, 256);
        points.add(scaledPointAt(768, 768));
        points.add(scaledPointAt(256, 768));
        LayerUtils.addLayer(points, j, i, layers);
        layer = createLayer("g5_n_2", "template/g5_n_2.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_14: two 1530 x 1020 cells on top, a full-width middle band from y 1020 to 2040 and
        // two halves at the bottom.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 1530, 0);
        points.add(pointAt(1530, 1020));
        points.add(pointAt(0, 1020));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1530, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(1530, 1020));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 2040), this, 1530, 2040);
        points.add(pointAt(1530, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1530, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1530, 3060));
        LayerUtils.addLayer(points, j, i, layers);
        layer = createLayer("g5_14", "template/g5_14.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_n_4: the full canvas plus four diamonds about 1296 across, centred near (1530,849),
        // (2211,1530), (1530,2211) and (849,1530), above, right of, below and left of the middle.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(882, 849), this, 1530, 201);
        points.add(pointAt(2178, 849));
        points.add(pointAt(1530, 1497));
        // Each diamond is its own MaskLayer in polygon mode with prepare, and each starts from a
        // new corner list, because no reset helper is used for these four regions.
        maskLayer = new MaskLayer(points, j, i);
        maskLayer.setPolygonMode();
        maskLayer.prepare();
        layers.add(maskLayer);
        points = new ArrayList();
        IntArrayFactory.addPointPair(points, pointAt(1563, 1530), this, 2211, 882);
        points.add(pointAt(2859, 1530));
        points.add(pointAt(2211, 2178));
        maskLayer = new MaskLayer(points, j, i);
        maskLayer.setPolygonMode();
        maskLayer.prepare();
        layers.add(maskLayer);
        points = new ArrayList();
        IntArrayFactory.addPointPair(points, pointAt(882, 2211), this, 1530, 1536);
        points.add(pointAt(2178, 2211));
        points.add(pointAt(1530, 2859));
        maskLayer = new MaskLayer(points, j, i);
        maskLayer.setPolygonMode();
        maskLayer.prepare();
        layers.add(maskLayer);
        points = new ArrayList();
        IntArrayFactory.addPointPair(points, pointAt(201, 1530), this, 849, 882);
        points.add(pointAt(1497, 1530));
        points.add(pointAt(849, 2178));
        maskLayer = new MaskLayer(points, j, i);
        maskLayer.setPolygonMode();
        maskLayer.prepare();
        layers.add(maskLayer);
        layer = createLayer("g5_n_4", "template/g5_n_4.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        // g5_n_5: the full canvas plus four copies of one eight-corner outline arranged 2 x 2,
        // each copy about 1388 to the right of or 1346 below its neighbour. For example, the first
        // corner (271,519) becomes (1659,519) in the top right copy and (271,1864) in the bottom
        // left.
        IntArrayFactory.addPointPair(points, pointAt(271, 519), this, 538, 294);
        IntArrayFactory.addPointPair(points, pointAt(834, 441), this, 1133, 294);
        IntArrayFactory.addPointPair(points, pointAt(1400, 519), this, 1400, 919);
        points.add(pointAt(834, 1420));
        points.add(pointAt(271, 919));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1659, 519), this, 1926, 294);
        IntArrayFactory.addPointPair(points, pointAt(2225, 441), this, 2521, 294);
        IntArrayFactory.addPointPair(points, pointAt(2788, 519), this, 2788, 919);
        points.add(pointAt(2222, 1420));
        points.add(pointAt(1659, 919));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(271, 1864), this, 538, 1640);
        IntArrayFactory.addPointPair(points, pointAt(834, 1788), this, 1133, 1640);
        IntArrayFactory.addPointPair(points, pointAt(1400, 1864), this, 1400, 2265);
        points.add(pointAt(834, 2766));
        points.add(pointAt(271, 2265));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1659, 1864), this, 1926, 1640);
        IntArrayFactory.addPointPair(points, pointAt(2225, 1788), this, 2521, 1640);
        IntArrayFactory.addPointPair(points, pointAt(2788, 1864), this, 2788, 2265);
        points.add(pointAt(2222, 2766));
        points.add(pointAt(1659, 2265));
        LayerUtils.addLayer(points, j, i, layers);
        layer = createLayer("g5_n_5", "template/g5_n_5.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_1: a full-width 1020 band on top and two rows of 1530 x 1020 halves below it.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(0, 1020));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 1020), this, 1530, 1020);
        points.add(pointAt(1530, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1530, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(1530, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 2040), this, 1530, 2040);
        points.add(pointAt(1530, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1530, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1530, 3060));
        LayerUtils.addLayer(points, j, i, layers);
        layer = createLayer("g5_1", "template/g5_1.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_2: a 1224-wide left column cut at y 1530, beside a 1836-wide right column of three
        // 1020 bands.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 1224, 0);
        points.add(pointAt(1224, 1530));
        points.add(pointAt(0, 1530));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 1530), this, 1224, 1530);
        points.add(pointAt(1224, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1224, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(1224, 1020));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1224, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(1224, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1224, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1224, 3060));
        LayerUtils.addLayer(points, j, i, layers);
        layer = createLayer("g5_2", "template/g5_2.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_10: a full-height 1020 column on the left and two more 1020 columns, each cut at y
        // 1530.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 1020, 0);
        points.add(pointAt(1020, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1020, 0), this, 2040, 0);
        points.add(pointAt(2040, 1530));
        points.add(pointAt(1020, 1530));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1020, 1530), this, 2040, 1530);
        points.add(pointAt(2040, 3060));
        points.add(pointAt(1020, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(2040, 0), this, 3060, 0);
        points.add(pointAt(3060, 1530));
        points.add(pointAt(2040, 1530));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(2040, 1530), this, 3060, 1530);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(2040, 3060));
        LayerUtils.addLayer(points, j, i, layers);
        layer = createLayer("g5_10", "template/g5_10.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_16: two rows of 1530 x 1020 halves and a full-width 1020 band at the bottom.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 1530, 0);
        points.add(pointAt(1530, 1020));
        points.add(pointAt(0, 1020));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1530, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(1530, 1020));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 1020), this, 1530, 1020);
        points.add(pointAt(1530, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1530, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(1530, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(0, 3060));
        LayerUtils.addLayer(points, j, i, layers);
        layer = createLayer("g5_16", "template/g5_16.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_5: a 2040 square and a 1020 x 2040 cell on top, with three 1020 squares below.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 2040, 0);
        points.add(pointAt(2040, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(2040, 0), this, 3060, 0);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(2040, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 2040), this, 1020, 2040);
        points.add(pointAt(1020, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1020, 2040), this, 2040, 2040);
        points.add(pointAt(2040, 3060));
        points.add(pointAt(1020, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(2040, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(2040, 3060));
        LayerUtils.addLayer(points, j, i, layers);
        layer = createLayer("g5_5", "template/g5_5.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_6: a 2040-wide full-height cell beside a right column of four 765 bands.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 2040, 0);
        points.add(pointAt(2040, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(2040, 0), this, 3060, 0);
        points.add(pointAt(3060, 765));
        points.add(pointAt(2040, 765));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(2040, 765), this, 3060, 765);
        points.add(pointAt(3060, 1530));
        points.add(pointAt(2040, 1530));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(2040, 1530), this, 3060, 1530);
        points.add(pointAt(3060, 2295));
        points.add(pointAt(2040, 2295));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(2040, 2295), this, 3060, 2295);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(2040, 3060));
        LayerUtils.addLayer(points, j, i, layers);
        layer = createLayer("g5_6", "template/g5_6.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_3: a 1020 square beside a 2040 cell, a full-width band, then a 2040 cell beside a
        // 1020 square.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 1020, 0);
        points.add(pointAt(1020, 1020));
        points.add(pointAt(0, 1020));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1020, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(1020, 1020));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 2040), this, 2040, 2040);
        points.add(pointAt(2040, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(2040, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(2040, 3060));
        LayerUtils.addLayer(points, j, i, layers);
        layer = createLayer("g5_3", "template/g5_3.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_7: a 2040 square at the top left with two 1020 squares to its right, and below them a
        // 1020 square beside a 2040 x 1020 cell.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 2040, 0);
        points.add(pointAt(2040, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(2040, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(2040, 1020));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(2040, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(2040, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 2040), this, 1020, 2040);
        points.add(pointAt(1020, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1020, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1020, 3060));
        LayerUtils.addLayer(points, j, i, layers);
        layer = createLayer("g5_7", "template/g5_7.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_8: a full-width 1020 band, a 1020 square beside a 2040 cell, then a 2040 cell beside
        // a 1020 square.
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(0, 1020));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 1020), this, 1020, 1020);
        points.add(pointAt(1020, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1020, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 2040));
        points.add(pointAt(1020, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 2040), this, 2040, 2040);
        points.add(pointAt(2040, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(2040, 2040), this, 3060, 2040);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(2040, 3060));
        LayerUtils.addLayer(points, j, i, layers);
        layer = createLayer("g5_8", "template/g5_8.png", layers, k, j);
        layers = LayerUtils.addTemplateAndReset(templates, layer);
        points = new ArrayList();
        // g5_15: on the left a 1020 x 2040 cell over a 1020 square, two 1020 squares along the
        // top, and a 2040 square filling the lower right from (1020,1020).
        IntArrayFactory.addPointPair(points, pointAt(0, 0), this, 1020, 0);
        points.add(pointAt(1020, 2040));
        points.add(pointAt(0, 2040));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(0, 2040), this, 1020, 2040);
        points.add(pointAt(1020, 3060));
        points.add(pointAt(0, 3060));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1020, 0), this, 2040, 0);
        points.add(pointAt(2040, 1020));
        points.add(pointAt(1020, 1020));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(2040, 0), this, 3060, 0);
        points.add(pointAt(3060, 1020));
        points.add(pointAt(2040, 1020));
        points = IntArrayFactory.addLayerAndReset(points, j, i, layers);
        IntArrayFactory.addPointPair(points, pointAt(1020, 1020), this, 3060, 1020);
        points.add(pointAt(3060, 3060));
        points.add(pointAt(1020, 3060));
        LayerUtils.addLayer(points, j, i, layers);
        // The last template goes straight into templates. addTemplateAndReset is only needed where its
        // returned list seeds the next template.
        templates.add(createLayer("g5_15", "template/g5_15.png", layers, k, j));
        // buildLayouts does not read this constant.
        return 16;
    }
}
