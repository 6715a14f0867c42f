/*
 * BackgroundItem with one extra public bitmap field, set by callers.
 */
package unnamed;

import android.graphics.Bitmap;

/** A filter thumbnail item; sourceBitmap is the photo the filter strip was opened for. */
public class FilterItem extends BackgroundItem {
    public Bitmap sourceBitmap;
}
