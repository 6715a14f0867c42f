/*
 * Returns the dialog to text input: both grids are hidden, the input row is found by its id in the
 * dialog and shown again, and the keyboard is brought back.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ph.talrolor.photovideomakerwithmusic.R;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.CollageActivity;

/**
 * Text dialog: hides both grids and returns to the input row with the keyboard.
 */
public final class PanelBackListener implements View.OnClickListener {
    public final CollageActivity activity;

    public PanelBackListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.iconGrid.setVisibility(View.GONE);
        activity.fontGrid.setVisibility(View.GONE);
        activity.dialog.findViewById(R.id.text_dialog_input_row).setVisibility(View.VISIBLE);
        // Focus is requested first because showSoftInput shows the keyboard only for a focused
        // view.
        activity.searchInput.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.searchInput, 0);
    }
}
