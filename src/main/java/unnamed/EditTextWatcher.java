package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FrameEditorActivity;

/**
 * Reads editText, not the Editable passed in, so the label mirrors editText whichever field this
 * watcher is attached to.
 */
public final class EditTextWatcher implements TextWatcher{

    public final FrameEditorActivity owner;

    @Override
    public final void afterTextChanged(Editable sequence) {
        this.owner.textButton.setText(this.owner.editText.getText().toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    public EditTextWatcher(FrameEditorActivity owner) {
        this.owner = owner;
    }
}
