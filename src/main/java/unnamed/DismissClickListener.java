/*
 * Click handler that always dismisses the dialog, then finishes the activity only when the intent
 * that started it carries the launcher category.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * Dismiss button of the no-internet dialog. The screens behind it go on offline, except the one
 * the launcher opened, which cannot go on without a connection: there Dismiss leaves the app.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;

    public DismissClickListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Any other kind of start leaves the activity running after the dialog closes.
        if (activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            activity.finish();
        }
    }
}
