/*
 * Brings up the seek-bar panel of the collage editor for the selected cell, using static
 * CollageActivity state. After selecting AlbumResults.selectedPosition and copying sourceBitmap
 * into a mutable processedBitmap, it clicks the icon of each panel that is showing and the filter
 * done button if a selector is active. It then sets initialized, restores the bottom toolbar and
 * long-click, and leaves seekBarContainer as the only visible panel. A remaining selector is
 * released at the end.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import unnamed.AlbumResults;

public final class ShowOptionsPanelClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        CollageActivity.templateView.selectView(AlbumResults.selectedPosition);
        CollageActivity.templateView.processedBitmap = null;
        Bitmap localBitmap = CollageActivity.templateView.sourceBitmap;
        try {
            // Exceptions are dropped, so a null sourceBitmap just leaves processedBitmap null.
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
        // The done click runs before the teardown below, which handles any selector it leaves
        // behind.
        if (CollageActivity.templateView.activeSelector != null) {
            LibCollageViewSelectorFilter.doneButton.performClick();
        }
        CollageActivity.initialized = true;
        CollageActivity.bottomToolbar.setVisibility(View.VISIBLE);
        CollageActivity.templateView.selectedView.setlongclickEnable(Boolean.valueOf(true));
        CollageActivity.bottomContainer.setVisibility(View.VISIBLE);
        // Slides from 50 px below up to its place over 300 ms; it is started before the panel is
        // made visible a few lines down.
        Animation localTranslateAnimation = new TranslateAnimation(0.0f, 0.0f, 50.0f, 0.0f);
        localTranslateAnimation.setDuration(300L);
        CollageActivity.seekBarContainer.startAnimation(localTranslateAnimation);
        CollageActivity.horizontalContainer.setVisibility(View.GONE);
        CollageActivity.seekBarContainer.setVisibility(View.VISIBLE);
        CollageActivity.blurContainer.setVisibility(View.GONE);
        CollageActivity.scaleContainer.setVisibility(View.GONE);
        if (CollageActivity.templateView.activeSelector != null) {
            CollageActivity.templateView.activeSelector.releaseFilterView();
            ((CollageActivity) CollageActivity.templateView.filterChangeListener).removePanelLayout(CollageActivity.templateView.activeSelector);
            CollageActivity.templateView.activeSelector = null;
        }
    }

    /**
     * The activity argument is ignored.
     */
    public ShowOptionsPanelClickListener(CollageActivity activity) {
    }
}
