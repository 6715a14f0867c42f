/*
 * Resets the frame editor's selection and panels, then flips its template view. It selects
 * AlbumResults.selectedFrame, makes tempBitmap a mutable copy of the selected bitmap, closes open
 * panels through their icons and hides the option layouts. It then calls flipVertical(180.0f) and
 * clears and removes any sticker editor.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;

import unnamed.AlbumResults;

public final class RotateClickListener implements android.view.View.OnClickListener {

    public final void onClick(View v) {
        FrameEditorActivity.templateViewFrame.selectFrame(AlbumResults.selectedFrame);
        FrameEditorActivity.templateViewFrame.tempBitmap = null;
        Bitmap bmp = FrameEditorActivity.templateViewFrame.selectedBitmap;
        // Any exception from getConfig or copy, such as one caused by a null selected bitmap,
        // leaves tempBitmap null.
        try {
        	Bitmap.Config config = FrameEditorActivity.templateViewFrame.selectedBitmap.getConfig();
        	FrameEditorActivity.templateViewFrame.tempBitmap = bmp.copy(config, true);
        } catch (Exception ignored) {

        }
        // Each open panel is toggled through its icon before the layouts are hidden, since isShown
        // is false for a GONE layout.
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
        if (FrameEditorActivity.templateViewFrame.stickerEditor != null) {
            LibCollageViewSelectorFilterFrame.previewImage.performClick();
        }
        FrameEditorActivity.fontLay.setVisibility(View.GONE);
        FrameEditorActivity.alphaSeekBarLayout.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
        FrameEditorActivity.templateViewFrame.flipVertical(180.0f);
        if (FrameEditorActivity.templateViewFrame.stickerEditor != null) {
        	FrameEditorActivity.templateViewFrame.stickerEditor.clearFilter();
        	((FrameEditorActivity) FrameEditorActivity.templateViewFrame.filterListener).removePanelLayout(FrameEditorActivity.templateViewFrame.stickerEditor);
        	FrameEditorActivity.templateViewFrame.stickerEditor = null;
        }
    }

    /**
     * The activity argument is ignored; the state lives in static fields of FrameEditorActivity.
     */
    public RotateClickListener(FrameEditorActivity activity) {
    }

}
