/*
 * Mirrors the dialog's input into its preview label after every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.CollageActivity;

/**
 * Text dialog: the preview follows the typed text.
 */
public final class CollageTextWatcher implements TextWatcher {
    public final CollageActivity owner;

    public CollageTextWatcher(CollageActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable sequence) {
        // Reads owner.searchInput rather than the Editable passed in, so the watcher belongs on
        // that field; on any other field it would copy the wrong text.
        owner.previewText.setText(owner.searchInput.getText().toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
