/*
 * Closes the soft keyboard on editText's window, then hides fontGrid and shows colorGrid, leaving
 * the swatches as the only grid of the two on screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FrameEditorActivity;

/**
 * Closes the keyboard and shows the text background swatches in place of the font grid.
 */
public final class ColorIconClickListener implements View.OnClickListener {
    public final FrameEditorActivity activity;

    public ColorIconClickListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        // GONE rather than INVISIBLE frees the font grid's space for the swatches.
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.VISIBLE);
    }
}
