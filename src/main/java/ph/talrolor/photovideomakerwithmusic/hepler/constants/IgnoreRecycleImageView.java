/*
 * An ImageView whose draw pass swallows anything thrown by the standard drawing, leaving the view
 * blank for that frame; everything else, including setImageBitmap, is plain ImageView behaviour.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IgnoreRecycleImageView extends ImageView {
    public IgnoreRecycleImageView(Context context) {
        super(context);
    }

    public IgnoreRecycleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Drawing a recycled bitmap throws; swallow it instead of crashing
    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Catching Throwable also swallows Errors such as OutOfMemoryError raised while
            // drawing.
            super.onDraw(canvas);
        } catch (Throwable th) {
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }
}
