package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import unnamed.AlbumResults;

/**
 * Opens the font panel in the editor after closing whichever panel is open. All state it touches
 * is static on the activity and the frame.
 */
public final class ShowFontPanelClickListener implements View.OnClickListener {
   public ShowFontPanelClickListener(PhotoVideoEditorActivity activity) {
   }

   @Override
   public final void onClick(View view) {
      PhotoVideoEditorActivity.templateFrame.selectFrame(AlbumResults.defaultResult);
      TemplateViewFrame.tempBitmap = null;
      Bitmap source = TemplateViewFrame.selectedBitmap;

      // A failed copy, including a null selectedBitmap, is swallowed and leaves tempBitmap null.
      try {
         TemplateViewFrame.tempBitmap = source.copy(TemplateViewFrame.selectedBitmap.getConfig(), true);
      } catch (Exception e) {
      }

      // Each open panel is closed through its own toggle button, so its close logic runs before
      // the font panel appears.
      if(PhotoVideoEditorActivity.layerContainer.isShown()) {
         PhotoVideoEditorActivity.borderButton.performClick();
      }

      if(PhotoVideoEditorActivity.effectContainer.isShown()) {
         PhotoVideoEditorActivity.textButton.performClick();
      }

      if(PhotoVideoEditorActivity.seekBarContainer.isShown()) {
         PhotoVideoEditorActivity.stickerButton.performClick();
      }

      if(PhotoVideoEditorActivity.fontLayer.isShown()) {
         PhotoVideoEditorActivity.filterButton.performClick();
      }

      if(TemplateViewFrame.stickerEditor != null) {
         LibCollageViewSelectorFilterFrame.previewImage.performClick();
      }

      PhotoVideoEditorActivity.fastModeEnabled = true;
      // Slides the font panel 50 pixels up into place over 300 ms.
      Animation animation = new TranslateAnimation(0.0F, 0.0F, 50.0F, 0.0F);
      animation.setDuration(300L);
      PhotoVideoEditorActivity.fontLayer.startAnimation(animation);
      // Visibility 0 is View.VISIBLE and 8 is View.GONE.
      PhotoVideoEditorActivity.bottomLinear.setVisibility(0);
      TemplateViewFrame.selectedView.setlongclickEnable(Boolean.valueOf(true));
      PhotoVideoEditorActivity.bottomContainer.setVisibility(0);
      PhotoVideoEditorActivity.fontLayer.setVisibility(0);
      PhotoVideoEditorActivity.effectContainer.setVisibility(8);
      PhotoVideoEditorActivity.layerContainer.setVisibility(8);
      PhotoVideoEditorActivity.seekBarContainer.setVisibility(8);
      // An active sticker edit is finished and previewed through the frame's filter listener. The
      // editor is then cleared so this runs once per edit.
      if(TemplateViewFrame.stickerEditor != null) {
         TemplateViewFrame.stickerEditor.finishEditing();
         ((PhotoVideoEditorActivity)PhotoVideoEditorActivity.templateFrame.filterListener).applyFilterPreview(TemplateViewFrame.stickerEditor);
         TemplateViewFrame.stickerEditor = null;
      }

   }
}
