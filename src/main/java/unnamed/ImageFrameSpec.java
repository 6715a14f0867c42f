package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * The eight border pieces of a frame (asset names), which BitmapLayout.drawFrame draws around a
 * canvas; inner is the piece for the inside.
 */
public final class ImageFrameSpec {
    public Resources resources;
    public String topLeft;
    public String topRight;
    public String bottomLeft;
    public String bottomRight;
    public String leftEdge;
    public String rightEdge;
    public String topEdge;
    public String bottomEdge;
    public String inner;

    public ImageFrameSpec(Context context) {
        this.resources = context.getResources();
    }

    public Bitmap loadBitmap(Resources resources, String name) {
        return ResourceBitmapLoader.decode(resources, name);
    }
}
