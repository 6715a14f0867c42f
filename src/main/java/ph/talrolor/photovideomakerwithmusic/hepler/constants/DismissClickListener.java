/*
 * Dialog button listener that only dismisses the dialog; the editor's exit dialog uses it to stay
 * open.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.DialogInterface;

/** Generic dismiss click listener for dialogs */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
