/*
 * Builds a horizontal strip of filter thumbnails for the collage screen and applies the tapped
 * filter to the picture currently selected in CollageActivity's shared template view. A tap takes
 * the row position and looks up a filter type at that index. It renders the template view's source
 * bitmap through GPUImage and caches the result in bitmapPairs, keyed by the source. The done
 * button then writes the filtered bitmap back into CollageActivity.bitmapList and resets the
 * source to the selected bitmap. Both handlers read CollageActivity's static templateView, so it
 * is expected to be set before this view is used.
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

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * A FrameLayout built from XML (the constructor takes an AttributeSet) that hosts the filter list
 * and a done button.
 */
public class LibCollageViewSelectorFilter extends FrameLayout {

    /**
     * Static, so each new instance overwrites it in its constructor, and other code can reach the
     * latest instance's done button without holding a reference to this view.
     */
    public static  ImageView doneButton;
    public static HorizontalListView filterListView;
    /**
     * Image resources shown as thumbnails, indexed by adapter position; the length of this array
     * is the item count the list reports.
     */
    public static final Integer [] filterThumbnails = {2131231148, 2131231139, 2131231140, 2131231141, 2131231142, 2131231143, 2131231144,
            2131231145, 2131231146, 2131231147, 2131231148, 2131231149, 2131231150, 2131231151, 2131231152, 2131231153,
            2131231154, 2131231155, 2131230947, 2131230916, 2131231332, 2131231106,
            2131231070, 2131231364, 2131231075, 2131231372, 2131231378, 2131230998,
            2131231333, 2131231068, 2131231344, 2131231000, 2131231102, 2131231262, 2131231418, 2131231405, 2131230956, 2131230914, 2131230915,
            2131230950, 2131230958, 2131230999, 2131231097, 2131231202, 2131230840, 2131230959, 2131231301,
            2131231331, 2131231345, 2131230843, 2131230913, 2131231105, 2131231343, 2131231215, 2131231203, 2131231380, 2131231391, 2131230888,
            2131231214};

    /**
     * Captions, read in getView at the same position as filterThumbnails.
     */
    public String[] filterNames=new String[]{"Normal","1977","Amaro","Brannan", "Earlybird","Hefe","Hudson","Inkwell","Lomo", "LordKelvin","Nashville","Rise","Sierra","sutro", "Toaster","Valencia","Walden","Xproll","Contrast",
        "Invert", "Pixelation", "Hue", "Gamma","Sepia", "Grayscale","Sharpness", "SobelEdgeDetection", "Emboss","Posterize","GroupedFilters","Saturation","Exposure","HighlightShadow", "Monochrome", "Vignette",
        "ToneCurve", "Blend","Blend","Blend", "Blend","Blend","Blend","Blend", "Blend","Blend","Blend","Blend",
        "Blend","Blend","Blend","Blend", "Blend","Blend","Blend", "Blend","Blend","Blend","Blend",
        "Lookup"};

    public FilterList filterList = new FilterList();
    public BaseAdapter adapter = new BaseAdapter() {
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row with no parent and does not reuse convertView, so a
            // row never keeps the image or click listener of an earlier position.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(2131492956, null);
            ImageView iv = (ImageView) inflate.findViewById(2131296715);
            ((TextView) inflate.findViewById(2131296605)).setText(filterNames[position]);
            Integer num = filterThumbnails[position];
            iv.setImageResource(num);
            // The listener captures this row's position, so the filter index is fixed when the row
            // is built.
            inflate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Both the source bitmap and a selected picture view are needed; if either
                        // is missing, the tap does nothing.
                        if (CollageActivity.templateView.sourceBitmap != null && CollageActivity.templateView.selectedView != null) {
                            CollageActivity.templateView.selectedView.setImageBitmapWithStatKeep(null);
                            // Frees the filtered bitmap left by an earlier tap on the same source
                            // before its map entry is dropped, because after the remove it could
                            // no longer be reached. This keeps at most one filtered copy per
                            // source.
                            if (CollageActivity.templateView.bitmapPairs.get(CollageActivity.templateView.sourceBitmap) != null && !CollageActivity.templateView.bitmapPairs.get(CollageActivity.templateView.sourceBitmap).isRecycled()) {
                                CollageActivity.templateView.bitmapPairs.get(CollageActivity.templateView.sourceBitmap).recycle();
                            }
                            CollageActivity.templateView.bitmapPairs.remove(CollageActivity.templateView.sourceBitmap);
                            // position selects the entry at the same index in
                            // filterRegistry.filters, so that list must follow the order of
                            // filterNames.
                            CollageActivity.templateView.currentFilter = CollageActivity.templateView.createFilter(CollageActivity.templateView.getContext(), (TemplateView.FilterType) CollageActivity.templateView.filterRegistry.filters.get(position));
                            // A new GPUImage is created on each tap and renders off-screen with
                            // the chosen filter.
                            GPUImage filterRenderer = new GPUImage(CollageActivity.templateView.getContext());
                            filterRenderer.setFilter(CollageActivity.templateView.currentFilter);
                            CollageActivity.templateView.processedBitmap = null;
                            // The filter is always applied to the unfiltered sourceBitmap, not to
                            // processedBitmap, so choosing a second filter replaces the first
                            // instead of stacking on it.
                            CollageActivity.templateView.processedBitmap = filterRenderer.getBitmapWithFilterApplied(CollageActivity.templateView.sourceBitmap);
                            // Caches the result under its source so the next tap can recycle it.
                            CollageActivity.templateView.bitmapPairs.put(CollageActivity.templateView.sourceBitmap, CollageActivity.templateView.processedBitmap);
                            CollageActivity.templateView.setPictureImageBitmapNoReset(CollageActivity.templateView.processedBitmap);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            return inflate;
        }

        // Ids are simply positions, and getItem returns null, so callers must work from the
        // position rather than the item.
        public long getItemId(int position) {
            return (long) position;
        }

        public Object getItem(int position) {
            return null;
        }

        // The item count comes from the thumbnail array.
        public int getCount() {
            return filterThumbnails.length;
        }
    };

