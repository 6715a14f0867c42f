/*
 * Closes the open cell tool and commits its result. The processed bitmap, when one exists,
 * replaces the selected cell's bitmap in CollageActivity.bitmapList. The selected bitmap then
 * becomes the new sourceBitmap, and the toolbars go back to their default state with every tool
 * panel hidden. Any active filter selector is released and its panel removed.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

/**
 * Applies the open cell tool (scale, adjust, blur or texture strip): the edited photo replaces
 * the selected one in bitmapList, becomes the new source, and the cell toolbar returns.
 */
public final class ShadowIconClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Marks that no tool panel is active; ShareClickListener sets it back to true after it has
        // opened its panel.
        CollageActivity.initialized = false;
        if (TemplateView.processedBitmap != null) {
            // The match is by reference, so every slot holding that same Bitmap object is
            // replaced; if slots 1 and 3 share it, both are replaced.
            for (int i = 0; i < CollageActivity.bitmapList.size(); i++) {
                if (CollageActivity.bitmapList.get(i) == CollageActivity.templateView.getSelBitmap()) {
                    CollageActivity.bitmapList.set(i, TemplateView.processedBitmap);
                }
            }
        }
        // The selection is read again here, so whatever the template now returns becomes the base
        // for the next tool.
        TemplateView.sourceBitmap = CollageActivity.templateView.getSelBitmap();
        CollageActivity.bottomToolbar.setVisibility(View.VISIBLE);
        TemplateView.selectedView.setlongclickEnable(true);
        CollageActivity.bottomContainer.setVisibility(View.VISIBLE);
        CollageActivity.horizontalContainer.setVisibility(View.GONE);
        CollageActivity.seekBarContainer.setVisibility(View.GONE);
        CollageActivity.scaleContainer.setVisibility(View.GONE);
        CollageActivity.blurContainer.setVisibility(View.GONE);
        // The selector is set to null afterwards, so a second click skips this block.
        if (TemplateView.activeSelector != null) {
            TemplateView.activeSelector.releaseFilterView();
            ((CollageActivity) CollageActivity.templateView.filterChangeListener).removePanelLayout(TemplateView.activeSelector);
            TemplateView.activeSelector = null;
        }
    }
}
