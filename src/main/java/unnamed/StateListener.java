/*
 * Single-callback observer; the state arrives untyped, as Object.
 */
package unnamed;

/**
 * Receives each new state a tracker reports.
 */
public interface StateListener {
    void onStateChanged(Object state);
}
