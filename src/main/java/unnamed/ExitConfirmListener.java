/*
 * Dialog button handler that passes the activity to FrstLnchActivity.exitApp; the dialog and which
 * arguments are ignored, so the button it serves depends only on where it is registered.
 */
package unnamed;

import android.content.DialogInterface;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FrstLnchActivity;

/**
 * "Yes" of the exit dialog: leaves the home screen by its default back handling.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final FrstLnchActivity activity;

    public ExitConfirmListener(FrstLnchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FrstLnchActivity.exitApp(activity);
    }
}
