/*
 * Stateless click handler that calls the static FreeCollageActivity.toggleToolLayout, so one
 * instance can serve any view.
 */
package unnamed;

import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * Shows or hides the editor's stickerListLayout, hiding the other tool layouts.
 */
public final class TextToolListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        FreeCollageActivity.toggleToolLayout(FreeCollageActivity.stickerListLayout);
    }
}
