/*
 * Opens the blur panel for the selected collage cell. It first makes a mutable working copy of the
 * source bitmap, then closes any other open panel by clicking that panel's own button, and
 * dismisses an active filter selector through its done button. After that it animates and shows
 * the blur container with the cell toolbar. The last block releases the selector if it is still
 * set, so the panel never opens with a selector attached.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import unnamed.AlbumResults;

/**
 * Shows the blur panel for the current collage image. It starts from a mutable copy of
 * sourceBitmap and closes any other open panel.
 */
public final class ShareClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Selection comes first, so the copy and the selectedView used below belong to the cell at
        // AlbumResults.selectedPosition.
        CollageActivity.templateView.selectView(AlbumResults.selectedPosition);
        // processedBitmap is cleared first, so a failed copy leaves it null. A null sourceBitmap
        // throws inside the try and is swallowed.
        CollageActivity.templateView.processedBitmap = null;
        Bitmap localBitmap = CollageActivity.templateView.sourceBitmap;
        try {
            // The mutable copy is what the blur tool edits; ShadowIconClickListener later puts it
            // into bitmapList in place of the selected bitmap.
            CollageActivity.templateView.processedBitmap = localBitmap.copy(CollageActivity.templateView.sourceBitmap.getConfig(), true);
        } catch (Exception localException) {
        }
        // Clicking each open panel's button runs its handler. If the blur panel is already open,
        // it is closed here and reopened below.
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
        // The preview click lets the selector's own handler run before the selector is cleared at
        // the end.
        if (CollageActivity.templateView.activeSelector != null) {
            LibCollageViewSelectorFilter.doneButton.performClick();
        }
        // This is set only after the panel-closing clicks above, because a handler they run may
        // reset it; ShadowIconClickListener sets it to false.
        CollageActivity.initialized = true;
        // The animation is in absolute pixels: the blur panel rises 50 pixels over 300 ms.
        Animation localTranslateAnimation = new TranslateAnimation(0.0f, 0.0f, 50.0f, 0.0f);
        localTranslateAnimation.setDuration(300L);
        CollageActivity.blurContainer.startAnimation(localTranslateAnimation);
        // The cell toolbar and bottom container stay visible, and long clicks on the selected view
        // are enabled again.
        CollageActivity.bottomToolbar.setVisibility(View.VISIBLE);
        CollageActivity.templateView.selectedView.setlongclickEnable(Boolean.valueOf(true));
        CollageActivity.bottomContainer.setVisibility(View.VISIBLE);
        CollageActivity.horizontalContainer.setVisibility(View.GONE);
        CollageActivity.seekBarContainer.setVisibility(View.GONE);
        CollageActivity.scaleContainer.setVisibility(View.GONE);
        // Of the four tool containers, only the blur one is left visible.
        CollageActivity.blurContainer.setVisibility(View.VISIBLE);
        // The cast assumes the filter change listener is the CollageActivity.
        if (CollageActivity.templateView.activeSelector != null) {
            CollageActivity.templateView.activeSelector.releaseFilterView();
            ((CollageActivity) CollageActivity.templateView.filterChangeListener).removePanelLayout(CollageActivity.templateView.activeSelector);
            CollageActivity.templateView.activeSelector = null;
        }
    }

    public ShareClickListener(CollageActivity activity) {
    }
}
