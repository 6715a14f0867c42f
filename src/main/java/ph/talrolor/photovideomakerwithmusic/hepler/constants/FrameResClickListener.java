/*
 * Applies one frame-strip entry to the shared templateViewFrame: position 0 uses its own fixed
 * resource instead of the table's first entry, and every other position uses
 * VIEW_FRAME_RESOURCE_IDS at that index.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

/** Click listener for frame selection */
public final class FrameResClickListener implements View.OnClickListener {

    public final int position;

    @Override
    public final void onClick(View v) {
        if (position == 0) {
            FrameEditorActivity.templateViewFrame.applyFilterResource(2131230858);
        } else {
            FrameEditorActivity.templateViewFrame.applyFilterResource(FrameEditorActivity.VIEW_FRAME_RESOURCE_IDS[position]);
        }
    }

    public FrameResClickListener(int position) {
        this.position = position;
    }
}
