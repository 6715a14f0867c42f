/*
 * One static action that sends the user to this app's store listing.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class RateHelper {

    /**
     * Opens this app's store page in the store app, or on the web when no store app is there.
     */
    public static void rateApp(Activity activity) {
        // The market scheme needs an installed store app; ActivityNotFoundException means none is
        // there, so the same listing is opened by its web address instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
