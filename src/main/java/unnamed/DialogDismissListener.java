/*
 * Click handler that hides the soft keyboard, dismisses the activity's dialog and clears the label
 * item on the shared bottom bar. It never reads the entered text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.CollageActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.ViewTemplateBottomBar;

/**
 * Text dialog: closes it without adding text and deselects the label tab.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final CollageActivity activity;

    public DialogDismissListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
        activity.dialog.dismiss();
        // bottomBar is static, so this clears the label selection on whichever bar that field
        // holds at the moment of the click.
        CollageActivity.bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.label, false);
    }
}
