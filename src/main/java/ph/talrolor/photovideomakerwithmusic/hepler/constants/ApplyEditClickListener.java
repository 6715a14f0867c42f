/*
 * Commits the edited bitmap of the selected frame cell and leaves edit mode, working only on
 * static FrameEditorActivity state. Entries of templateBitmaps that are the selected bitmap are
 * swapped for tempBitmap, and selectedBitmap is refreshed. The bottom bars and long-click come
 * back, the four option panels are hidden, and any open stickerEditor is cleared and removed.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

public final class ApplyEditClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FrameEditorActivity.isanisnclose = false;
        for (int i = 0; i < FrameEditorActivity.templateBitmaps.size(); i++) {
            // Identity test: only the very same Bitmap object is replaced, so an equal-looking
            // copy stays in the list.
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
