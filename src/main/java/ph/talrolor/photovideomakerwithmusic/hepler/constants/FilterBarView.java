/*
 * Builds a filter bar around one bitmap. It inflates a layout into itself, looks up the selector
 * view in that layout, gives the selector the bitmap and registers a fixed run of filter entries
 * on the selector's filterList, each pairing a text label with a FilterType. It then finds a
 * clickable view and attaches a ButtonClickListener to it. releaseFilterView drops the bar's
 * selector reference, and while one is held it also clears the static filterListView that every
 * selector shares, so calling it before the lookup only clears the field.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.LibCollageViewSelectorFilter.FilterType;

/**
 * Each instance wraps exactly one bitmap and one selector, both set up entirely in the
 * constructor.
 */
public final class FilterBarView extends RelativeLayout {
    /**
     * Found by id after all filter entries are registered; its click handler is a
     * ButtonClickListener created for this bar.
     */
    public View actionButton;
    /**
     * Source image kept by the bar and handed to the selector as its source bitmap.
     */
    public Bitmap bitmap;
    /**
     * Non-null from construction until releaseFilterView; the static filterListView is cleared
     * only while this field is non-null.
     */
    public LibCollageViewSelectorFilter filterView;
    public FilterBarView(Context context, Bitmap bitmap) {
        super(context);
        // Stored before inflation because the selector reads it from this field further down.
        this.bitmap = bitmap;
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(2131492920, this, true);
        // filterView is still null here, so this call only nulls the field and leaves the static
        // filterListView untouched.
        releaseFilterView();
        // Inflating with attachToRoot true put the layout under this view, so this lookup must
        // follow it; if the id is missing, findViewById returns null and the next line throws a
        // NullPointerException. The cast requires that view to be a LibCollageViewSelectorFilter.
        this.filterView = (LibCollageViewSelectorFilter) findViewById(2131297273);
        this.filterView.setSrcBitmap(this.bitmap);
        // Local alias for the same selector; every addFilter call below goes through its
        // filterList.
        LibCollageViewSelectorFilter libCollageViewSelectorFilter = this.filterView;
        // One entry per call, in this sequence. Label and type are passed separately, so a label
        // need not match its constant's name, as with "sutro" for I_SUTRO.
        libCollageViewSelectorFilter.filterList.addFilter("normal", FilterType.NORMAL);
        libCollageViewSelectorFilter.filterList.addFilter("1977", FilterType.I_1977);
        libCollageViewSelectorFilter.filterList.addFilter("Amaro", FilterType.I_AMARO);
        libCollageViewSelectorFilter.filterList.addFilter("Brannan", FilterType.I_BRANNAN);
        libCollageViewSelectorFilter.filterList.addFilter("Earlybird", FilterType.I_EARLYBIRD);
        libCollageViewSelectorFilter.filterList.addFilter("Hefe", FilterType.I_HEFE);
        libCollageViewSelectorFilter.filterList.addFilter("Hudson", FilterType.I_HUDSON);
        libCollageViewSelectorFilter.filterList.addFilter("Inkwell", FilterType.I_INKWELL);
        libCollageViewSelectorFilter.filterList.addFilter("Lomo", FilterType.I_LOMO);
        libCollageViewSelectorFilter.filterList.addFilter("LordKelvin", FilterType.I_LORDKELVIN);
        libCollageViewSelectorFilter.filterList.addFilter("Nashville", FilterType.I_NASHVILLE);
        libCollageViewSelectorFilter.filterList.addFilter("Rise", FilterType.I_RISE);
        libCollageViewSelectorFilter.filterList.addFilter("Sierra", FilterType.I_SIERRA);
        libCollageViewSelectorFilter.filterList.addFilter("sutro", FilterType.I_SUTRO);
        libCollageViewSelectorFilter.filterList.addFilter("Toaster", FilterType.I_TOASTER);
        libCollageViewSelectorFilter.filterList.addFilter("Valencia", FilterType.I_VALENCIA);
        libCollageViewSelectorFilter.filterList.addFilter("Walden", FilterType.I_WALDEN);
        libCollageViewSelectorFilter.filterList.addFilter("Xproll", FilterType.I_XPROII);
        libCollageViewSelectorFilter.filterList.addFilter("Contrast", FilterType.CONTRAST);
        libCollageViewSelectorFilter.filterList.addFilter("Invert", FilterType.INVERT);
        libCollageViewSelectorFilter.filterList.addFilter("Pixelation", FilterType.PIXELATION);
        libCollageViewSelectorFilter.filterList.addFilter("Hue", FilterType.HUE);
        libCollageViewSelectorFilter.filterList.addFilter("Gamma", FilterType.GAMMA);
        libCollageViewSelectorFilter.filterList.addFilter("Sepia", FilterType.SEPIA);
        libCollageViewSelectorFilter.filterList.addFilter("Grayscale", FilterType.GRAYSCALE);
        libCollageViewSelectorFilter.filterList.addFilter("Sharpness", FilterType.SHARPEN);
        libCollageViewSelectorFilter.filterList.addFilter("Sobel Edge Detection", FilterType.SOBEL_EDGE_DETECTION);
        libCollageViewSelectorFilter.filterList.addFilter("Emboss", FilterType.EMBOSS);
        libCollageViewSelectorFilter.filterList.addFilter("Posterize", FilterType.POSTERIZE);
        libCollageViewSelectorFilter.filterList.addFilter("GroupedFilters", FilterType.FILTER_GROUP);
        libCollageViewSelectorFilter.filterList.addFilter("Saturation", FilterType.SATURATION);
        libCollageViewSelectorFilter.filterList.addFilter("Exposure", FilterType.EXPOSURE);
        libCollageViewSelectorFilter.filterList.addFilter("HighlightShadow", FilterType.HIGHLIGHT_SHADOW);
        libCollageViewSelectorFilter.filterList.addFilter("Monochrome", FilterType.MONOCHROME);
        libCollageViewSelectorFilter.filterList.addFilter("Vignette", FilterType.VIGNETTE);
        libCollageViewSelectorFilter.filterList.addFilter("ToneCurve", FilterType.TONE_CURVE);
        // This run of entries pairs a "Blend (mode)" label with the matching BLEND_ constant.
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Difference)", FilterType.BLEND_DIFFERENCE);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Color Burn)", FilterType.BLEND_COLOR_BURN);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Color Dodge)", FilterType.BLEND_COLOR_DODGE);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Darken)", FilterType.BLEND_DARKEN);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Dissolve)", FilterType.BLEND_DISSOLVE);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Exclusion)", FilterType.BLEND_EXCLUSION);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Hard Light)", FilterType.BLEND_HARD_LIGHT);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Lighten)", FilterType.BLEND_LIGHTEN);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Add)", FilterType.BLEND_ADD);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Divide)", FilterType.BLEND_DIVIDE);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Multiply)", FilterType.BLEND_MULTIPLY);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Overlay)", FilterType.BLEND_OVERLAY);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Screen)", FilterType.BLEND_SCREEN);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Alpha)", FilterType.BLEND_ALPHA);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Color)", FilterType.BLEND_COLOR);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Hue)", FilterType.BLEND_HUE);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Saturation)", FilterType.BLEND_SATURATION);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Luminosity)", FilterType.BLEND_LUMINOSITY);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Linear Burn)", FilterType.BLEND_LINEAR_BURN);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Soft Light)", FilterType.BLEND_SOFT_LIGHT);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Subtract)", FilterType.BLEND_SUBTRACT);
        libCollageViewSelectorFilter.filterList.addFilter("Blend (Chroma Key)", FilterType.BLEND_CHROMA_KEY);
        libCollageViewSelectorFilter.filterList.addFilter("Lookup (Amatorka)", FilterType.LOOKUP_AMATORKA);
        // Like the selector, this view must exist in the inflated layout, or setOnClickListener
        // throws a NullPointerException.
        this.actionButton = findViewById(2131296429);
        // ButtonClickListener is an inner class, so the listener holds a reference to this bar.
        this.actionButton.setOnClickListener(new ButtonClickListener());
    }

    /**
     * Detaches this bar from its selector. filterListView is static and shared by every selector,
     * so it is cleared only while this bar still holds a filterView. Calling this again after that
     * only nulls the field.
     */
    public final void releaseFilterView() {
        if (this.filterView != null) {
            if (LibCollageViewSelectorFilter.filterListView != null) {
                LibCollageViewSelectorFilter.filterListView = null;
            }
        }
        this.filterView = null;
    }

    public void setOnFilterBarViewListener(OnFilterBarViewListener listener) {
    }


    /**
     * Has no methods; it is only the parameter type of setOnFilterBarViewListener.
     */
    public interface OnFilterBarViewListener {}
    /**
     * Not static, so each instance is bound to the FilterBarView that created it.
     */
    public final class ButtonClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {

        }
    }
}
