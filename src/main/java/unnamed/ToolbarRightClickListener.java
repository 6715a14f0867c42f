package unnamed;

import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FrameEditorActivity;

/**
 * Takes taps on the right tool bar itself, so they do not reach the layers behind it.
 */
public final class ToolbarRightClickListener implements View.OnClickListener {
    public ToolbarRightClickListener(FrameEditorActivity activity) {
    }

    @Override
    public final void onClick(View view) {
    }
}
