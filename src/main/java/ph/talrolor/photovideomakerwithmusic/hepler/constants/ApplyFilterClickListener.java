/*
 * Saves the filtered result of the selected frame cell and closes the filter state, all through
 * static FrameEditorActivity fields. Each templateBitmaps slot holding the selected bitmap object
 * is pointed at tempBitmap, and selectedBitmap is re-read. The bottom bars and long-click return,
 * the font, alpha, layer and seek-bar panels are hidden, and an open stickerEditor is cleared,
 * detached and nulled.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

public final class ApplyFilterClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FrameEditorActivity.isanisnclose = false;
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
        // clearFilter runs while the editor is still referenced, and nulling it last lets later
        // listeners skip this block.
        if (FrameEditorActivity.templateViewFrame.stickerEditor != null) {
            FrameEditorActivity.templateViewFrame.stickerEditor.clearFilter();
            ((FrameEditorActivity) FrameEditorActivity.templateViewFrame.filterListener).removePanelLayout(FrameEditorActivity.templateViewFrame.stickerEditor);
            FrameEditorActivity.templateViewFrame.stickerEditor = null;
        }
    }
}
