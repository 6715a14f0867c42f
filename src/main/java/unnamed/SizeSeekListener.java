package unnamed;

import android.widget.SeekBar;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * The size bar (0 to 400): the selected item's size, from a quarter at 0 to twice at 400, about
 * its centre.
 */
public final class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float scale = 0.25f + progress * 1.75f / seekBar.getMax();
        for (TransformableShape shape : FreeCollageActivity.freeView.stickerView.getStickers()) {
            if (shape.shape.selected) {
                shape.transform.middleMatrix.setScale(scale, scale);
            }
        }
        FreeCollageActivity.freeView.stickerView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
