package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.TranslateAnimation;

import unnamed.AlbumResults;
import unnamed.FilterPreviewView;

/**
 * Opens the frame panel: any other open panel is closed first, then the filter preview editor is
 * toggled on or off.
 */
public final class ShowFrameClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        PhotoVideoEditorActivity.templateFrame.selectFrame(AlbumResults.FRAME);

        TemplateViewFrame.tempBitmap = null;
        Bitmap selectedBitmap = TemplateViewFrame.selectedBitmap;

        // Takes a working copy of the selected bitmap before the panels change. If the copy
        // throws, for example because nothing is selected, tempBitmap stays null.
        try {
            TemplateViewFrame.tempBitmap = selectedBitmap.copy(TemplateViewFrame.selectedBitmap.getConfig(), true);
        } catch (Exception unused) {
        }

        // Each open container is closed by clicking its own toggle button, so that button's close
        // logic runs instead of only hiding the view.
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
        // Marks frame mode as on. ResetFrameClickListener sets this back to false.
        PhotoVideoEditorActivity.fastModeEnabled = true;

        PhotoVideoEditorActivity.bottomLinear.setVisibility(View.VISIBLE);
        TemplateViewFrame.selectedView.setlongclickEnable(true);
        PhotoVideoEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
        PhotoVideoEditorActivity.fontLayer.setVisibility(View.GONE);
        PhotoVideoEditorActivity.layerContainer.setVisibility(View.GONE);
        PhotoVideoEditorActivity.effectContainer.setVisibility(View.GONE);
        PhotoVideoEditorActivity.seekBarContainer.setVisibility(View.GONE);
        // The editor starts 50 px below its final place and slides up to it over 300 ms.
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0F, 0.0F, 50.0F, 0.0F);
        translateAnimation2.setDuration(300L);
        // The first click creates the editor, adds it as a panel and animates it in, then returns
        // so the teardown below is skipped. The next click clears its filter, removes it and
        // restores the bars.
        if (PhotoVideoEditorActivity.templateFrame.filterListener != null) {
            if (TemplateViewFrame.stickerEditor == null) {
                TemplateViewFrame.stickerEditor = new FilterPreviewView(PhotoVideoEditorActivity.templateFrame.context, TemplateViewFrame.selectedBitmap);
                ((PhotoVideoEditorActivity) PhotoVideoEditorActivity.templateFrame.filterListener).addPanelLayout(TemplateViewFrame.stickerEditor);
                TemplateViewFrame.stickerEditor.startAnimation(translateAnimation2);
                return;
            }
            TemplateViewFrame.stickerEditor.clearFilter();
            ((PhotoVideoEditorActivity) PhotoVideoEditorActivity.templateFrame.filterListener).removePanelLayout(TemplateViewFrame.stickerEditor);
            TemplateViewFrame.stickerEditor = null;
            PhotoVideoEditorActivity.bottomBar.setVisibility(View.GONE);
            PhotoVideoEditorActivity.bottomLinear.setVisibility(View.VISIBLE);
            TemplateViewFrame.selectedView.setlongclickEnable(true);
            PhotoVideoEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
        }
    }

    public ShowFrameClickListener(PhotoVideoEditorActivity activity) {
    }
}
