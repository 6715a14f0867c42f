/*
 * Immutable pairing of an alarm with its callback; onAlarm takes no arguments and returns nothing.
 */
package unnamed;

/**
 * Holds the callback a scheduled alarm fires.
 */
public class ScheduledAlarmHolder {
    public final AlarmCallback callback;

    public ScheduledAlarmHolder(AlarmCallback callback) {
        this.callback = callback;
    }

    public interface AlarmCallback {
        void onAlarm();
    }
}
