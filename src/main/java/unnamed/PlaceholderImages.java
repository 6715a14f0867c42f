package unnamed;

import android.graphics.Bitmap;

/**
 * The bitmap the editors start a capture from before it is drawn; none until one is set.
 */
public final class PlaceholderImages {
    public static Bitmap placeholder;
}
