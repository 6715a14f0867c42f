/*
 * A filter picker for the free collage screen, built like the frame editor's picker. The
 * constructor creates an adapter that maps each list position to a thumbnail cell with a name and
 * a drawable. It then inflates a layout with a horizontal list and a preview image and attaches
 * the adapter. Clicking a cell runs FilterClickListener, which applies the filter at that position
 * to FreeCollageActivity's free view; the preview gets no click handler here. setSrcBitmap derives
 * a 130px centered square from a source bitmap.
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

import ph.talrolor.photovideomakerwithmusic.R;

public class LibCollageViewSelectorFilterFreeee extends FrameLayout {
    /**
     * Display names by list position, matched entry for entry with thumbnailResIds; both arrays
     * hold 59 entries.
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
     * Static fields of this class, separate from the frame picker's, and repointed by each new
     * instance.
     */
    public static HorizontalListView filterListView;
    public static ImageView previewImage;

    /**
     * Reuses the frame picker's name and type container, which starts empty.
     */
    LibCollageViewSelectorFilterFrame.FilterGroup filterGroup = new LibCollageViewSelectorFilterFrame.FilterGroup();
    public BaseAdapter adapter;

    public LibCollageViewSelectorFilterFreeee(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The adapter is built in the constructor body, after field initializers have filled
        // filterNames; it only has to exist by the time setAdapter runs below.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // getCount follows thumbnailResIds while getView also reads filterNames, so the
                // two arrays must stay equal in length.
                return thumbnailResIds.length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new cell is inflated on every call and convertView is ignored, so each cell's
                // listener matches its own position.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_thumbnail, null);
                ImageView imageView = view.findViewById(R.id.thumbnail);
                TextView textView = view.findViewById(R.id.tvFilterName);
                textView.setText(filterNames[position]);
                imageView.setImageResource(thumbnailResIds[position]);

                // The position goes straight to FreeCollageActivity's setFilter as the filter
                // index.
                view.setOnClickListener(new FilterClickListener(position));
                return view;
            }

        };

        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_filter_freee, this, true);
        filterListView = findViewById(R.id.filterListView);
        previewImage = findViewById(R.id.previewImage);
        filterListView.setAdapter(adapter);

    }


    // Scales the bitmap so its short side is 130px and crops a centered 130x130 square
    public void setSrcBitmap(Bitmap srcBitmap) {
        if (srcBitmap == null) return;
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        // Bitmaps of 130px or less on either side skip all the work.
        if (width > 130 && height > 130) {
            int size = 130;
            int longSide = Math.max(width, height);
            int shortSide = Math.min(width, height);
            // Integer division: a 300x500 bitmap gives 500*130/300 = 216, so w=130 and h=216.
            longSide = longSide * size / shortSide;
            int w, h;
            if (width > height) {
                w = longSide;
                h = size;
            } else {
                w = size;
                h = longSide;
            }
            try {
                Bitmap bitmap = Bitmap.createScaledBitmap(srcBitmap, w, h, true);
                // Centered crop: for 130x216 the top offset is (216-130)/2 = 43 and the left is 0.
                // Any failure in scaling or cropping is swallowed by the empty catch.
                Bitmap.createBitmap(bitmap, (w - size) / 2, (h - size) / 2, size, size);
                bitmap.recycle();
            } catch (Exception ex) {
            }
        }
    }


}
