/*
 * Wraps one DelayCallback, fixed at construction, for the code running the delay to call.
 */
package unnamed;

/**
 * Holds the callback told when a delay has elapsed.
 */
public class DelayedWorkHolder {
    public final DelayCallback callback;

    public DelayedWorkHolder(DelayCallback callback) {
        this.callback = callback;
    }

    public interface DelayCallback {
        void onDelayElapsed();
    }
}
