package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;

import unnamed.AlbumResults;

/**
 * Closes frame editing after snapshotting the selected frame's bitmap.
 */
public final class SaveClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PhotoVideoEditorActivity.templateFrame.selectFrame(AlbumResults.selectedFrame);
        // Cleared first so a failed copy, including a null selectedBitmap caught below, leaves
        // null rather than an older copy.
        TemplateViewFrame.tempBitmap = null;
        Bitmap bitmap = TemplateViewFrame.selectedBitmap;
        try {
            // Mutable copy in the source's own config.
            TemplateViewFrame.tempBitmap = bitmap.copy(TemplateViewFrame.selectedBitmap.getConfig(), true);
        } catch (Exception e) {
            // copy failed; tempBitmap stays null
        }
        // Each panel still shown is closed by clicking the button paired with it here, so that
        // button's own handler runs.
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
        if (TemplateViewFrame.stickerEditor != null) {
            LibCollageViewSelectorFilterFrame.previewImage.performClick();
        }
        // Hidden regardless of what the clicks above left visible.
        PhotoVideoEditorActivity.fontLayer.setVisibility(View.GONE);
        PhotoVideoEditorActivity.effectContainer.setVisibility(View.GONE);
        PhotoVideoEditorActivity.layerContainer.setVisibility(View.GONE);
        PhotoVideoEditorActivity.seekBarContainer.setVisibility(View.GONE);
        PhotoVideoEditorActivity.templateFrame.rotateBitmap90(90.0F);
        // Checked again because the clicks above run after the first check. The cast requires
        // filterListener to be a PhotoVideoEditorActivity.
        if (TemplateViewFrame.stickerEditor != null) {
            TemplateViewFrame.stickerEditor.clearFilter();
            ((PhotoVideoEditorActivity) PhotoVideoEditorActivity.templateFrame.filterListener).removePanelLayout(TemplateViewFrame.stickerEditor);
            TemplateViewFrame.stickerEditor = null;
        }
    }

    /**
     * The argument is not kept. onClick works only on static fields.
     */
    public SaveClickListener(PhotoVideoEditorActivity photoVideoEditorActivity) {
    }
}
