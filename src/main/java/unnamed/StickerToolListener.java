/*
 * Reaches the activity through the free view's context, which must be a FreeCollageActivity or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * Opens the sticker panel.
 */
public final class StickerToolListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ((FreeCollageActivity) FreeCollageActivity.freeView.getContext()).showStickerPanel();
    }
}
