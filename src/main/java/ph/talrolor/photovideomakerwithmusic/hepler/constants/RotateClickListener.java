package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;

import unnamed.AlbumResults;

/**
 * Puts the frame back in its default mode and restores a working copy of the selected bitmap. It
 * then closes open panels, flips the frame and drops the sticker editor.
 */
public final class RotateClickListener implements android.view.View.OnClickListener {

    public final void onClick(View v) {
        PhotoVideoEditorActivity.templateFrame.setMode(AlbumResults.defaultMode);
        PhotoVideoEditorActivity.templateFrame.tempBitmap = null;
        Bitmap bmp = PhotoVideoEditorActivity.templateFrame.selectedBitmap;
        try {
        	Bitmap.Config config = PhotoVideoEditorActivity.templateFrame.selectedBitmap.getConfig();
        	// The copy is mutable. If selectedBitmap is null or copying fails, tempBitmap stays
        	// null.
        	PhotoVideoEditorActivity.templateFrame.tempBitmap = bmp.copy(config, true);
        } catch (Exception ignored) {

        }
        if (PhotoVideoEditorActivity.layerContainer.isShown()) {
            PhotoVideoEditorActivity.borderButton.performClick();
        }
        if (PhotoVideoEditorActivity.effectContainer.isShown()) {
            PhotoVideoEditorActivity.textButton.performClick();
        }
        if (PhotoVideoEditorActivity.seekBarContainer.isShown()) {
            PhotoVideoEditorActivity.stickerButton.performClick();
        }
        if (PhotoVideoEditorActivity.fontLayer.isShown()) {
            PhotoVideoEditorActivity.filterButton.performClick();
        }
        if (PhotoVideoEditorActivity.templateFrame.stickerEditor != null) {
            LibCollageViewSelectorFilterFrame.previewImage.performClick();
        }
        PhotoVideoEditorActivity.fontLayer.setVisibility(View.GONE);
        PhotoVideoEditorActivity.effectContainer.setVisibility(View.GONE);
        PhotoVideoEditorActivity.layerContainer.setVisibility(View.GONE);
        PhotoVideoEditorActivity.seekBarContainer.setVisibility(View.GONE);
        // The flip is applied only after every panel has been hidden.
        PhotoVideoEditorActivity.templateFrame.flipVertical(180.0f);
        if (PhotoVideoEditorActivity.templateFrame.stickerEditor != null) {
        	PhotoVideoEditorActivity.templateFrame.stickerEditor.clearFilter();
        	((PhotoVideoEditorActivity) PhotoVideoEditorActivity.templateFrame.filterListener).removeFilterView(PhotoVideoEditorActivity.templateFrame.stickerEditor);
        	PhotoVideoEditorActivity.templateFrame.stickerEditor = null;
        }
    }

    public RotateClickListener(PhotoVideoEditorActivity activity) {
    }

}
