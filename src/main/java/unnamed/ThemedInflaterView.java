/*
 * Context wrapper base that records a theme resource and fetches the system LayoutInflater at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class ThemedInflaterView extends ContextAdapter {
    public LayoutInflater inflater;
    public int themeRes;
    public int currentThemeRes;

    @Deprecated
    public ThemedInflaterView(Context context, int theme) {
        super(context);
        this.themeRes = theme;
        // Both theme fields start with the constructor's theme argument.
        this.currentThemeRes = theme;
        // The inflater is taken from the passed context, not from this wrapper.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

}
