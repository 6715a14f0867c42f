/*
 * Runs a Robolectric walk through the app's screens from a plain main method: JUnitCore runs the
 * nested App class, each failure's trace is printed to standard error, and the process exits with
 * 0 on success and 1 otherwise. App starts the launcher activity, prints its class name, advances
 * the main looper's clock, then builds the next activity that screen asked to start and repeats;
 * the walk ends on the first screen that starts nothing.
 */
package ph.talrolor.photovideomakerwithmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.LoadingActivity;

/**
 * Starts the app on Robolectric from its launcher, LoadingActivity, runs the main looper and
 * follows each activity that is started, printing each screen's class. Not a test: run it with
 * the README's start command.
 */
public final class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(App.class);
        // The result is read twice, once for the traces and once for the exit code, so both agree.
        if (!result.wasSuccessful()) {
            result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class App {
        @org.junit.Test
        public void run() {
            Activity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            while (activity != null) {
                System.out.println(activity.getClass().getName());
                // The splash waits ten seconds before it goes on.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
                Intent next = shadowOf(activity).getNextStartedActivity();
                // Eleven seconds of looper time clears the splash's wait with a second to spare;
                // the built activity receives the started intent, so its extras arrive as they
                // would on a device.
                activity = next == null ? null
                        : (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
            }
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> classOf(Intent intent) {
            try {
                // The intent must name an explicit component; an unknown class name becomes an
                // IllegalStateException that fails the run.
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
