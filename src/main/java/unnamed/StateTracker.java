/*
 * Base type holding the latest state in a public field, with no change notification of its own.
 */
package unnamed;

/**
 * Tracks a state that CallbackRunnable hands to each listener.
 */
public abstract class StateTracker {
    public Object currentState;
}
