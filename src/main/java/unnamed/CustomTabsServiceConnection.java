/*
 * Base service connection that adds a stored context to ServiceConnection; subclasses supply the
 * binding callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

/**
 * A connection to the Custom Tabs service that keeps the application context it was bound from.
 */
public abstract class CustomTabsServiceConnection implements ServiceConnection {
    /**
     * Null until setApplicationContext runs.
     */
    public Context applicationContext;

    public void setApplicationContext(Context context) {
        this.applicationContext = context;
    }
}
