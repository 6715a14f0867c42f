/*
 * Static helper that decodes one asset file into a Bitmap in a single call and closes the stream
 * itself.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Decodes a bitmap from the app's assets; null when the asset is missing or undecodable. */
public final class ResourceBitmapLoader {
    private ResourceBitmapLoader() {
    }

    public static Bitmap decode(Resources resources, String assetName) {
        if (assetName == null) return null;
        // try-with-resources closes the asset stream either way. A missing asset throws
        // IOException, which is caught below, while unreadable image data makes decodeStream
        // return null.
        try (InputStream stream = resources.getAssets().open(assetName)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            return null;
        }
    }
}
