/*
 * On each slider change it shrinks the shared source by a factor that grows with progress, then
 * scales it back up with filtering, which blurs it. The result goes to processedBitmap and is
 * shown in templateView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.CollageActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.TemplateView;

/**
 * Blurs the selected photo by the slider's amount (shrunk and smoothly scaled back up) into
 * processedBitmap, which an apply button keeps and a cancel button drops.
 */
public final class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Bitmap source = TemplateView.sourceBitmap;
        // A missing or recycled source ends the change with nothing drawn.
        if (source == null || source.isRecycled()) {
            return;
        }
        // Progress 0 to 4 gives factor 1 and no blur; progress 20 gives 5, so a 1000x800 photo
        // passes through 200x160.
        int factor = 1 + progress / 5;
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / factor),
                Math.max(1, source.getHeight() / factor), true);
        TemplateView.processedBitmap = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        CollageActivity.templateView.setPictureImageBitmapNoReset(TemplateView.processedBitmap);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
