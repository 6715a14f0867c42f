/*
 * Turns the bar's value into a padding in pixels, writes it to every photo shape on freeView's
 * sticker canvas, then redraws.
 */
package unnamed;

import android.widget.SeekBar;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * The toolbar's border bar: sets the white border around each photo, up to 20 dp at 400.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final FreeCollageActivity activity;

    public SeekBarChangeListener(FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress is kept on the activity.
        activity.borderProgress = progress;
        // progress / 20 dp, converted to pixels: 400 gives 20 dp, 100 gives 5 dp.
        int padding = DensityUtil.dpToPx(activity, progress / 20f);
        for (TransformableShape shape : FreeCollageActivity.freeView.stickerView.getStickers()) {
            // Only photo shapes get the border; other stickers keep their padding.
            if (shape.shape.isPhoto) {
                shape.shape.padding = padding;
            }
        }
        // Writing the padding fields doesn't redraw the canvas, so invalidate is needed to show
        // the change.
        FreeCollageActivity.freeView.stickerView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
