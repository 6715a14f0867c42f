/*
 * Locks the given activity to portrait orientation.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Screen set-up shared by the result screens, run right after setContentView.
 */
public final class ActivityHelper {

    public static void setup(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
