/*
 * Dialog button handler that reads the current colour from the activity's resourceLoader and
 * applies it as the static freeView's background.
 */
package unnamed;

import android.content.DialogInterface;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * The colour dialog's OK: the picked colour becomes the collage's background.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final FreeCollageActivity activity;

    public DialogConfirmListener(FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dialog and which are ignored, so any button wired to this applies the colour.
        FreeCollageActivity.freeView.setBackgroundColor(activity.resourceLoader.getColor());
    }
}
