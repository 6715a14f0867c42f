/*
 * Click handler that resets the sticker view, runs the canvas's deselect handling and resets the
 * editor panels. It then shows the bottom bar again, all through FreeCollageActivity's static
 * fields.
 */
package unnamed;

import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreePhotoEditorBar;

/**
 * The photo bar's done button: leaves the selected photo and goes back to the bottom bar.
 */
public final class FreeEditorListener implements View.OnClickListener {
    public final FreePhotoEditorBar bar;

    public FreeEditorListener(FreePhotoEditorBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        FreeCollageActivity.freeView.stickerView.reset();
        FreeCollageActivity.freeView.onStickerDeselected();
        FreeCollageActivity.resetPanels();
        // Only the bottom bar is made visible here; the other panels are left as resetPanels set
        // them.
        FreeCollageActivity.bottomBar.setVisibility(View.VISIBLE);
    }
}
