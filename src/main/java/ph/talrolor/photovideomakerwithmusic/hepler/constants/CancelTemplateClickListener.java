package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

/**
 * Discards the template change by putting selectedBitmap back on the frame, closing the panels and
 * ending fast mode.
 */
public final class CancelTemplateClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View paramView) {
        FrameEditorActivity.fastModeEnabled = false;
        // selectedBitmap changes only when an apply listener runs, so this restores the last
        // applied image.
        FrameEditorActivity.templateFrame.setPictureImageBitmapNoReset(FrameEditorActivity.templateFrame.selectedBitmap);
        FrameEditorActivity.bottomLinear.setVisibility(View.VISIBLE);
        FrameEditorActivity.templateFrame.selectedView.setlongclickEnable(Boolean.valueOf(true));
        FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
        FrameEditorActivity.fontLayer.setVisibility(View.GONE);
        FrameEditorActivity.effectContainer.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
        // The preview is cleared and removed just as on apply, so none lingers after cancel.
        if (FrameEditorActivity.templateFrame.filterPreview != null) {
            FrameEditorActivity.templateFrame.filterPreview.clearFilter();
            ((FrameEditorActivity) FrameEditorActivity.templateFrame.filterListener).removePanelLayout(FrameEditorActivity.templateFrame.filterPreview);
            FrameEditorActivity.templateFrame.filterPreview = null;
        }
    }
}
