package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

/**
 * Commits the edit on the frame, closes the editing panels and ends fast mode.
 */
public final class ApplyEditClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View paramView) {
        FrameEditorActivity.fastModeEnabled = false;
        // Slots are matched by reference, so every slot holding that same bitmap object becomes
        // tempBitmap. A different bitmap with equal pixels is left alone.
        for (int i = 0; i < FrameEditorActivity.templateBitmaps.size(); i++) {
            if (FrameEditorActivity.templateBitmaps.get(i) == FrameEditorActivity.templateFrame.getSelBitmap()) {
                FrameEditorActivity.templateBitmaps.set(i, FrameEditorActivity.templateFrame.tempBitmap);
            }
        }
        // This runs after the list swap, so selectedBitmap follows the frame's current bitmap and
        // a later cancel restores this state.
        FrameEditorActivity.templateFrame.selectedBitmap = FrameEditorActivity.templateFrame.getSelBitmap();
        FrameEditorActivity.bottomLinear.setVisibility(View.VISIBLE);
        FrameEditorActivity.templateFrame.selectedView.setlongclickEnable(Boolean.valueOf(true));
        FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
        FrameEditorActivity.fontLayer.setVisibility(View.GONE);
        FrameEditorActivity.effectContainer.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        // Unlike opening the panel, applying hides the seek bar too.
        FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
        if (FrameEditorActivity.templateFrame.filterPreview != null) {
            FrameEditorActivity.templateFrame.filterPreview.clearFilter();
            ((FrameEditorActivity) FrameEditorActivity.templateFrame.filterListener).removePanelLayout(FrameEditorActivity.templateFrame.filterPreview);
            FrameEditorActivity.templateFrame.filterPreview = null;
        }
    }
}
