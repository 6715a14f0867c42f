/*
 * Text listener bound to one FreeCollageActivity; of the three callbacks, only onTextChanged acts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * The text dialog's edit box: the preview shows what is typed.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final FreeCollageActivity activity;

    public SearchTextWatcher(FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Copies the whole current text on every change, so the preview matches the box after
        // typing, deleting or pasting alike.
        activity.fontPreview.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
