/*
 * Returns the collage editor to its base state through static fields of CollageActivity. It
 * replaces the processed bitmap with a mutable copy of the source bitmap and closes any open panel
 * by clicking its toolbar icon. It then hides all option containers while showing the bottom bar,
 * disables long click on the selected view and releases any active filter selector.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;

public final class ResetClickListener implements android.view.View.OnClickListener {

    public final void onClick(View v) {
        if (CollageActivity.templateView.sourceBitmap != null) {
            CollageActivity.templateView.processedBitmap = null;
            Bitmap bmp = CollageActivity.templateView.sourceBitmap;
            Bitmap.Config config = CollageActivity.templateView.sourceBitmap.getConfig();
            // If copying throws, processedBitmap stays null because it was cleared just above.
            try {
                CollageActivity.templateView.processedBitmap = bmp.copy(config, true);
            } catch (Exception ignored) {

            }
        }
        // The panels are closed through their icons before they are hidden below, because isShown
        // turns false once a container is GONE.
        if (CollageActivity.scaleContainer.isShown()) {
            CollageActivity.iconShadow.performClick();
        }
        if (CollageActivity.seekBarContainer.isShown()) {
            CollageActivity.iconSticker.performClick();
        }
        if (CollageActivity.blurContainer.isShown()) {
            CollageActivity.iconBackground.performClick();
        }
        if (CollageActivity.horizontalContainer.isShown()) {
            CollageActivity.iconText.performClick();
        }
        if (CollageActivity.templateView.activeSelector != null) {
            LibCollageViewSelectorFilter.doneButton.performClick();
        }
        CollageActivity.initialized = false;
        CollageActivity.horizontalContainer.setVisibility(View.GONE);
        CollageActivity.seekBarContainer.setVisibility(View.GONE);
        CollageActivity.scaleContainer.setVisibility(View.GONE);
        CollageActivity.blurContainer.setVisibility(View.GONE);
        CollageActivity.bottomBar.setVisibility(View.VISIBLE);
        CollageActivity.bottomToolbar.setVisibility(View.GONE);
        if (CollageActivity.templateView.selectedView != null) {
            CollageActivity.templateView.selectedView.setlongclickEnable(Boolean.valueOf(false));
        }
        CollageActivity.bottomContainer.setVisibility(View.GONE);
        if (CollageActivity.templateView.activeSelector != null) {
            CollageActivity.templateView.activeSelector.releaseFilterView();
            ((CollageActivity) CollageActivity.templateView.filterChangeListener).removePanelLayout(CollageActivity.templateView.activeSelector);
            CollageActivity.templateView.activeSelector = null;
        }

    }

    /**
     * The activity argument is not stored; everything is reached through static fields.
     */
    public ResetClickListener(CollageActivity activity) {
    }

}
