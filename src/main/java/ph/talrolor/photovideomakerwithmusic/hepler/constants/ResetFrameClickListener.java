/*
 * Click handler that closes the frame editor's open panels and its filter preview, and returns the
 * editor to its bottom bar. It refreshes TemplateViewFrame.tempBitmap from the selected bitmap and
 * closes each visible panel by clicking its icon. It then hides the panel containers, turns off
 * long-click on the selected view and removes the sticker editor panel if one is open. All state
 * is read and written through static fields of FrameEditorActivity and TemplateViewFrame.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;

public final class ResetFrameClickListener implements View.OnClickListener {


    /**
     * The activity argument is not kept; the handler works only through static fields.
     */
    public ResetFrameClickListener(FrameEditorActivity activity) {
    }

    public void onClick(View view) {
        if (TemplateViewFrame.selectedBitmap != null) {
            // Cleared first, so a copy that throws leaves tempBitmap null rather than holding the
            // previous bitmap.
            TemplateViewFrame.tempBitmap = null;
            Bitmap selectedBitmap = TemplateViewFrame.selectedBitmap;
            try {
                TemplateViewFrame.tempBitmap = selectedBitmap.copy(TemplateViewFrame.selectedBitmap.getConfig(), true);
            } catch (Exception unused) {
            }
        }
        // Each visible panel is closed by clicking the icon that toggles it, so that icon's
        // handler runs before the containers are forced to GONE below.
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
        // Marks the frame panel as closed; ShowFrameClickListener sets this flag back to true.
        FrameEditorActivity.isanisnclose = false;

        FrameEditorActivity.fontLay.setVisibility(View.GONE);
        FrameEditorActivity.alphaSeekBarLayout.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);

        FrameEditorActivity.bottomBar.setVisibility(View.VISIBLE);
        FrameEditorActivity.bottomLinearLayout.setVisibility(View.GONE);
        if (TemplateViewFrame.selectedView != null) {
            TemplateViewFrame.selectedView.setlongclickEnable(Boolean.valueOf(false));
        }
        FrameEditorActivity.bottomContainer.setVisibility(View.GONE);

        // The filter is cleared before the panel is removed, and the reference is dropped so that
        // the next ShowFrameClickListener click builds a new preview.
        if (TemplateViewFrame.stickerEditor != null) {
            TemplateViewFrame.stickerEditor.clearFilter();
            ((FrameEditorActivity) FrameEditorActivity.templateViewFrame.filterListener).removePanelLayout(TemplateViewFrame.stickerEditor);
            TemplateViewFrame.stickerEditor = null;
        }
    }
}
