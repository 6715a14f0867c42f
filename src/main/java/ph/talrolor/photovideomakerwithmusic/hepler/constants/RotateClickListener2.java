/*
 * Mirrors the selected collage cell after closing every open panel, using static CollageActivity
 * state plus the host's sessionStarted flag. It selects AlbumResults.selectedPosition, gives
 * processedBitmap a mutable copy of sourceBitmap, and clicks the icon of each visible panel and
 * the filter done button. It then hides all four containers, calls flipVertical(180f) and finally
 * releases any filter selector still active. Unlike the show-panel listeners it leaves the bottom
 * bars as they are.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;

import unnamed.AlbumResults;

public final class RotateClickListener2 implements View.OnClickListener {
    public final CollageActivity host;

    public RotateClickListener2(CollageActivity activity) {
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        // Once set, sessionStarted stays true; this listener never clears it.
        if (!host.sessionStarted) {
            host.sessionStarted = true;
        }
        CollageActivity.templateView.selectView(AlbumResults.selectedPosition);
        CollageActivity.templateView.processedBitmap = null;
        Bitmap localBitmap = CollageActivity.templateView.sourceBitmap;
        try {
            // A failed copy, e.g. from a null sourceBitmap, is ignored and processedBitmap stays
            // null.
            CollageActivity.templateView.processedBitmap = localBitmap.copy(CollageActivity.templateView.sourceBitmap.getConfig(), true);
        } catch (Exception localException) {
        }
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
        CollageActivity.horizontalContainer.setVisibility(View.GONE);
        CollageActivity.seekBarContainer.setVisibility(View.GONE);
        CollageActivity.scaleContainer.setVisibility(View.GONE);
        CollageActivity.blurContainer.setVisibility(View.GONE);
        // The mirror happens only after every panel is closed and hidden.
        CollageActivity.templateView.flipVertical(180.0f);
        // Only runs if the done-button click left a selector set.
        if (CollageActivity.templateView.activeSelector != null) {
            CollageActivity.templateView.activeSelector.releaseFilterView();
            ((CollageActivity) CollageActivity.templateView.filterChangeListener).removePanelLayout(CollageActivity.templateView.activeSelector);
            CollageActivity.templateView.activeSelector = null;
        }
    }
}
