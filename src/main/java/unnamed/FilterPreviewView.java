/*
 * Builds a preview panel for one bitmap. The constructor inflates the panel layout into itself,
 * finds the filter frame, hands it the bitmap and fills its filter registry, then finds the clear
 * button and attaches a click listener. The bitmap and the frame sit in public fields that these
 * setup steps share, so sourceBitmap must be set before the frame is configured, and the layout
 * must be inflated before any findViewById. clearFilter detaches the frame and, when one was
 * attached, also nulls the static filterListView on LibCollageViewSelectorFilterFrame, which is
 * shared by the whole class rather than held by one frame.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import ph.talrolor.photovideomakerwithmusic.R;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.LibCollageViewSelectorFilterFrame;

public final class FilterPreviewView extends RelativeLayout {
    /**
     * Bitmap passed to the constructor and handed to the filter frame as its source; the view
     * keeps the reference.
     */
    public Bitmap sourceBitmap;

    /**
     * Set from the layout by setUpHorizontalFilterBar and reset to null by clearFilter; callers
     * reach the filter registry through it.
     */
    public LibCollageViewSelectorFilterFrame filterFrame;

    //清除
    public View clearButton;

    /**
     * The steps run in a fixed order. Inflating with attachToRoot true adds the layout's views as
     * children of this view, and that is what lets the later findViewById calls succeed; moving
     * any lookup above the inflate call would make it return null.
     */
    public FilterPreviewView(Context context, Bitmap bitmap) {
        super(context);

        // Assigned before setUpHorizontalFilterBar, which passes this field to the frame; moving
        // it later would hand the frame null.
        sourceBitmap = bitmap;

        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.library_collage_view_filter_preview, this, true);

        // On a new view filterFrame is still null, so this call only assigns null and leaves the
        // static filterListView untouched.
        clearFilter();
        setUpHorizontalFilterBar();

        // Looked up after inflation; a layout without preview_clear_button would make the next
        // line throw a NullPointerException.
        clearButton = findViewById(R.id.preview_clear_button);
        clearButton.setOnClickListener(new ClearClickListener());
    }

    /**
     * Drops this view's frame reference. The static filterListView belongs to the class rather
     * than to one frame, so it is cleared only when this view had a frame attached.
     */
    public final void clearFilter() {
        if (filterFrame != null) {
            if (LibCollageViewSelectorFilterFrame.filterListView != null) {
                LibCollageViewSelectorFilterFrame.filterListView = null;
            }
        }
        // Runs whether or not a frame was attached, so a second call to clearFilter changes
        // nothing.
        filterFrame = null;
    }

    private void setUpHorizontalFilterBar() {
        // Requires the inflated layout to contain a view with id filter; that view must be a
        // LibCollageViewSelectorFilterFrame, or the implicit cast on assignment throws.
        filterFrame = findViewById(R.id.filter);
        filterFrame.setSrcBitmap(sourceBitmap);

        // Each call pairs a label string with a FilterType constant in the frame's filters
        // registry, and the calls register in the order written, starting with NORMAL.
        filterFrame.filters.addFilter("normal", LibCollageViewSelectorFilterFrame.FilterType.NORMAL);
        filterFrame.filters.addFilter("1977", LibCollageViewSelectorFilterFrame.FilterType.I_1977);
        filterFrame.filters.addFilter("Amaro", LibCollageViewSelectorFilterFrame.FilterType.I_AMARO);
        filterFrame.filters.addFilter("Brannan", LibCollageViewSelectorFilterFrame.FilterType.I_BRANNAN);
        filterFrame.filters.addFilter("Earlybird", LibCollageViewSelectorFilterFrame.FilterType.I_EARLYBIRD);
        filterFrame.filters.addFilter("Hefe", LibCollageViewSelectorFilterFrame.FilterType.I_HEFE);
        filterFrame.filters.addFilter("Hudson", LibCollageViewSelectorFilterFrame.FilterType.I_HUDSON);
        filterFrame.filters.addFilter("Inkwell", LibCollageViewSelectorFilterFrame.FilterType.I_INKWELL);
        filterFrame.filters.addFilter("Lomo", LibCollageViewSelectorFilterFrame.FilterType.I_LOMO);
        filterFrame.filters.addFilter("LordKelvin", LibCollageViewSelectorFilterFrame.FilterType.I_LORDKELVIN);
        filterFrame.filters.addFilter("Nashville", LibCollageViewSelectorFilterFrame.FilterType.I_NASHVILLE);
        filterFrame.filters.addFilter("Rise", LibCollageViewSelectorFilterFrame.FilterType.I_RISE);
        filterFrame.filters.addFilter("Sierra", LibCollageViewSelectorFilterFrame.FilterType.I_SIERRA);
        filterFrame.filters.addFilter("sutro", LibCollageViewSelectorFilterFrame.FilterType.I_SUTRO);
        filterFrame.filters.addFilter("Toaster", LibCollageViewSelectorFilterFrame.FilterType.I_TOASTER);
        filterFrame.filters.addFilter("Valencia", LibCollageViewSelectorFilterFrame.FilterType.I_VALENCIA);
        filterFrame.filters.addFilter("Walden", LibCollageViewSelectorFilterFrame.FilterType.I_WALDEN);
        filterFrame.filters.addFilter("Xproll", LibCollageViewSelectorFilterFrame.FilterType.I_XPROII);
        // From here on the constants no longer carry the I_ prefix used by the preceding block.
        filterFrame.filters.addFilter("Contrast", LibCollageViewSelectorFilterFrame.FilterType.CONTRAST);
        filterFrame.filters.addFilter("Invert", LibCollageViewSelectorFilterFrame.FilterType.INVERT);
        filterFrame.filters.addFilter("Pixelation", LibCollageViewSelectorFilterFrame.FilterType.PIXELATION);
        filterFrame.filters.addFilter("Hue", LibCollageViewSelectorFilterFrame.FilterType.HUE);
        filterFrame.filters.addFilter("Gamma", LibCollageViewSelectorFilterFrame.FilterType.GAMMA);
        filterFrame.filters.addFilter("Sepia", LibCollageViewSelectorFilterFrame.FilterType.SEPIA);
        filterFrame.filters.addFilter("Grayscale", LibCollageViewSelectorFilterFrame.FilterType.GRAYSCALE);
        filterFrame.filters.addFilter("Sharpness", LibCollageViewSelectorFilterFrame.FilterType.SHARPEN);
        filterFrame.filters.addFilter("Sobel Edge Detection", LibCollageViewSelectorFilterFrame.FilterType.SOBEL_EDGE_DETECTION);
        filterFrame.filters.addFilter("Emboss", LibCollageViewSelectorFilterFrame.FilterType.EMBOSS);
        filterFrame.filters.addFilter("Posterize", LibCollageViewSelectorFilterFrame.FilterType.POSTERIZE);
        filterFrame.filters.addFilter("GroupedFilters", LibCollageViewSelectorFilterFrame.FilterType.FILTER_GROUP);
        filterFrame.filters.addFilter("Saturation", LibCollageViewSelectorFilterFrame.FilterType.SATURATION);
        filterFrame.filters.addFilter("Exposure", LibCollageViewSelectorFilterFrame.FilterType.EXPOSURE);
        filterFrame.filters.addFilter("HighlightShadow", LibCollageViewSelectorFilterFrame.FilterType.HIGHLIGHT_SHADOW);
        filterFrame.filters.addFilter("Monochrome", LibCollageViewSelectorFilterFrame.FilterType.MONOCHROME);
        filterFrame.filters.addFilter("Vignette", LibCollageViewSelectorFilterFrame.FilterType.VIGNETTE);
        filterFrame.filters.addFilter("ToneCurve", LibCollageViewSelectorFilterFrame.FilterType.TONE_CURVE);
        // Every label in this run has the form "Blend (Mode)" and is paired with the matching
        // BLEND_ constant.
        filterFrame.filters.addFilter("Blend (Difference)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_DIFFERENCE);
        filterFrame.filters.addFilter("Blend (Color Burn)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_COLOR_BURN);
        filterFrame.filters.addFilter("Blend (Color Dodge)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_COLOR_DODGE);
        filterFrame.filters.addFilter("Blend (Darken)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_DARKEN);
        filterFrame.filters.addFilter("Blend (Dissolve)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_DISSOLVE);
        filterFrame.filters.addFilter("Blend (Exclusion)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_EXCLUSION);
        filterFrame.filters.addFilter("Blend (Hard Light)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_HARD_LIGHT);
        filterFrame.filters.addFilter("Blend (Lighten)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_LIGHTEN);
        filterFrame.filters.addFilter("Blend (Add)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_ADD);
        filterFrame.filters.addFilter("Blend (Divide)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_DIVIDE);
        filterFrame.filters.addFilter("Blend (Multiply)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_MULTIPLY);
        filterFrame.filters.addFilter("Blend (Overlay)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_OVERLAY);
        filterFrame.filters.addFilter("Blend (Screen)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_SCREEN);
        filterFrame.filters.addFilter("Blend (Alpha)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_ALPHA);
        filterFrame.filters.addFilter("Blend (Color)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_COLOR);
        filterFrame.filters.addFilter("Blend (Hue)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_HUE);
        filterFrame.filters.addFilter("Blend (Saturation)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_SATURATION);
        filterFrame.filters.addFilter("Blend (Luminosity)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_LUMINOSITY);
        filterFrame.filters.addFilter("Blend (Linear Burn)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_LINEAR_BURN);
        filterFrame.filters.addFilter("Blend (Soft Light)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_SOFT_LIGHT);
        filterFrame.filters.addFilter("Blend (Subtract)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_SUBTRACT);
        filterFrame.filters.addFilter("Blend (Chroma Key)", LibCollageViewSelectorFilterFrame.FilterType.BLEND_CHROMA_KEY);
        // The last registration, and the only LOOKUP_ type in the list.
        filterFrame.filters.addFilter("Lookup (Amatorka)", LibCollageViewSelectorFilterFrame.FilterType.LOOKUP_AMATORKA);
    }

    public void setOnFilterBarViewListener(FilterBarListener listener) {
    }

    /**
     * Declares no methods; it serves only as the parameter type of setOnFilterBarViewListener.
     */
    public interface FilterBarListener {
    }

    public final class ClearClickListener implements OnClickListener {
        //清除按钮点击后的直接返回
        @Override
        public final void onClick(View v) {
        }
    }
}
