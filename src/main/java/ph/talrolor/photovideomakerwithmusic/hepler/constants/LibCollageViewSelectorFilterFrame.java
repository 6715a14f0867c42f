/*
 * A filter picker for the frame editor. The constructor inflates a layout holding a horizontal
 * list and a preview image. The inline adapter turns each list position into a thumbnail cell, and
 * clicking a cell runs ThumbnailClickListener with that position. Tapping the preview runs
 * ConfirmClickListener to commit the result. The two views sit in static fields, so they point at
 * whichever instance was constructed last. filterNames and thumbnailResIds are parallel arrays
 * indexed by list position, and setSrcBitmap derives a 130px square from a source image.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.devsmart.android.ui.HorizontalListView;

import java.util.LinkedList;

import ph.talrolor.photovideomakerwithmusic.R;

public class LibCollageViewSelectorFilterFrame extends FrameLayout{

    /**
     * getCount follows thumbnailResIds while getView also indexes filterNames, so both arrays must
     * stay the same length (59 each) or a cell past the shorter one throws.
     */
    public BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return thumbnailResIds.length;
        }

        @Override
        public Object getItem(int position) {
            // No item objects are exposed; the position alone identifies a filter, and getItemId
            // echoes it.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on every call and convertView is ignored, so no recycled
            // cell carries an old image or listener.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_thumbnail, null);
            ImageView imageView = view.findViewById(R.id.thumbnail);
            TextView textView = view.findViewById(R.id.tvFilterName);
            textView.setText(filterNames[position]);
            imageView.setImageResource(thumbnailResIds[position]);

            // Each cell gets its own listener holding its position, which ThumbnailClickListener
            // uses as the index into the frame's filter type list.
            view.setOnClickListener(new ThumbnailClickListener(position));

            return view;
        }

    };


    /**
     * Static, so constructing a second instance repoints these at that instance's views.
     */
    public static HorizontalListView filterListView;
    public static ImageView previewImage;

    /**
     * Starts empty; addFilter fills its paired name and type lists.
     */
    public FilterGroup filters = new FilterGroup();

    /**
     * Field initializers, including adapter and filterNames, run after super() and before this
     * body, so the adapter already has its data when it is attached here.
     */
    public LibCollageViewSelectorFilterFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_filter_slector, this, true);
        filterListView = findViewById(R.id.filterListView);
        previewImage = findViewById(R.id.previewImage);
        filterListView.setAdapter(adapter);
        // Tapping the preview commits the filtered bitmap through ConfirmClickListener.
        previewImage.setOnClickListener(new ConfirmClickListener());
    }

    /**
     * Display names by list position. Several entries repeat "Blend", so a name alone does not
     * identify a filter.
     */
    public String[] filterNames = {
            "Normal",               "1977",             "Amaro",            "Brannan",          "Earlybird",        "Hefe",             "Hudson",           "Inkwell",
            "Lomo",                 "LordKelvin",       "Nashville",        "Rise",             "Sierra",           "sutro",            "Toaster",          "Valencia",
            "Walden",               "Xproll",           "Contrast",         "Invert",           "Pixelation",       "Hue",              "Gamma",            "Sepia",
            "Grayscale",            "Sharpness",        "SobelEdgeDetection", "Emboss",         "Posterize",        "GroupedFilters",   "Saturation",       "Exposure",
            "HighlightShadow",      "Monochrome",       "Vignette",         "ToneCurve",        "Blend",            "Blend",            "Blend",            "Blend",
            "Blend",                "Blend",            "Blend",            "Blend",            "Blend",            "Blend",            "Blend",            "Blend",
            "Blend",                "Blend",            "Blend",            "Blend",            "Blend",            "Blend",            "Blend",            "Blend",
            "Blend",                "Blend",            "Lookup"
    };

    // Drawable resource ids of the thumbnails, one per entry of filterNames
    public static final Integer[] thumbnailResIds = { 2131231148, 2131231139, 2131231140, 2131231141,
            2131231142, 2131231143, 2131231144, 2131231145,
            2131231146, 2131231147, 2131231148, 2131231149,
            2131231150, 2131231151, 2131231152, 2131231153,
            2131231154, 2131231155, 2131230947, 2131230916,
            2131231332, 2131231106, 2131231070, 2131231364,
            2131231075, 2131231372, 2131231378, 2131230998,
            2131231333, 2131231068, 2131231344, 2131231000,
            2131231102, 2131231262, 2131231418, 2131231405,
            2131230956, 2131230914, 2131230915, 2131230950,
            2131230958, 2131230999, 2131231097, 2131231202,
            2131230840, 2131230959, 2131231301, 2131231331,
            2131231345, 2131230843, 2131230913, 2131231105,
            2131231343, 2131231215, 2131231203, 2131231380,
            2131231391, 2131230888, 2131231214,
    };

    /**
     * Constant order does not follow filterNames (NORMAL then CONTRAST here, Normal then 1977
     * there), so a list position is not an ordinal of this enum.
     */
    public enum FilterType {
        NORMAL,
        CONTRAST,
        GRAYSCALE,
        SHARPEN,
        SEPIA,
        SOBEL_EDGE_DETECTION,
        FILTER_GROUP,
        EMBOSS,
        POSTERIZE,
        GAMMA,
        BRIGHTNESS,
        INVERT,
        HUE,
        PIXELATION,
        SATURATION,
        EXPOSURE,
        HIGHLIGHT_SHADOW,
        MONOCHROME,
        OPACITY,
        RGB,
        WHITE_BALANCE,
        VIGNETTE,
        TONE_CURVE,
        BLEND_COLOR_BURN,
        BLEND_COLOR_DODGE,
        BLEND_DARKEN,
        BLEND_DIFFERENCE,
        BLEND_DISSOLVE,
        BLEND_EXCLUSION,
        BLEND_SOURCE_OVER,
        BLEND_HARD_LIGHT,
        BLEND_LIGHTEN,
        BLEND_ADD,
        BLEND_DIVIDE,
        BLEND_MULTIPLY,
        BLEND_OVERLAY,
        BLEND_SCREEN,
        BLEND_ALPHA,
        BLEND_COLOR,
        BLEND_HUE,
        BLEND_SATURATION,
        BLEND_LUMINOSITY,
        BLEND_LINEAR_BURN,
        BLEND_SOFT_LIGHT,
        BLEND_SUBTRACT,
        BLEND_CHROMA_KEY,
        BLEND_NORMAL,
        LOOKUP_AMATORKA,
        I_1977,
        I_AMARO,
        I_BRANNAN,
        I_EARLYBIRD,
        I_HEFE,
        I_HUDSON,
        I_INKWELL,
        I_LOMO,
        I_LORDKELVIN,
        I_NASHVILLE,
        I_RISE,
        I_SIERRA,
        I_SUTRO,
        I_TOASTER,
        I_VALENCIA,
        I_WALDEN,
        I_XPROII,
    }

    /**
     * Holds names and types in two parallel raw lists. addFilter appends to both, so a name and
     * its type share an index; editing either list directly breaks that pairing.
     */
    public static final class FilterGroup {
        public LinkedList names = new LinkedList();
        public LinkedList types = new LinkedList();

        public final void addFilter(String name, FilterType filter) {
            names.add(name);
            types.add(filter);
        }
    }

    // Scales the bitmap so its short side is 130px and crops a centered 130x130 square
    public void setSrcBitmap(Bitmap srcBitmap) {
        if (srcBitmap == null) return;
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        // Only bitmaps larger than 130px on both sides are processed; anything else returns with
        // no work done.
        if (width > 130 && height > 130) {
            int size = 130;
            int longSide = Math.max(width, height);
            int shortSide = Math.min(width, height);
            // The long side is scaled by the same factor as the short side, using integer
            // division: 400x300 gives 400*130/300 = 173, so w=173 and h=130.
            longSide = longSide * size / shortSide;
            int w, h;
            // A square image takes the else branch and becomes exactly 130x130.
            if (width > height) {
                w = longSide;
                h = size;
            } else {
                w = size;
                h = longSide;
            }
            try {
                Bitmap bitmap = Bitmap.createScaledBitmap(srcBitmap, w, h, true);
                // The crop offsets center the square: for 173x130 the left edge is (173-130)/2 =
                // 21 and the top is 0.
                Bitmap.createBitmap(bitmap, (w - size) / 2, (h - size) / 2, size, size);
                // The scaled intermediate is recycled after cropping, and any exception from
                // scaling or cropping is swallowed by the empty catch.
                bitmap.recycle();
            } catch (Exception ex) {
            }
        }
    }

}
