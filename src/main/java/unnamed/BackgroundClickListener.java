/*
 * On a background tap, clears the sticker view's selection, tells the free view that nothing is
 * selected, resets the activity's panels and shows its bottom bar again.
 */
package unnamed;

import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeView;

/**
 * A tap on the free collage's background leaves the selected item and closes the panels.
 */
public final class BackgroundClickListener implements View.OnClickListener {
    public final FreeView freeView;

    public BackgroundClickListener(FreeView freeView) {
        this.freeView = freeView;
    }

    @Override
    public void onClick(View view) {
        freeView.stickerView.reset();
        freeView.onStickerDeselected();
        FreeCollageActivity.resetPanels();
        FreeCollageActivity.bottomBar.setVisibility(View.VISIBLE);
    }
}
