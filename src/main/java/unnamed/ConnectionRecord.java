/*
 * Immutable record tying a bound service connection to its callback and target component; the
 * pending intent is always null because the only constructor sets it so.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;

public final class ConnectionRecord {

    public final ServiceCallback listener;
    public final BoundService connection;
    public final ComponentName component;
    public final PendingIntent pendingIntent;
    
    public ConnectionRecord(BoundService serviceConnection, ServiceCallback serviceConnectionImpl, ComponentName componentName) {
        connection = serviceConnection;
        listener = serviceConnectionImpl;
        component = componentName;
        pendingIntent = null;
    }
    
}
