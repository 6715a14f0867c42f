/*
 * A Dispatcher.Base subtype whose constructor creates a main-looper Handler without keeping it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Dispatcher.Base {
    public MainThreadHandler() {
        new Handler(Looper.getMainLooper());
    }
}
