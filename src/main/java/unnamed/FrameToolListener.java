/*
 * Click handler that passes the static seekBarPanel to FreeCollageActivity.toggleToolLayout,
 * ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * Shows or hides the editor's seekBarPanel, hiding the other tool layouts.
 */
public final class FrameToolListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        FreeCollageActivity.toggleToolLayout(FreeCollageActivity.seekBarPanel);
    }
}
