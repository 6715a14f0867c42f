/*
 * Abstract source of a Path sized from width, height, padding and top; both constructors do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

public abstract class PathProvider {
    public PathProvider() {}

    public PathProvider(Context context, AttributeSet attrs) {}

    public abstract Path getPath(float width, float height, float padding, float top);
}
