/*
 * Toggles the filter bar for the selected template cell. It repeats the preparation done by
 * ResetTemplateClickListener: selecting the cell at AlbumResults.selectedPosition, copying the
 * source bitmap into processedBitmap, and closing open panels through their buttons. It then marks
 * the activity initialized, shows the bottom toolbar and container, and enables long clicks on the
 * selected view. With no active selector it builds a FilterBarView on sourceBitmap and slides it
 * in; otherwise it releases and removes the existing one.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import unnamed.AlbumResults;

public final class ShowTemplateEditClickListener implements View.OnClickListener
{
    public final void onClick(View view)
    {
        CollageActivity.templateView.selectView(AlbumResults.selectedPosition);
        TemplateView.processedBitmap = null;
        // Any copy failure is swallowed, and processedBitmap stays null.
        try {
            TemplateView.processedBitmap = TemplateView.sourceBitmap.copy(TemplateView.sourceBitmap.getConfig(), true);
        } catch (Exception e) {}

        if(CollageActivity.scaleContainer.isShown())
            CollageActivity.iconShadow.performClick();
        if(CollageActivity.seekBarContainer.isShown())
            CollageActivity.iconSticker.performClick();
        if(CollageActivity.blurContainer.isShown())
            CollageActivity.iconBackground.performClick();
        if(CollageActivity.horizontalContainer.isShown())
            CollageActivity.iconText.performClick();
        if (TemplateView.activeSelector != null) {
            LibCollageViewSelectorFilter.doneButton.performClick();
        }

        CollageActivity.initialized = true;
        CollageActivity.bottomToolbar.setVisibility(View.VISIBLE);
        TemplateView.selectedView.setlongclickEnable(true);
        CollageActivity.bottomContainer.setVisibility(View.VISIBLE);
        CollageActivity.horizontalContainer.setVisibility(View.GONE);
        CollageActivity.scaleContainer.setVisibility(View.GONE);
        CollageActivity.seekBarContainer.setVisibility(View.GONE);
        CollageActivity.blurContainer.setVisibility(View.GONE);


        // The animation starts 50 pixels below the bar's place and slides it up over 300 ms.
        Animation animation = new TranslateAnimation(0.0F, 0.0F, 50.0F, 0.0F);
        animation.setDuration(300L);
        // Nothing is added or removed while the template view has no filterChangeListener, and
        // that listener must be a CollageActivity for the casts below.
        if (CollageActivity.templateView.filterChangeListener != null)
        {
            if (TemplateView.activeSelector == null) {

                TemplateView.activeSelector = new FilterBarView(CollageActivity.templateView.context, TemplateView.sourceBitmap);

                ((CollageActivity) CollageActivity.templateView.filterChangeListener).addPanelLayout(TemplateView.activeSelector);
                TemplateView.activeSelector.startAnimation(animation);

            } else {
                TemplateView.activeSelector.releaseFilterView();
                ((CollageActivity) CollageActivity.templateView.filterChangeListener).removePanelLayout(TemplateView.activeSelector);

                TemplateView.activeSelector = null;
                // Closing the selector also hides bottomBar, then sets the toolbar, long clicks
                // and container again, already set above.
                CollageActivity.bottomBar.setVisibility(View.GONE);
                CollageActivity.bottomToolbar.setVisibility(View.VISIBLE);
                TemplateView.selectedView.setlongclickEnable(true);
                CollageActivity.bottomContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    public ShowTemplateEditClickListener(CollageActivity activity) {}
}
