package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

/**
 * Discards the edit by putting selectedBitmap back on the frame, closing the editing panels and
 * ending fast mode.
 */
public final class CancelEditClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View paramView) {
        FrameEditorActivity.fastModeEnabled = false;
        // selectedBitmap is replaced only by the apply listeners, so this restores the last
        // applied image.
        FrameEditorActivity.templateFrame.setPictureImageBitmapNoReset(FrameEditorActivity.templateFrame.selectedBitmap);
        FrameEditorActivity.bottomLinear.setVisibility(View.VISIBLE);
        FrameEditorActivity.templateFrame.selectedView.setlongclickEnable(Boolean.valueOf(true));
        FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
        FrameEditorActivity.fontLayer.setVisibility(View.GONE);
        FrameEditorActivity.effectContainer.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
        // The filter preview is cleared and its panel removed, the same as on apply, so no preview
        // outlives the edit.
        if (FrameEditorActivity.templateFrame.filterPreview != null) {
            FrameEditorActivity.templateFrame.filterPreview.clearFilter();
            ((FrameEditorActivity) FrameEditorActivity.templateFrame.filterListener).removePanelLayout(FrameEditorActivity.templateFrame.filterPreview);
            FrameEditorActivity.templateFrame.filterPreview = null;
        }
    }
}
