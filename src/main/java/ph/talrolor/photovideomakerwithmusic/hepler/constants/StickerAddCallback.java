/*
 * Takes a loaded sticker bitmap and adds it to the shared template frame, unless the frame already
 * holds eight stickers; in that case it shows a message instead.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.widget.Toast;

/**
 * Adds a sticker chosen on another screen (request 291) to the frame, at most 8.
 */
public final class StickerAddCallback implements MaterialItem.LoadCallback {
    public final FrameEditorActivity activity;

    public StickerAddCallback(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        // The count is checked before adding: with seven stickers the eighth is still added, and
        // with eight the bitmap is dropped.
        if (FrameEditorActivity.templateViewFrame.getStickerCount() >= 8) {
            Toast.makeText(activity, activity.getResources().getString(2131820726), Toast.LENGTH_LONG).show();
            return;
        }
        FrameEditorActivity.templateViewFrame.addSticker(bitmap);
    }

    @Override
    public final void onFailed() {
        // A failed load only shows a message and adds nothing.
        Toast.makeText(activity, "Sticker Add faile !", Toast.LENGTH_LONG).show();
    }
}
