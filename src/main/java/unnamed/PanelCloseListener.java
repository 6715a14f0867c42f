/*
 * Switches the dialog to fontGrid and hides iconGrid so only one grid shows; unlike
 * PanelToggleListener it leaves the input row as it is.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.CollageActivity;

/**
 * Text dialog: hides the keyboard and the font grid and shows the text-background grid (fontGrid).
 */
public final class PanelCloseListener implements View.OnClickListener {
    public final CollageActivity activity;

    public PanelCloseListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
        // The keyboard is hidden first so it does not cover the grid being shown.
        activity.iconGrid.setVisibility(View.GONE);
        activity.fontGrid.setVisibility(View.VISIBLE);
    }
}
