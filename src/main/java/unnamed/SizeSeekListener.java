/*
 * One listener serves two bars, told apart by identity with FreeCollageActivity.sizeSeekBar. Each
 * change starts again from an unblurred source, frameBitmaps for the free editor or
 * TemplateViewFrame.selectedBitmap otherwise, so repeated moves don't compound the blur.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FrameEditorActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeView;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.TemplateViewFrame;

/**
 * Blurs the selected photo by the slider's amount (shrunk and smoothly scaled back up) into
 * tempBitmap, which an apply button keeps and a cancel button drops. The free editor's bar blurs
 * its selected photo's own bitmap and shows the result on that photo.
 */
public final class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        boolean free = seekBar == FreeCollageActivity.sizeSeekBar;
        FreeItemSelection item = FreeView.currentItem;
        // The free bar acts only when the current item is a photo; otherwise source is null and
        // the change is ignored.
        Bitmap source = !free ? TemplateViewFrame.selectedBitmap
                : item != null && item.isPhoto ? FreeCollageActivity.freeView.frameBitmaps.get(item.id) : null;
        if (source == null || source.isRecycled()) {
            return;
        }
        // Progress 0 gives factor 1, a same-size copy. Progress 20 gives 5, so a 1000x800 image
        // shrinks to 200x160 and is stretched back with filtering, which blurs it.
        int factor = 1 + progress / 5;
        // Math.max keeps each side at least 1 pixel, since createScaledBitmap rejects zero sizes.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / factor),
                Math.max(1, source.getHeight() / factor), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        if (free) {
            item.setBitmap(blurred);
            FreeCollageActivity.freeView.stickerView.invalidate();
            return;
        }
        TemplateViewFrame.tempBitmap = blurred;
        FrameEditorActivity.templateViewFrame.setPictureImageBitmapNoReset(TemplateViewFrame.tempBitmap);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
