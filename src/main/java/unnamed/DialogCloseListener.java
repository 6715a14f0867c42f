/*
 * Click handler that dismisses the activity's pickerDialog and does nothing else; the clicked view
 * is ignored.
 */
package unnamed;

import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * The text dialog's close button.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final FreeCollageActivity activity;

    public DialogCloseListener(FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickerDialog.dismiss();
    }
}
