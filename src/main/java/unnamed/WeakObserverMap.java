/*
 * Maps integer keys to sets of weak references, so observers stored here do not keep their targets
 * reachable.
 */
package unnamed;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public final class WeakObserverMap {
    public HashMap<Integer, HashSet<WeakReference<Object>>> observers;

    public WeakObserverMap() {
        new SparseIntArray();
        observers = new HashMap<>();
    }
}
