/*
 * Click handler that applies AlbumResults.selectedFrame to the frame editor's template and toggles
 * the filter preview panel. Like the reset handler, it refreshes tempBitmap and closes any visible
 * panel through its icon, but then it marks the frame panel open and shows the bottom containers.
 * When the template has a filter listener, a click with no preview open builds a FilterPreviewView
 * on the selected bitmap and slides it in. A click with a preview already open clears and removes
 * it.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.TranslateAnimation;

import unnamed.AlbumResults;
import unnamed.FilterPreviewView;

public final class ShowFrameClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        FrameEditorActivity.templateViewFrame.selectFrame(AlbumResults.selectedFrame);

        TemplateViewFrame.tempBitmap = null;
        // No null check here: a null selectedBitmap throws inside the try, the exception is
        // swallowed, and tempBitmap stays null.
        Bitmap selectedBitmap = TemplateViewFrame.selectedBitmap;

        try {
            TemplateViewFrame.tempBitmap = selectedBitmap.copy(TemplateViewFrame.selectedBitmap.getConfig(), true);
        } catch (Exception unused) {
        }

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
        if (TemplateViewFrame.stickerEditor != null) {
            LibCollageViewSelectorFilterFrame.previewImage.performClick();
        }
        FrameEditorActivity.isanisnclose = true;

        FrameEditorActivity.bottomLinearLayout.setVisibility(View.VISIBLE);
        TemplateViewFrame.selectedView.setlongclickEnable(true);
        FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
        FrameEditorActivity.fontLay.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        FrameEditorActivity.alphaSeekBarLayout.setVisibility(View.GONE);
        FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
        // Slides the new panel from 50 px below its place up to it over 300 ms.
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0F, 0.0F, 50.0F, 0.0F);
        translateAnimation2.setDuration(300L);
        if (FrameEditorActivity.templateViewFrame.filterListener != null) {
            if (TemplateViewFrame.stickerEditor == null) {
                TemplateViewFrame.stickerEditor = new FilterPreviewView(FrameEditorActivity.templateViewFrame.context, TemplateViewFrame.selectedBitmap);
                ((FrameEditorActivity) FrameEditorActivity.templateViewFrame.filterListener).addPanelLayout(TemplateViewFrame.stickerEditor);
                TemplateViewFrame.stickerEditor.startAnimation(translateAnimation2);
                // Returns early, so the teardown below runs only when a preview was already open.
                return;
            }
            TemplateViewFrame.stickerEditor.clearFilter();
            ((FrameEditorActivity) FrameEditorActivity.templateViewFrame.filterListener).removePanelLayout(TemplateViewFrame.stickerEditor);
            TemplateViewFrame.stickerEditor = null;
            // After the preview closes, the bottom bar stays hidden and the frame containers stay
            // visible.
            FrameEditorActivity.bottomBar.setVisibility(View.GONE);
            FrameEditorActivity.bottomLinearLayout.setVisibility(View.VISIBLE);
            TemplateViewFrame.selectedView.setlongclickEnable(true);
            FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The activity argument is not kept.
     */
    public ShowFrameClickListener(FrameEditorActivity activity) {
    }
}
