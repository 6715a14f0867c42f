/*
 * Plain state holder with no logic of its own; callers take syncLock and set the flags themselves.
 */
package unnamed;

/**
 * Whether the loader is initialized, guarded by syncLock, and the per-entry states it tracks.
 */
public class EmojiLoaderState {
    public final Object syncLock = new Object();
    public boolean initialized;
    public final StateTracker tracker;

    public EmojiLoaderState(int size) {
        this.tracker = new StateTracker(size);
    }

    /** One flag per entry, and whether they changed since last read. */
    public static class StateTracker {
        /**
         * Length fixed at construction; every entry starts false.
         */
        public final boolean[] states;
        public boolean dirty;

        public StateTracker(int size) {
            this.states = new boolean[size];
        }
    }
}
