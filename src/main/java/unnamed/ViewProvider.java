package unnamed;

import android.view.View;

/**
 * Supplies views by index.
 */
public abstract class ViewProvider {

    /**
     * Whether or not this provider is currently available.
     */
    public abstract boolean isAvailable();

    /**
     * Returns the view at index i.
     */
    public abstract View getView(int i);
}
