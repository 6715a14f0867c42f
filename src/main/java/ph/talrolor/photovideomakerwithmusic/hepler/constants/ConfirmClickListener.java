/*
 * Confirms a filter edit in the frame editor: shows the bottom bar again, closes any open sticker
 * editor panel, puts the filtered tempBitmap into the template list in place of the selected
 * source bitmap, and then re-reads the selection.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
        FrameEditorActivity.bottomLinearLayout.setVisibility(View.VISIBLE);

        if(FrameEditorActivity.templateViewFrame.stickerEditor != null){
            FrameEditorActivity.templateViewFrame.stickerEditor.clearFilter();
            ((FrameEditorActivity) FrameEditorActivity.templateViewFrame.filterListener).removePanelLayout(FrameEditorActivity.templateViewFrame.stickerEditor);
            FrameEditorActivity.templateViewFrame.stickerEditor = null;
        }

        // Matching is by reference, so every slot holding that exact Bitmap object is replaced.
        for (int i = 0; i < FrameEditorActivity.templateBitmaps.size(); i++) {
            if (FrameEditorActivity.templateBitmaps.get(i) == FrameEditorActivity.templateViewFrame.getSelBitmap()){
                FrameEditorActivity.templateBitmaps.set(i, FrameEditorActivity.templateViewFrame.tempBitmap);
            }
        }

        FrameEditorActivity.templateViewFrame.selectedBitmap = FrameEditorActivity.templateViewFrame.getSelBitmap();
    }
}
