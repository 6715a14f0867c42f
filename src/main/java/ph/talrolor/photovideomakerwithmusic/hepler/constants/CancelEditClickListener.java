/*
 * Abandons the current edit of the selected frame cell using static FrameEditorActivity state.
 * Instead of writing tempBitmap into templateBitmaps, it redraws the picture from selectedBitmap
 * without a reset. It then restores the bottom bars and long-click, hides the font, alpha, layer
 * and seek-bar panels and detaches any open stickerEditor.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

public final class CancelEditClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FrameEditorActivity.isanisnclose = false;
        // Shows selectedBitmap, the field the apply listeners refresh on commit; templateBitmaps
        // is left untouched.
        FrameEditorActivity.templateViewFrame.setPictureImageBitmapNoReset(FrameEditorActivity.templateViewFrame.selectedBitmap);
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
