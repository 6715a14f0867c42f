package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;

/**
 * The counterpart of ShowFrameClickListener. It closes all panels, leaves frame mode and shows
 * bottomBar in place of bottomLinear and bottomContainer.
 */
public final class ResetFrameClickListener implements View.OnClickListener {


    public ResetFrameClickListener(PhotoVideoEditorActivity activity) {
    }

    public void onClick(View view) {
        // A copy is only taken when a bitmap is selected; otherwise tempBitmap keeps its old
        // value. A copy that throws leaves it null.
        if (TemplateViewFrame.selectedBitmap != null) {
            TemplateViewFrame.tempBitmap = null;
            Bitmap selectedBitmap = TemplateViewFrame.selectedBitmap;
            try {
                TemplateViewFrame.tempBitmap = selectedBitmap.copy(TemplateViewFrame.selectedBitmap.getConfig(), true);
            } catch (Exception unused) {
            }
        }
        // Open containers are closed through their toggle buttons, in the same order as in
        // ShowFrameClickListener.
        if (PhotoVideoEditorActivity.layerContainer.isShown()) {
            PhotoVideoEditorActivity.layerButton.performClick();
        }
        if (PhotoVideoEditorActivity.effectContainer.isShown()) {
            PhotoVideoEditorActivity.textButton.performClick();
        }
        if (PhotoVideoEditorActivity.seekBarContainer.isShown()) {
            PhotoVideoEditorActivity.stickerButton.performClick();
        }
        if (PhotoVideoEditorActivity.fontLayer.isShown()) {
            PhotoVideoEditorActivity.filterButton.performClick();
        }
        if (TemplateViewFrame.stickerEditor != null) {
            LibCollageViewSelectorFilterFrame.previewImage.performClick();
        }
        PhotoVideoEditorActivity.fastModeEnabled = false;

        PhotoVideoEditorActivity.fontLayer.setVisibility(View.GONE);
        PhotoVideoEditorActivity.effectContainer.setVisibility(View.GONE);
        PhotoVideoEditorActivity.layerContainer.setVisibility(View.GONE);
        PhotoVideoEditorActivity.seekBarContainer.setVisibility(View.GONE);

        PhotoVideoEditorActivity.bottomBar.setVisibility(View.VISIBLE);
        PhotoVideoEditorActivity.bottomLinear.setVisibility(View.GONE);
        // selectedView may be null here, so long-click is only disabled when a view exists.
        if (TemplateViewFrame.selectedView != null) {
            TemplateViewFrame.selectedView.setlongclickEnable(Boolean.valueOf(false));
        }
        PhotoVideoEditorActivity.bottomContainer.setVisibility(View.GONE);

        // This listener only removes the filter editor and never creates one.
        if (TemplateViewFrame.stickerEditor != null) {
            TemplateViewFrame.stickerEditor.clearFilter();
            ((PhotoVideoEditorActivity) PhotoVideoEditorActivity.templateFrame.filterListener).removePanelLayout(TemplateViewFrame.stickerEditor);
            TemplateViewFrame.stickerEditor = null;
        }
    }
}
