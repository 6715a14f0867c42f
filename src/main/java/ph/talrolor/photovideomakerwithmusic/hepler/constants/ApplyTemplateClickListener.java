package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

/**
 * Commits the template change on the frame, closes the editing panels and ends fast mode.
 */
public final class ApplyTemplateClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View paramView) {
        FrameEditorActivity.fastModeEnabled = false;
        // Slots are compared by reference, so only slots holding this same bitmap object become
        // tempBitmap.
        for (int i = 0; i < FrameEditorActivity.templateBitmaps.size(); i++) {
            if (FrameEditorActivity.templateBitmaps.get(i) == FrameEditorActivity.templateFrame.getSelBitmap()) {
                FrameEditorActivity.templateBitmaps.set(i, FrameEditorActivity.templateFrame.tempBitmap);
            }
        }
        // This runs after the swap so that a later cancel restores the committed image.
        FrameEditorActivity.templateFrame.selectedBitmap = FrameEditorActivity.templateFrame.getSelBitmap();
        FrameEditorActivity.bottomLinear.setVisibility(View.VISIBLE);
        FrameEditorActivity.templateFrame.selectedView.setlongclickEnable(Boolean.valueOf(true));
        FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
        FrameEditorActivity.fontLayer.setVisibility(View.GONE);
        FrameEditorActivity.effectContainer.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        // Applying hides the seek bar along with the other panels.
        FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
        if (FrameEditorActivity.templateFrame.filterPreview != null) {
            FrameEditorActivity.templateFrame.filterPreview.clearFilter();
            ((FrameEditorActivity) FrameEditorActivity.templateFrame.filterListener).removePanelLayout(FrameEditorActivity.templateFrame.filterPreview);
            FrameEditorActivity.templateFrame.filterPreview = null;
        }
    }
}
