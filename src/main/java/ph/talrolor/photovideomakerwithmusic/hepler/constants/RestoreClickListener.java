package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import unnamed.AlbumResults;

/**
 * Opens the seek-bar panel for the current frame image. All state lives in static
 * FrameEditorActivity fields, and this listener keeps none of its own.
 */
public final class RestoreClickListener implements View.OnClickListener {
    public RestoreClickListener(FrameEditorActivity paramFrameEditorActivity) {
    }

    @Override
    public final void onClick(View paramView) {
        FrameEditorActivity.templateFrame.selectFrame(AlbumResults.current);
        // tempBitmap is cleared first, so a failed copy leaves it null rather than holding the
        // previous image. A null selectedBitmap throws inside the try and is swallowed.
        FrameEditorActivity.templateFrame.tempBitmap = null;
        Bitmap localBitmap = FrameEditorActivity.templateFrame.selectedBitmap;
        try {
            FrameEditorActivity.templateFrame.tempBitmap = localBitmap.copy(FrameEditorActivity.templateFrame.selectedBitmap.getConfig(), true);
        } catch (Exception localException) {
        }
        // Open panels are closed by clicking their buttons so each handler's own cleanup runs
        // before the panels are reset below.
        if (FrameEditorActivity.layerContainer.isShown()) {
            FrameEditorActivity.borderButton.performClick();
        }
        if (FrameEditorActivity.effectContainer.isShown()) {
            FrameEditorActivity.textButton.performClick();
        }
        if (FrameEditorActivity.seekBarContainer.isShown()) {
            FrameEditorActivity.stickerButton.performClick();
        }
        if (FrameEditorActivity.fontLayer.isShown()) {
            FrameEditorActivity.filterButton.performClick();
        }
        if (FrameEditorActivity.templateFrame.filterPreview != null) {
            LibCollageViewSelectorFilterFrame.previewImage.performClick();
        }
        // Fast mode stays on until an apply or cancel listener sets it back to false.
        FrameEditorActivity.fastModeEnabled = true;
        // The seek bar slides up 50 pixels into place over 300 ms.
        Animation localTranslateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 50.0f, Animation.ABSOLUTE, 0.0f);
        localTranslateAnimation.setDuration(300L);
        FrameEditorActivity.seekBarContainer.startAnimation(localTranslateAnimation);
        FrameEditorActivity.bottomLinear.setVisibility(View.VISIBLE);
        FrameEditorActivity.templateFrame.selectedView.setlongclickEnable(Boolean.valueOf(true));
        FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
        FrameEditorActivity.fontLayer.setVisibility(View.GONE);
        FrameEditorActivity.effectContainer.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        FrameEditorActivity.seekBarContainer.setVisibility(View.VISIBLE);
        // This runs after the preview click above. The cast assumes the filter listener is the
        // FrameEditorActivity.
        if (FrameEditorActivity.templateFrame.filterPreview != null) {
            FrameEditorActivity.templateFrame.filterPreview.clearFilter();
            ((FrameEditorActivity) FrameEditorActivity.templateFrame.filterListener).removePanelLayout(FrameEditorActivity.templateFrame.filterPreview);
            FrameEditorActivity.templateFrame.filterPreview = null;
        }
    }
}
