/*
 * Click handler that undoes picture edits on the collage screen. It puts TemplateView.sourceBitmap
 * back on the template without a reset, returns to the bottom toolbar, hides the adjustment
 * containers and turns long-click back on for the selected view.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

public final class ResetPictureClickListener implements View.OnClickListener {
     public void onClick(View view) {
        CollageActivity.initialized = false;
        CollageActivity.templateView.setPictureImageBitmapNoReset(TemplateView.sourceBitmap);
        CollageActivity.bottomToolbar.setVisibility(View.VISIBLE);
        TemplateView.selectedView.setlongclickEnable(Boolean.valueOf(true));
        CollageActivity.bottomContainer.setVisibility(View.VISIBLE);
        CollageActivity.horizontalContainer.setVisibility(View.GONE);
        CollageActivity.seekBarContainer.setVisibility(View.GONE);
        CollageActivity.scaleContainer.setVisibility(View.GONE);
        CollageActivity.blurContainer.setVisibility(View.GONE);
        // An open filter selector is released and its panel removed; the cast requires the
        // template's filterChangeListener to be the CollageActivity.
        if (TemplateView.activeSelector != null) {
            TemplateView.activeSelector.releaseFilterView();
            ((CollageActivity) CollageActivity.templateView.filterChangeListener).removePanelLayout(TemplateView.activeSelector);
            TemplateView.activeSelector = null;
        }
    }
}
