/*
 * Click handler that hides the keyboard opened for editText, dismisses textDialog and clears the
 * label item on FrameEditorActivity's static bottom bar, adding no text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FrameEditorActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.ViewTemplateBottomBar;

/**
 * Closes the text dialog without adding anything.
 */
public final class FontIconClickListener implements View.OnClickListener {
    public final FrameEditorActivity activity;

    public FontIconClickListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        activity.textDialog.dismiss();
        // bottomBar is static, so the bar cleared is whichever one that field holds when the click
        // happens.
        FrameEditorActivity.bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.label, false);
    }
}
