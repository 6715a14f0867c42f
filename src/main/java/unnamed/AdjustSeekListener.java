/*
 * On every slider change, reapplies the template's blend at a level worked out from the progress,
 * and stores the result in the shared processedBitmap.
 */
package unnamed;

import android.widget.SeekBar;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.CollageActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.TemplateView;

/**
 * Filters the selected photo at the slider's level (at least 1, else progress / 10) into
 * processedBitmap, which an apply button keeps and a cancel button drops.
 */
public final class AdjustSeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The old result is let go before the new one is made, so this field never holds both.
        TemplateView.processedBitmap = null;
        // Progress 0 to 10 gives level 1, 35 gives 3, and 100 gives 10.
        TemplateView.processedBitmap = CollageActivity.templateView.applyBlendLevel(progress <= 10 ? 1 : progress / 10);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
