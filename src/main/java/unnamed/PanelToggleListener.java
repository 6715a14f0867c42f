/*
 * Mirror of PanelCloseListener for the other grid: fontGrid is hidden and iconGrid shown, and this
 * listener also hides the panel passed in.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.CollageActivity;

/**
 * Text dialog: hides the keyboard and the input row and shows the font grid (iconGrid).
 */
public final class PanelToggleListener implements View.OnClickListener {
    public final CollageActivity activity;
    public final LinearLayout panel;

    public PanelToggleListener(CollageActivity activity, LinearLayout panel) {
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
        activity.fontGrid.setVisibility(View.GONE);
        // Hiding the panel here is undone by PanelBackListener, which shows the input row again by
        // its id.
        panel.setVisibility(View.GONE);
        activity.iconGrid.setVisibility(View.VISIBLE);
    }
}
