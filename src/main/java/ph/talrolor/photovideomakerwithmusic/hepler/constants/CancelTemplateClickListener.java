/*
 * Cancels template editing on the static FrameEditorActivity state: the picture is redrawn from
 * selectedBitmap through setPictureImageBitmapNoReset, leaving templateBitmaps unchanged. After
 * that the bottom bars and long-click are restored, the four option panels are hidden, and any
 * open stickerEditor is cleared, removed from the panel layout and set to null.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

public final class CancelTemplateClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FrameEditorActivity.isanisnclose = false;
        FrameEditorActivity.templateViewFrame.setPictureImageBitmapNoReset(FrameEditorActivity.templateViewFrame.selectedBitmap);
        FrameEditorActivity.bottomLinearLayout.setVisibility(View.VISIBLE);
        FrameEditorActivity.templateViewFrame.selectedView.setlongclickEnable(Boolean.valueOf(true));
        FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
        FrameEditorActivity.fontLay.setVisibility(View.GONE);
        FrameEditorActivity.alphaSeekBarLayout.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
        // Skipped when no editor is open; nulling it afterwards means a second click finds nothing
        // to remove.
        if (FrameEditorActivity.templateViewFrame.stickerEditor != null) {
            FrameEditorActivity.templateViewFrame.stickerEditor.clearFilter();
            ((FrameEditorActivity) FrameEditorActivity.templateViewFrame.filterListener).removePanelLayout(FrameEditorActivity.templateViewFrame.stickerEditor);
            FrameEditorActivity.templateViewFrame.stickerEditor = null;
        }
    }
}
