package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.PhotoVideoEditorActivity;

/**
 * Reads textInput, not the Editable passed in, so the label mirrors textInput whichever field this
 * watcher is attached to.
 */
public final class EditTextWatcher implements TextWatcher{

    public final PhotoVideoEditorActivity owner;

    @Override
    public final void afterTextChanged(Editable sequence) {
        this.owner.fontLabel.setText(this.owner.textInput.getText().toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    public EditTextWatcher(PhotoVideoEditorActivity owner) {
        this.owner = owner;
    }
}
