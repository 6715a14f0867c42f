/*
 * A plain mutable record. getRotation returns the field as stored, so it holds 0 or 180 only while
 * writers keep to that.
 */
package unnamed;

import android.net.Uri;

/**
 * Edit state of one photo of the free collage: its source and how it was flipped.
 */
public final class CollageItemState {
    public boolean selected;
    public int index;
    public Uri uri;
    /** Mirrored left to right. */
    public boolean mirrored;
    /** Flipped upside down: 180, else 0. */
    public int rotation;

    public int getRotation() {
        return rotation;
    }
}
