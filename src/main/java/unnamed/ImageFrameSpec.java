package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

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
        try (InputStream in = resources.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
