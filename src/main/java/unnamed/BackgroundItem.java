/*
 * Plain data shared by all list items, with helpers that reach resources through the item's
 * context and load its icon. The icon is read from path on every loadBitmap call, with no caching
 * here.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Base of every list item (materials, colours, gradients, layouts, frames): its name, label and
 * icon. The icon is read from path by sourceType (5 a file, otherwise an asset).
 */
public class BackgroundItem {
    public Context context;
    public String name;
    public String label;
    public boolean showLabel;
    public int labelColor;
    public int selectedColor;
    public boolean enabled;
    public boolean hasIndicator;
    public int indicatorColor;
    public boolean isPlaceholder;
    public String folderName;
    public String path;
    public int sourceType;

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        // context must be set first, or this throws NullPointerException.
        return context.getResources();
    }

    public boolean hasLabel() {
        return showLabel;
    }

    public Bitmap loadBitmap() {
        // An item without a path has no icon, so null comes back.
        if (path == null) return null;
        // Type 5 reads path as a file, and any other type hands it to ResourceBitmapLoader.
        if (sourceType == 5) return BitmapFactory.decodeFile(path);
        return ResourceBitmapLoader.decode(getResources(), path);
    }

    /** Hook run before the item is handed to a listener; subclasses with lazy data fill it here. */
    public void prepare() {
    }

    /** Hook run when the adapter keeps this item's bitmap as its shared placeholder. */
    public void onPlaceholderSet() {
    }
}
