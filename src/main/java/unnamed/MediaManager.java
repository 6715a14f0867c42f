/*
 * init sets the one shared instance and release clears it; each load call starts a new thread
 * named MediaManager, runs loader.loadImages on it, then posts onLoaded to the main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs an ImageGalleryLoader on a worker thread, then tells the callback on the UI thread.
 */
public final class MediaManager {
    public static MediaManager instance;
    public OnLoadedCallback callback;
    public final Context context;
    public final ImageGalleryLoader loader;

    public MediaManager(Context context, ImageGalleryLoader loader) {
        // Only the application context is kept, so the manager does not hold an activity.
        this.context = context.getApplicationContext();
        this.loader = loader;
    }

    public static void init(Context context, ImageGalleryLoader loader) {
        instance = new MediaManager(context, loader);
    }

    public final void load() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                loader.loadImages(context);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // callback is read when the posted task runs, so clearing it before then
                        // skips the notice.
                        if (callback != null) {
                            callback.onLoaded();
                        }
                    }
                });
            }
        }, "MediaManager").start();
    }

    public static void release() {
        // Drops only the shared reference; a load already running still finishes and posts.
        instance = null;
    }
}
