package unnamed;

import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FrameEditorActivity;

/**
 * Takes taps on the side bar itself, so they do not reach the layers behind it.
 */
public final class SideLayoutClickListener implements View.OnClickListener {
    public SideLayoutClickListener(FrameEditorActivity activity) {
    }

    @Override
    public final void onClick(View view) {
    }
}
