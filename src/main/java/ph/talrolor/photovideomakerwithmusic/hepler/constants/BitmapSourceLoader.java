/*
 * Turns MaterialItem sources into bitmaps by numeric source code: the no-argument loadBitmap reads
 * path and sourceType, while the callback loadBitmap and getPreview read assetName and kind. Code
 * 5 means a file path decoded by decodeFile. sourceType 1 and kinds 1 and 2 go through
 * ResourceBitmapLoader, while sourceType 2 opens the asset stream directly. Failures show up as
 * null bitmaps, or as onFailed for kind 0.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ResourceBitmapLoader;

/**
 * MaterialItem variant that can:
 * - Load from assets
 * - Decode through the app resources
 * - Decode from absolute file path
 */
public final class BitmapSourceLoader extends MaterialItem {

    /** Optional decoding options for asset loading. */
    public BitmapFactory.Options decodeOptions;

    /* ------------------------------------------------------------------
     * Synchronous bitmap loading
     * ------------------------------------------------------------------ */

    @Override
    public final Bitmap loadBitmap() {
        Bitmap bitmap = null;
        // A null path yields null before sourceType is looked at, so no branch below needs its own
        // null check.
        if (path == null) return null;

        // External file
        if (sourceType == 5) {
            return decodeFile(context, path, 1);
        }

        if (sourceType == 1) {
            // Type 1 decodes path through the app resources' assets.
            return ResourceBitmapLoader.decode(getResources(), path);
        }

        // Assets (optional decode options)
        if (sourceType != 2) return null;

        // Caller-supplied options are used exactly as set; the half-size defaults below apply only
        // when decodeOptions is null.
        if (decodeOptions != null) {
            try {
                InputStream stream =
                        getResources().getAssets().open(path);
                bitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
                stream.close();
            } catch (IOException e) {
                // An unreadable asset is only logged; bitmap stays null and null is returned.
                e.printStackTrace();
            }
            return bitmap;
        }

        try {
            InputStream stream =
                    getResources().getAssets().open(path);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Each side is halved, e.g. a 1000x800 asset decodes to 500x400, a quarter of the
            // pixels.
            options.inSampleSize = 2;
            options.inPurgeable = true;
            options.inInputShareable = true;

            bitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /* ------------------------------------------------------------------
     * Asynchronous bitmap loading
     * ------------------------------------------------------------------ */

    @Override
    public final void loadBitmap(Context context, LoadCallback callback) {
        // Kind 0 reports failure; since the chain below tests only 1, 2 and 5, any other kind
        // returns without touching the callback.
        if (kind == 0) {
            callback.onFailed();
        }

        if (kind == 1) {
            callback.onLoaded(ResourceBitmapLoader.decode(getResources(), assetName));
        }

        // Asset
        else if (kind == 2) {
            // Unlike sourceType 2 in the synchronous path, kind 2 is decoded through
            // ResourceBitmapLoader, not an AssetManager stream.
            callback.onLoaded(ResourceBitmapLoader.decode(getResources(), assetName));
        }

        // External file
        else if (kind == 5) {
            callback.onLoaded(decodeFile(context, assetName, 1));
        }
    }

    /* ------------------------------------------------------------------
     * Preview
     * ------------------------------------------------------------------ */

    @Override
    public final Bitmap getPreview() {
        // Kind 0 has no preview; kinds other than 0 and 5 fall through to the MaterialItem
        // preview.
        if (kind == 0) {
            return null;
        }

        // External files are decoded here
        if (kind == 5) {
            return decodeFile(context, assetName, 1);
        }

        return super.getPreview();
    }

    /* ------------------------------------------------------------------
     * File decoding
     * ------------------------------------------------------------------ */

    public final Bitmap decodeFile(Context context, String filePath, int sampleSize) {
        // Decodes at full resolution in ARGB_8888, four bytes per pixel, so a 4000x3000 photo
        // needs about 48 MB; a missing or unreadable file returns null after logging.
        try {
            InputStream stream = new FileInputStream(filePath);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
