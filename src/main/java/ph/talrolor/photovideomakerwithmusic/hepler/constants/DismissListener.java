/*
 * Dialog button listener that only dismisses its dialog; the exit dialog's stay button uses it.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
