/*
 * Click handler on FrameEditorActivity's text dialog; it switches views first and then raises the
 * keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FrameEditorActivity;

/**
 * Back from the font or colour grid to typing: the text row shows again with the keyboard.
 */
public final class TextBackClickListener implements View.OnClickListener {
    public final FrameEditorActivity activity;

    public TextBackClickListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both grids are hidden, whichever one was open.
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.textDialog.findViewById(2131296602).setVisibility(View.VISIBLE);
        // Focus comes first because showSoftInput acts on the focused view.
        activity.editText.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.editText, 0);
    }
}
