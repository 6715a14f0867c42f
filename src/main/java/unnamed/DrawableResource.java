/*
 * Wraps a required Drawable. get hands out a fresh copy built from its constant state when one
 * exists, and initialize prepares the underlying bitmap for drawing ahead of time.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.Objects;

public abstract class DrawableResource<T extends Drawable> implements ResourceHandle, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        Objects.requireNonNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        // With a constant state, each caller gets its own Drawable, so bounds or alpha changes
        // made by one caller don't affect the others. Without one, the wrapped instance itself is
        // shared.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) {
            return this.drawable;
        }
        return constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T current = this.drawable;
        // Only bitmap and GIF drawables are prepared, and for a GIF only its first frame; any
        // other drawable type is left untouched.
        if (current instanceof BitmapDrawable) {
            ((BitmapDrawable)current).getBitmap().prepareToDraw();
            return;
        }
        if (current instanceof GifDrawable) {
            ((GifDrawable)current).getFirstFrame().prepareToDraw();
        }
    }
}
