/*
 * Asks the shared ImageCache, created on first use, for a thumbnail keyed by item id and size.
 * deliver puts the bitmap into the cell unless release was called first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads one grid cell's thumbnail through the shared ImageCache. Once released, it no longer
 * reaches the cell.
 */
public final class AlbumLoader {
    public final Context context;
    public final SelectionState item;
    public final ImageView imageView;
    public final int size;
    public boolean released;

    public AlbumLoader(Context context, SelectionState item, ImageView imageView, int size) {
        this.context = context;
        this.item = item;
        this.imageView = imageView;
        this.size = size;
    }

    public final void load() {
        if (ImageCache.instance == null) {
            ImageCache.instance = new ImageCache();
        }
        // The size is part of the key, so one photo at two cell sizes makes two entries: id 7 at
        // 180 px is "7@180".
        ImageCache.instance.request(new CacheEntry(item.id + "@" + size, this));
    }

    public final void deliver(Bitmap bitmap) {
        if (!released) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public final void release() {
        released = true;
    }
}
