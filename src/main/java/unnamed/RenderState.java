/*
 * generation is volatile so a rendering thread sees a reset made on another thread.
 */
package unnamed;

/** Counts frame renderings; a rendering stops once a newer one has started. */
public final class RenderState {
    public static volatile int generation;

    /** Makes the running rendering stale. */
    public static void reset() {
        generation++;
    }
}
