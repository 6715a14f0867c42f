// Stand-in for WorkManager's R8-minified class `c` of this app's build (the system-alarm
// dispatcher; its static `c(c)` runs the dispatcher's pending commands). WorkManager is not on the
// class path.
package androidx.work.impl.background.systemalarm;

public abstract class c {
    public abstract void processCommands();

    public static void c(c dispatcher) {
        dispatcher.processCommands();
    }
}
