/*
 * Reopens the seek-bar panel for the selected frame, working on static FrameEditorActivity state.
 * It selects AlbumResults.selectedFrame, makes tempBitmap a mutable copy of selectedBitmap, and
 * closes whichever option panels are showing by clicking their toolbar icons. It then slides the
 * seek-bar panel up and makes it the only visible panel. A leftover stickerEditor is cleared at
 * the end.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import unnamed.AlbumResults;

public final class RestoreClickListener implements View.OnClickListener {
    /**
     * The activity argument is not stored; every field used is static on FrameEditorActivity.
     */
    public RestoreClickListener(FrameEditorActivity activity) {
    }

    @Override
    public final void onClick(View view) {
        FrameEditorActivity.templateViewFrame.selectFrame(AlbumResults.selectedFrame);
        // Cleared first, so a failed copy leaves null instead of a stale bitmap.
        FrameEditorActivity.templateViewFrame.tempBitmap = null;
        Bitmap localBitmap = FrameEditorActivity.templateViewFrame.selectedBitmap;
        try {
            // Any exception, such as a null selectedBitmap, is swallowed and tempBitmap stays
            // null.
            FrameEditorActivity.templateViewFrame.tempBitmap = localBitmap.copy(FrameEditorActivity.templateViewFrame.selectedBitmap.getConfig(), true);
        } catch (Exception localException) {
        }
        // These clicks run before the visibility calls below, which then fix the final layout
        // whatever the icons did.
        if (FrameEditorActivity.layerContainer.isShown()) {
            FrameEditorActivity.borderIcon.performClick();
        }
        if (FrameEditorActivity.alphaSeekBarLayout.isShown()) {
            FrameEditorActivity.textIcon.performClick();
        }
        if (FrameEditorActivity.seekBarContainer.isShown()) {
            FrameEditorActivity.stickerIcon.performClick();
        }
        if (FrameEditorActivity.fontLay.isShown()) {
            FrameEditorActivity.filterIcon.performClick();
        }
        if (FrameEditorActivity.templateViewFrame.stickerEditor != null) {
            LibCollageViewSelectorFilterFrame.previewImage.performClick();
        }
        FrameEditorActivity.isanisnclose = true;
        // Absolute units: the panel starts 50 px below its place and slides up to it over 300 ms.
        Animation localTranslateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 50.0f, Animation.ABSOLUTE, 0.0f);
        localTranslateAnimation.setDuration(300L);
        FrameEditorActivity.seekBarContainer.startAnimation(localTranslateAnimation);
        FrameEditorActivity.bottomLinearLayout.setVisibility(View.VISIBLE);
        FrameEditorActivity.templateViewFrame.selectedView.setlongclickEnable(Boolean.valueOf(true));
        FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
        FrameEditorActivity.fontLay.setVisibility(View.GONE);
        FrameEditorActivity.alphaSeekBarLayout.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        FrameEditorActivity.seekBarContainer.setVisibility(View.VISIBLE);
        if (FrameEditorActivity.templateViewFrame.stickerEditor != null) {
            FrameEditorActivity.templateViewFrame.stickerEditor.clearFilter();
            ((FrameEditorActivity) FrameEditorActivity.templateViewFrame.filterListener).removePanelLayout(FrameEditorActivity.templateViewFrame.stickerEditor);
            FrameEditorActivity.templateViewFrame.stickerEditor = null;
        }
    }
}
