/*
 * Each seek bar move re-filters the frame editor's current template at a level taken from the
 * progress and caches the result under the selected bitmap. Touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FrameEditorActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.TemplateViewFrame;

public final class FrameSeekListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TemplateViewFrame templateViewFrame = FrameEditorActivity.templateViewFrame;
        TemplateViewFrame.tempBitmap = null;
        // The level is progress / 10 with a floor of 1: progress 7 gives 1, 25 gives 2, and 100
        // gives 10.
        if (progress <= 10) {
            TemplateViewFrame.tempBitmap = templateViewFrame.applyFilterLevel(1);
        } else {
            TemplateViewFrame.tempBitmap = templateViewFrame.applyFilterLevel(progress / 10);
        }
        // The filtered result is stored keyed by the currently selected bitmap.
        TemplateViewFrame.bitmapCache.put(TemplateViewFrame.selectedBitmap, TemplateViewFrame.tempBitmap);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
