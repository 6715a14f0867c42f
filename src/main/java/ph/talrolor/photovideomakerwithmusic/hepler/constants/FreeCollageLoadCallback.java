/*
 * Receives the outcome of a MaterialItem bitmap load: a loaded bitmap is added as a sticker to the
 * activity's shared free view, and a failure shows a long toast.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.widget.Toast;

public final class FreeCollageLoadCallback implements MaterialItem.LoadCallback {
    public final FreeCollageActivity activity;

    public FreeCollageLoadCallback(FreeCollageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Bitmap bmp) {
        FreeCollageActivity.freeView.addSticker(bmp);
    }

    @Override
    public final void onFailed() {
        Toast.makeText(activity, "Resource Load faile !", Toast.LENGTH_LONG).show();
    }
}
