/*
 * Posted once the text dialog has been asked to show. If the dialog is showing, it focuses the
 * dialog's EditText and asks the input method to show the keyboard. If there is no dialog, or it
 * has already closed, it unmarks the label item on the editor's bottom bar.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Runs once the text dialog is on screen: shows the keyboard for its text field, or, with no
 * dialog, deselects the label tab again.
 */
public final class ShowInputRunnable implements Runnable {
    public final FrameEditorActivity activity;

    public ShowInputRunnable(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A dialog dismissed before this runs counts as no dialog, so the keyboard is never asked
        // for a hidden field.
        if (activity.textDialog == null || !activity.textDialog.isShowing()) {
            FrameEditorActivity.bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.label, false);
            return;
        }
        // Focus comes first, because showSoftInput acts on the focused view.
        activity.editText.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.editText, 0);
    }
}
