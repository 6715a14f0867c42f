/*
 * Prepares the selected template cell and turns it a quarter turn. It selects the cell at
 * AlbumResults.selectedPosition and makes a fresh editable copy of the source bitmap. It then
 * closes each open panel through its own button, hides the panel containers, rotates the cell by
 * 90 degrees, and finally detaches any active filter selector.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

import unnamed.AlbumResults;

public final class ResetTemplateClickListener
  implements View.OnClickListener
{
  public final void onClick(View view)
  {
    CollageActivity.templateView.selectView(AlbumResults.selectedPosition);
    TemplateView.processedBitmap = null;
    // A failed copy is ignored and leaves processedBitmap null.
    try
    {
      TemplateView.processedBitmap = TemplateView.sourceBitmap.copy(TemplateView.sourceBitmap.getConfig(), true);
    }
    catch (Exception localException) {}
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
    if (TemplateView.activeSelector != null) {
      LibCollageViewSelectorFilter.doneButton.performClick();
    }
    CollageActivity.horizontalContainer.setVisibility(View.GONE);
    CollageActivity.seekBarContainer.setVisibility(View.GONE);
    CollageActivity.scaleContainer.setVisibility(View.GONE);
    CollageActivity.blurContainer.setVisibility(View.GONE);
    CollageActivity.templateView.rotateSelected(90.0F);
    // The filter view is released before it is removed, and the field is cleared afterwards so the
    // next open builds a new selector.
    if (TemplateView.activeSelector != null)
    {
      TemplateView.activeSelector.releaseFilterView();
      ((CollageActivity)CollageActivity.templateView.filterChangeListener).removePanelLayout(TemplateView.activeSelector);
      TemplateView.activeSelector = null;
    }
  }
  
  public ResetTemplateClickListener(CollageActivity activity) {}
}