    /**
     * Inflates its layout into itself (attachToRoot is true) before the findViewById calls, which
     * would otherwise find nothing.
     */
    public LibCollageViewSelectorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131492918, this, true);
        filterListView = (HorizontalListView) findViewById(2131296696);
        doneButton = (ImageView) findViewById(2131296783);
        filterListView.setAdapter(this.adapter);
        doneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the bottom toolbar, then detaches and clears the active selector panel
                // so that a later selector starts fresh.
                CollageActivity.bottomToolbar.setVisibility(View.VISIBLE);

                if (CollageActivity.templateView.activeSelector != null) {
                    CollageActivity.templateView.activeSelector.releaseFilterView();
                    ((CollageActivity) CollageActivity.templateView.filterChangeListener).removePanelLayout(CollageActivity.templateView.activeSelector);
                    CollageActivity.templateView.activeSelector = null;
                }
                // Replace the selected bitmap in the collage list with its filtered version
                for (int x = 0; x < CollageActivity.bitmapList.size(); x++) {
                    // Matches by reference, not by equals, so only slots holding the very object
                    // returned by getSelBitmap are replaced. For example, if slot 2 holds it,
                    // bitmapList slot 2 becomes processedBitmap.
                    if (CollageActivity.bitmapList.get(x) == CollageActivity.templateView.getSelBitmap()) {
                        CollageActivity.bitmapList.set(x, CollageActivity.templateView.processedBitmap);
                    }
                }
                // Re-reads the selected bitmap so that the next filter tap renders from it.
                CollageActivity.templateView.sourceBitmap = CollageActivity.templateView.getSelBitmap();
            }
        });
    }

    /**
     * Null input is ignored, and bitmaps with either side at 130 or less are left alone.
     */
    public void setSrcBitmap(Bitmap bmp) {
        if (bmp != null) {
            int srcW = bmp.getWidth();
            int srcH = bmp.getHeight();
            if (srcW > 130 && srcH > 130) {
                int newSize = 130;
                int scaleW = srcW;
                int scaleH = srcH;
                int newScaleSize = 130;
                int orgsize = srcW;
                // orgsize ends up as the shorter side. For a 400x200 bitmap it is 200, giving
                // scaleW = 130*400/200 = 260 and scaleH = 130.
                if (srcW > srcH) {
                    orgsize = srcH;
                }
                // Scale so the shorter side is 130, then crop the centred 130x130 square (the crop is not kept)
                scaleW = (newScaleSize * scaleW) / orgsize;
                scaleH = (newScaleSize * scaleH) / orgsize;
                try {
                    Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, scaleW, scaleH, true);
                    // For that 260x130 example the square starts at x = (260-130)/2 = 65, y = 0.
                    // Integer division rounds odd margins down: a 301x200 source scales to 195x130
                    // and crops from x = 32.
                    Bitmap.createBitmap(scaledBmp, (scaleW - newSize) / 2, (scaleH - newSize) / 2, newSize, newSize);
                    // Only the intermediate scaled bitmap is recycled; the input bmp is left to
                    // the caller.
                    scaledBmp.recycle();
                } catch (Exception e) {
                }
            }
        }
    }
    /**
     * Filter kinds declared in this class; the click handler casts to TemplateView.FilterType
     * instead.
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
        I_XPROII;

        private FilterType() {
        }
    }

    /**
     * Keeps names and types in two LinkedLists that stay index-aligned, because addFilter appends
     * to both together.
     */
    public static final class FilterList {
        public LinkedList names;

        public LinkedList types;

        public FilterList() {
            this.names = new LinkedList();
            this.types = new LinkedList();
        }

        /**
         * No check is made, so duplicate names or types are simply appended.
         */
        public final void addFilter(String filterName, FilterType type) {
            this.names.add(filterName);
            this.types.add(type);
        }
    }
}
