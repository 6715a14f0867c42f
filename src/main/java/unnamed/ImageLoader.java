/*
 * Loads a list of photo URIs into bitmaps on a new background thread and hands the results to a
 * Callback on the main looper. Each bitmap is bounded to maxSize, first by sampling and then by
 * exact scaling. loadBitmaps drives the thread and the reporting, and decode does the two-pass
 * read for each URI.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the editors' chosen photos off the main thread, each scaled so its longer side is at
 * most maxSize, and reports on the main thread.
 */
public final class ImageLoader {

    public interface Callback {
        void onLoadStart();

        void onLoadSuccess(List<Bitmap> bitmaps);

        void onLoadError();
    }

    /** Photos that cannot be read are left out of the list. */
    public static void loadBitmaps(final Context context, final List<Uri> uris, final int maxSize, final Callback callback) {
        // Runs synchronously on the caller's thread, before the worker starts.
        callback.onLoadStart();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> bitmaps = new ArrayList<>();
                try {
                    for (Uri uri : uris) {
                        Bitmap bitmap;
                        try {
                            bitmap = decode(context, uri, maxSize);
                        } catch (Exception e) {
                            // An Exception from one URI skips just that photo; bitmaps keeps URI
                            // order minus the skipped ones.
                            continue;
                        }
                        if (bitmap != null) {
                            bitmaps.add(bitmap);
                        }
                    }
                } catch (Exception | OutOfMemoryError e) {
                    // Reached mainly by OutOfMemoryError, which the inner catch does not take; the
                    // bitmaps decoded so far are not delivered, and only onLoadError is called.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoadError();
                        }
                    });
                    return;
                }
                // Success is reported even when every photo was skipped, with an empty list.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoadSuccess(bitmaps);
                    }
                });
            }
        }).start();
    }

    /**
     * Returns null when the bounds cannot be read or the decode yields nothing; I/O errors
     * propagate to the caller.
     */
    public static Bitmap decode(Context context, Uri uri, int maxSize) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels. The stream is opened a
        // second time below because this read consumes it.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the power-of-two sample size while the sampled longer side would still reach
        // maxSize, using integer division. Example: longer 3000 with maxSize 1000 stops at 2,
        // since 3000/4 is 750, and decodes about 1500.
        while (longer / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        // Scales the rest down exactly: 1500 gives scale 0.667 and a 1000 px longer side. A result
        // already within maxSize, such as 4000 sampled by 4 to 1000, is kept as is.
        float scale = (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return the same bitmap, and recycling it then would free the
            // result.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }
}
