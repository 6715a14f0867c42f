/*
 * Every change builds a fresh SeekBarChangeListener for the activity behind freeView and forwards
 * the change to it, so both bars run the same border code. freeView's context must be a
 * FreeCollageActivity, or the cast throws.
 */
package unnamed;

import android.widget.SeekBar;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * The border bar of the editor's layout: the same border as the toolbar's bar.
 */
public final class BorderSeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        new SeekBarChangeListener((FreeCollageActivity) FreeCollageActivity.freeView.getContext())
                .onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
