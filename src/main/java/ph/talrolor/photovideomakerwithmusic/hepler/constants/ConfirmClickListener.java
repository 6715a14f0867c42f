package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
        PhotoVideoEditorActivity.bottomLinear.setVisibility(View.VISIBLE);

        if(PhotoVideoEditorActivity.templateFrame.stickerEditor != null){
            PhotoVideoEditorActivity.templateFrame.stickerEditor.clearFilter();
            ((PhotoVideoEditorActivity) PhotoVideoEditorActivity.templateFrame.filterListener).removePanelLayout(PhotoVideoEditorActivity.templateFrame.stickerEditor);
            PhotoVideoEditorActivity.templateFrame.stickerEditor = null;
        }

        for (int i = 0; i < PhotoVideoEditorActivity.templateBitmaps.size(); i++) {
            // Matching is by reference, so only entries that are the selected bitmap object itself
            // are replaced with the filtered result.
            if (PhotoVideoEditorActivity.templateBitmaps.get(i) == PhotoVideoEditorActivity.templateFrame.getSelBitmap()){
                PhotoVideoEditorActivity.templateBitmaps.set(i, PhotoVideoEditorActivity.templateFrame.tempBitmap);
            }
        }

        // This must run after the list update, which compares against the old selection.
        PhotoVideoEditorActivity.templateFrame.selectedBitmap = PhotoVideoEditorActivity.templateFrame.getSelBitmap();
    }
}
