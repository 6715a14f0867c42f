/*
 * Runs the save step of the frame editor when clicked. It selects the frame from
 * AlbumResults.selectedFrame, keeps a mutable copy of the selected bitmap in tempBitmap, closes
 * each open panel by clicking its paired icon, hides the panels, rotates the frame view and clears
 * any sticker editor. All of this state is static on FrameEditorActivity and TemplateViewFrame,
 * and the constructor ignores its argument.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;

import unnamed.AlbumResults;

public final class SaveClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FrameEditorActivity.templateViewFrame.selectFrame(AlbumResults.selectedFrame);
        // Cleared first, so a failed copy leaves null rather than an older snapshot.
        TemplateViewFrame.tempBitmap = null;
        Bitmap bitmap = TemplateViewFrame.selectedBitmap;
        try {
            // The copy keeps the source config and is mutable. If selectedBitmap is null, the
            // NullPointerException is caught here and tempBitmap stays null.
            TemplateViewFrame.tempBitmap = bitmap.copy(TemplateViewFrame.selectedBitmap.getConfig(), true);
        } catch (Exception e) {
            // copy failed; tempBitmap stays null
        }
        // Each visible panel triggers its paired icon's click, such as layerContainer with
        // borderIcon. These clicks run before the panels are forced GONE below.
        if (FrameEditorActivity.layerContainer.isShown()) {
            FrameEditorActivity.borderIcon.performClick();
        }

        if (FrameEditorActivity.alphaSeekBarLayout.isShown()) {
            FrameEditorActivity.textIcon.performClick();
        }

        if (FrameEditorActivity.seekBarContainer.isShown()) {
            FrameEditorActivity.stickerIcon.performClick();
        }

        if (FrameEditorActivity.fontLay.isShown()) {
            FrameEditorActivity.filterIcon.performClick();
        }
        if (TemplateViewFrame.stickerEditor != null) {
            LibCollageViewSelectorFilterFrame.previewImage.performClick();
        }
        FrameEditorActivity.fontLay.setVisibility(View.GONE);
        FrameEditorActivity.alphaSeekBarLayout.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
        FrameEditorActivity.templateViewFrame.rotateBitmap90(90.0F);
        // Checked again because the clicks above run after the first check. The cast requires
        // filterListener to be a FrameEditorActivity.
        if (TemplateViewFrame.stickerEditor != null) {
            TemplateViewFrame.stickerEditor.clearFilter();
            ((FrameEditorActivity) FrameEditorActivity.templateViewFrame.filterListener).removePanelLayout(TemplateViewFrame.stickerEditor);
            TemplateViewFrame.stickerEditor = null;
        }
    }

    public SaveClickListener(FrameEditorActivity photoVideoEditorActivity) {
    }
}
