/*
 * A lazily created singleton with a two-thread pool for LoadTask jobs and a main-thread Handler
 * for results; initialize must run before configure, which dereferences instance. loadThumbnail
 * opens the image three times (bounds, pixels, EXIF) because each read uses up its stream, then
 * rotates the result if needed. LoadTask runs on the pool and posts the bitmap, even a null one,
 * back to the UI thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes small, upright thumbnails of images on worker threads.
 */
public final class ThumbnailLoader {
    public static ThumbnailLoader instance;
    public ExecutorService executor;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static void initialize() {
        if (instance == null) {
            instance = new ThumbnailLoader();
        }
    }

    public static void configure() {
        // Guarded, so repeated calls keep the first pool.
        if (instance.executor == null) {
            instance.executor = Executors.newFixedThreadPool(2);
        }
    }

    /**
     * Decodes the image at the Uri so that its longer side is at least maxSide (or the whole
     * image when it is smaller), turned upright by its EXIF orientation. Null when it can't be
     * read.
     */
    public static Bitmap loadThumbnail(Context context, Uri uri, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles the sample while halving once more still leaves the longer side at least
            // maxSide: a 4000x3000 image with maxSide 160 stops at sample 16 and decodes at about
            // 250x187.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            in = context.getContentResolver().openInputStream(uri);
            int degrees = new ExifInterface(in).getRotationDegrees();
            in.close();
            // A failed decode returns null here; with no rotation, the decoded bitmap is used as
            // is.
            if (bitmap == null || degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // filter true smooths the rotated pixels; at 90 or 270 degrees, width and height swap.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            // Any failure, including a Uri that can't be opened, ends in null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads one item's thumbnail and hands it to the callback on the UI thread.
     */
    public final class LoadTask implements Runnable {
        public final SelectionState item;
        public final Context context;
        public final FolderIndex.SourceObserver callback;

        public LoadTask(SelectionState item, Context context, FolderIndex.SourceObserver callback) {
            this.item = item;
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void run() {
            // When LifecycleTracker.isStarted() is false, the task returns without loading and the
            // callback is never called.
            if (!LifecycleTracker.isStarted()) {
                return;
            }
            // 160 is the longer side the thumbnail aims for.
            final Bitmap bitmap = loadThumbnail(context, item.getUri(), 160);
            // onBitmapLoaded runs on the main thread through handler, which LoadTask can reach
            // because it is an inner class of a ThumbnailLoader.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBitmapLoaded(item, bitmap);
                }
            });
        }
    }
}
