/*
 * Mutable state of one item on the sticker canvas, with no drawing of its own. Stickers are built
 * from a render size and photos from a slot id. width and height stay 0 until setBitmap copies
 * them from the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * One item on the sticker canvas: a photo (with its slot id) or a sticker bitmap.
 */
public final class FreeItemSelection {
    public Bitmap bitmap;
    public int id;
    public boolean isPhoto;
    public int index;
    /** White border around a photo, in pixels. */
    public int padding;
    public float width;
    public float height;
    public boolean enabled = true;
    public boolean selected;
    public boolean shadowEnabled;
    /** Longest side a sticker is shown at before the canvas scales it. */
    public int renderSize;

    public FreeItemSelection(int renderSize) {
        this.renderSize = renderSize;
    }

    public FreeItemSelection(boolean isPhoto, int id) {
        this.isPhoto = isPhoto;
        this.id = id;
    }

    /**
     * bitmap must be non-null; its size is read once here, so a later change to the bitmap does
     * not update width and height.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    public void setShadowEnabled(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Same value as getWidth; padding is not added.
     */
    public float getImageWidth() {
        return width;
    }
}
