/*
 * Abstract base holding a copy-on-write listener list and an enabled flag that starts false;
 * subclasses define update.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObservableBase {
    public CopyOnWriteArrayList<StateListener> listeners = new CopyOnWriteArrayList<>();
    public boolean enabled = false;

    public abstract void update();
}
