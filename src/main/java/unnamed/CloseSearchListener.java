/*
 * A tap sets the activity's searchEdit to an empty string; text watchers on that field see it like
 * any other edit.
 */
package unnamed;

import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * The text dialog's clear button: empties the text.
 */
public final class CloseSearchListener implements View.OnClickListener {
    public final FreeCollageActivity activity;

    public CloseSearchListener(FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchEdit.setText("");
    }
}
