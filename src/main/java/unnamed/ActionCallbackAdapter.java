package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Implements b.a and keeps a reference to its AppCompatDelegate host.
 */
public final class ActionCallbackAdapter implements androidx.appcompat.widget.b.a {
    public final AppCompatDelegate host;

    public ActionCallbackAdapter(AppCompatDelegate host) {
        this.host = host;
    }
}
