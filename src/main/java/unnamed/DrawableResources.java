/*
 * Adapts a bitmap ResourceHandle into a BitmapDrawable handle without building the drawable up
 * front.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Wraps a bitmap resource as a BitmapDrawable resource; the drawable is made when it is asked for.
 */
public final class DrawableResources {
    /** Null stays null. */
    public static ResourceHandle<BitmapDrawable> obtain(final Resources resources, final ResourceHandle bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }
        return new ResourceHandle<BitmapDrawable>() {
            @Override
            public BitmapDrawable get() {
                // Every get builds a new BitmapDrawable over the same bitmap. The handle's value
                // must be a Bitmap, or the cast throws ClassCastException.
                return new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
            }
        };
    }
}
