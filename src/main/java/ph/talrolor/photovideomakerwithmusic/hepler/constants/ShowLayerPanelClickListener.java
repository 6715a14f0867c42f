/*
 * Handles a tap that opens the layerContainer panel in the frame editor, using only static fields
 * on FrameEditorActivity and TemplateViewFrame. It reselects AlbumResults.selectedFrame, copies
 * the selected bitmap into tempBitmap, and clicks the icon paired with any panel already shown. It
 * then slides layerContainer in, shows the bottom bars and hides the other three panels. A sticker
 * editor still set is cleared, removed from the activity and released.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import unnamed.AlbumResults;

public final class ShowLayerPanelClickListener implements View.OnClickListener {
   public ShowLayerPanelClickListener(FrameEditorActivity activity) {
   }

   @Override
   public final void onClick(View view) {
      FrameEditorActivity.templateViewFrame.selectFrame(AlbumResults.selectedFrame);
      // This is set to null before the copy so that a null source or a copy failure, which is
      // silently caught, leaves no earlier bitmap behind.
      TemplateViewFrame.tempBitmap = null;
      Bitmap source = TemplateViewFrame.selectedBitmap;

      try {
         TemplateViewFrame.tempBitmap = source.copy(TemplateViewFrame.selectedBitmap.getConfig(), true);
      } catch (Exception e) {
      }

      if(FrameEditorActivity.layerContainer.isShown()) {
         FrameEditorActivity.borderIcon.performClick();
      }

      if(FrameEditorActivity.alphaSeekBarLayout.isShown()) {
         FrameEditorActivity.textIcon.performClick();
      }

      if(FrameEditorActivity.seekBarContainer.isShown()) {
         FrameEditorActivity.stickerIcon.performClick();
      }

      if(FrameEditorActivity.fontLay.isShown()) {
         FrameEditorActivity.filterIcon.performClick();
      }

      if(TemplateViewFrame.stickerEditor != null) {
         LibCollageViewSelectorFilterFrame.previewImage.performClick();
      }

      FrameEditorActivity.isanisnclose = true;
      // layerContainer rises from 50 pixels below to its resting place over 300 ms, starting
      // before it is made visible below.
      Animation animation = new TranslateAnimation(0.0F, 0.0F, 50.0F, 0.0F);
      animation.setDuration(300L);
      FrameEditorActivity.layerContainer.startAnimation(animation);
      FrameEditorActivity.bottomLinearLayout.setVisibility(View.VISIBLE);
      TemplateViewFrame.selectedView.setlongclickEnable(Boolean.valueOf(true));
      FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
      FrameEditorActivity.fontLay.setVisibility(View.GONE);
      FrameEditorActivity.alphaSeekBarLayout.setVisibility(View.GONE);
      FrameEditorActivity.layerContainer.setVisibility(View.VISIBLE);
      FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
      // filterListener must be a FrameEditorActivity for the cast to succeed, and setting the
      // static to null keeps later taps out of this block.
      if(TemplateViewFrame.stickerEditor != null) {
         TemplateViewFrame.stickerEditor.clearFilter();
         ((FrameEditorActivity)FrameEditorActivity.templateViewFrame.filterListener).removePanelLayout(TemplateViewFrame.stickerEditor);
         TemplateViewFrame.stickerEditor = null;
      }

   }
}
