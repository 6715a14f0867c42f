/*
 * Holds the activity and its dialog from construction, so one listener serves exactly that dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * Retry button of the no-internet dialog: closes it and runs the screen again, which checks the
 * connection anew.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;

    public RetryClickListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before recreate tears the activity down, so its window isn't
        // left attached to the destroyed activity.
        dialog.dismiss();
        activity.recreate();
    }
}
