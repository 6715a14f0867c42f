/*
 * Slider handler that always filters from TemplateView.sourceBitmap, never from the last result,
 * so moving the slider back and forth doesn't stack the effect.
 */
package unnamed;

import android.widget.SeekBar;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.CollageActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.TemplateView;

/**
 * Recolours the selected photo by the slider's level (progress / 10) into processedBitmap, which
 * an apply button keeps and a cancel button drops.
 */
public final class ScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A missing or recycled source leaves nothing to draw from, so the change is ignored.
        if (TemplateView.sourceBitmap == null || TemplateView.sourceBitmap.isRecycled()) {
            return;
        }
        ProgressFilter progressFilter = new ProgressFilter(TemplateView.sourceBitmap);
        // Integer division: progress 35 gives level 3, and progress 0 to 9 all give level 0.
        progressFilter.setLevel(progress / 10);
        TemplateView.processedBitmap = progressFilter.result;
        CollageActivity.templateView.setPictureImageBitmapNoReset(TemplateView.processedBitmap);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
