/*
 * Rebuilds FreeView.filteredBitmap from the thumbnail on every slider change.
 */
package unnamed;

import android.widget.SeekBar;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeView;

/**
 * The level bar: the selected photo's thumbnail with the contrast for that level (1 to 10).
 */
public final class SliderSeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Without a thumbnail there is nothing to filter, so the change is skipped.
        if (FreeView.thumbnailBitmap != null) {
            // Progress 0 to 19 gives level 1 and 100 gives 10; Math.max keeps level 0 out.
            FreeView.filteredBitmap = FreeCollageActivity.freeView.createFilteredThumbnail(Math.max(1, progress / 10));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
