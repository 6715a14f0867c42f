/*
 * Runnable that decodes a bitmap from the owner's resources and leaves the converted result in the
 * owner's converted field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader implements Runnable {
    public final BitmapLoadTarget owner;

    public BitmapLoader(BitmapLoadTarget target) {
        this.owner = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reads the third entry of resourceIds, so a shorter list or a non-Integer entry throws.
        Bitmap decodeResource = BitmapFactory.decodeResource(owner.context.getResources(), ((Integer) owner.resourceIds.get(2)).intValue());
        owner.converted = BitmapConverter.convert(decodeResource, -1, true);
    }
}
