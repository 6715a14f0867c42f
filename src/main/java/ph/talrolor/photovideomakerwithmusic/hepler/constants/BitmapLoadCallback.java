/*
 * Receives the result of a MaterialItem bitmap load for the collage screen: a loaded bitmap
 * becomes a sticker on the static CollageActivity.templateView, and a failure shows a long toast
 * over the owning activity.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.widget.Toast;

public final class BitmapLoadCallback implements MaterialItem.LoadCallback {
    public final CollageActivity owner;

    public BitmapLoadCallback(CollageActivity collageActivity) {
        this.owner = collageActivity;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        CollageActivity.templateView.addSticker(bitmap);
    }

    @Override
    public final void onFailed() {
        Toast.makeText(this.owner, "Resource Load faile !", Toast.LENGTH_LONG).show();
    }
}
