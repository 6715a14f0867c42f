/*
 * Restores the collage screen when clicked. It reapplies the stored source bitmap without a reset,
 * shows the bottom toolbar and container, hides four panels and tears down any active selector;
 * all of this state is static on CollageActivity and TemplateView.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

public final class ResetClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        CollageActivity.initialized = false;
        CollageActivity.templateView.setPictureImageBitmapNoReset(TemplateView.sourceBitmap);
        CollageActivity.bottomToolbar.setVisibility(View.VISIBLE);
        TemplateView.selectedView.setlongclickEnable(true);
        CollageActivity.bottomContainer.setVisibility(View.VISIBLE);
        CollageActivity.horizontalContainer.setVisibility(View.GONE);
        CollageActivity.seekBarContainer.setVisibility(View.GONE);
        CollageActivity.scaleContainer.setVisibility(View.GONE);
        CollageActivity.blurContainer.setVisibility(View.GONE);
        // The selector is released and removed before the static is nulled, so both calls still
        // see it. The cast requires filterChangeListener to be a CollageActivity.
        if (TemplateView.activeSelector != null) {
            TemplateView.activeSelector.releaseFilterView();
            ((CollageActivity) CollageActivity.templateView.filterChangeListener).removePanelLayout(TemplateView.activeSelector);
            TemplateView.activeSelector = null;
        }
    }
}
