package unnamed;

import android.content.DialogInterface;

/**
 * Ignores the click and which button was pressed.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
