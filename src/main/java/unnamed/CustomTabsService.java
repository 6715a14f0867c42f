/*
 * newSession registers a ServiceCallback with the bound service; a failed cross-process call
 * throws RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/**
 * The bound Custom Tabs service: it opens sessions that report back through a callback.
 */
public interface CustomTabsService extends BoundService {
    boolean newSession(ServiceCallback callback) throws RemoteException;
}
