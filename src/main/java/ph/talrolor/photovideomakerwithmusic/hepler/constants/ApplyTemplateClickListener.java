/*
 * Writes tempBitmap into the template list in place of the selected frame bitmap and returns the
 * editor to its base layout, using only static FrameEditorActivity state. The loop replaces every
 * slot whose element is that same object, and selectedBitmap is refreshed from getSelBitmap(). The
 * bottom bars and long-click are restored, four option panels are hidden and any stickerEditor is
 * torn down.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

public final class ApplyTemplateClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FrameEditorActivity.isanisnclose = false;
        // With an empty list or no matching object the loop changes nothing, yet the UI reset
        // below still runs.
        for (int i = 0; i < FrameEditorActivity.templateBitmaps.size(); i++) {
            if (FrameEditorActivity.templateBitmaps.get(i) == FrameEditorActivity.templateViewFrame.getSelBitmap()) {
                FrameEditorActivity.templateBitmaps.set(i, FrameEditorActivity.templateViewFrame.tempBitmap);
            }
        }
        FrameEditorActivity.templateViewFrame.selectedBitmap = FrameEditorActivity.templateViewFrame.getSelBitmap();
        FrameEditorActivity.bottomLinearLayout.setVisibility(View.VISIBLE);
        FrameEditorActivity.templateViewFrame.selectedView.setlongclickEnable(Boolean.valueOf(true));
        FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
        FrameEditorActivity.fontLay.setVisibility(View.GONE);
        FrameEditorActivity.alphaSeekBarLayout.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
        if (FrameEditorActivity.templateViewFrame.stickerEditor != null) {
            FrameEditorActivity.templateViewFrame.stickerEditor.clearFilter();
            ((FrameEditorActivity) FrameEditorActivity.templateViewFrame.filterListener).removePanelLayout(FrameEditorActivity.templateViewFrame.stickerEditor);
            FrameEditorActivity.templateViewFrame.stickerEditor = null;
        }
    }
}
