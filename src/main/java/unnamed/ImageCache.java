/*
 * Serves thumbnails from a memory cache and queues the misses. next() moves one request at a time
 * from pendingEntries into entries and onto the single-thread executor. The main-thread post then
 * clears running and starts the following request.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Grid thumbnails shared by all albums: a memory cache, and the requests not in it, decoded one
 * at a time on a worker thread, the latest request first. The lists are used on the UI thread only.
 */
public final class ImageCache {
    /**
     * Not created here; the code using it must create and assign it.
     */
    public static ImageCache instance;
    /** The request being decoded. */
    public ArrayList<CacheEntry> entries = new ArrayList<>();
    /** The requests waiting for a decode. */
    public ArrayList<CacheEntry> pendingEntries = new ArrayList<>();
    /**
     * Sized from an eighth of the heap limit that maxMemory reports.
     */
    public BitmapLruCache memoryCache = new BitmapLruCache((int) (Runtime.getRuntime().maxMemory() / 8));
    /** Whether a decode is under way. */
    public boolean running;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void request(CacheEntry entry) {
        // A hit is delivered synchronously on the caller's thread and queues nothing.
        Bitmap bitmap = memoryCache.get(entry.key);
        if (bitmap != null) {
            entry.loader.deliver(bitmap);
            return;
        }
        pendingEntries.add(entry);
        next();
    }

    /**
     * Starts the decode of the latest request whose loader is not released.
     */
    public final void next() {
        // Only one decode runs at a time. Meanwhile new requests wait in pendingEntries until the
        // current result posts back and calls next again.
        if (running) {
            return;
        }
        CacheEntry next = null;
        while (next == null && !pendingEntries.isEmpty()) {
            // Taking from the end makes the queue last-in first-out: with A decoding and then B
            // and C requested, C is decoded before B. Released loaders are dropped here and never
            // decoded.
            CacheEntry entry = pendingEntries.remove(pendingEntries.size() - 1);
            if (!entry.loader.released) {
                next = entry;
            }
        }
        if (next == null) {
            return;
        }
        final CacheEntry entry = next;
        entries.add(entry);
        running = true;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final AlbumLoader loader = entry.loader;
                // Decoding runs on the executor thread; only the posted runnable touches the
                // lists, running and the cache.
                final Bitmap bitmap = ThumbnailLoader.loadThumbnail(loader.context, loader.item.getUri(), loader.size);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A request dropped by a clear meanwhile is not delivered.
                        if (!entries.remove(entry)) {
                            return;
                        }
                        running = false;
                        // A null decode is neither cached nor delivered, but the queue still moves
                        // on.
                        if (bitmap != null) {
                            memoryCache.put(entry.key, bitmap);
                            loader.deliver(bitmap);
                        }
                        next();
                    }
                });
            }
        });
    }
}
