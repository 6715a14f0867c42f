/*
 * Adds emoji handling to an EditText by delegating to an EmojiTextViewHelper. It wraps the field's
 * key listener and input connection in emoji-aware versions. Emoji processing is toggled from a
 * style attribute or by a direct call. Wrapping never nests, since objects that are already
 * wrapped are returned unchanged.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.util.Objects;
import java.util.concurrent.locks.ReadWriteLock;

public final class EmojiEditTextHelper {
    public final EditText editText;
    public final EmojiTextViewHelper helper;

    public EmojiEditTextHelper(EditText editText) {
        this.editText = editText;
        this.helper = new EmojiTextViewHelper(editText);
    }

    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        EmojiTextViewHelper emojiTextViewHelper = this.helper;
        // Number key listeners are returned as they are. Null and existing EmojiKeyListener
        // instances also pass through, so wrapping twice never nests.
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        Objects.requireNonNull(emojiTextViewHelper.a);
        return ((keyListener instanceof EmojiKeyListener) || keyListener == null) ? keyListener : keyListener instanceof NumberKeyListener ? keyListener : new EmojiKeyListener(keyListener);
    }

    public final void loadAttributes(AttributeSet attributeSet, int i) {
        boolean z;
        // i is the default style attribute; no default style resource is given.
        TypedArray obtainStyledAttributes = this.editText.getContext().obtainStyledAttributes(attributeSet, AdUnitIds.EDIT_TEXT_ATTRS, i, 0);
        try {
            // Index 14 holds the emoji flag; it stays enabled unless set
            z = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : true;
        } finally {
            // The TypedArray is recycled in finally so it is released even if reading it throws.
            obtainStyledAttributes.recycle();
        }
        setEnabled(z);
    }

    public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiTextViewHelper emojiTextViewHelper = this.helper;
        Objects.requireNonNull(emojiTextViewHelper);
        // A null connection is returned unchanged; otherwise it is wrapped once, using the
        // helper's a.a.
        if (inputConnection == null) {
            return inputConnection;
        }
        Objects.requireNonNull(emojiTextViewHelper.a);
        return (inputConnection instanceof EmojiInputConnection) ? inputConnection : new EmojiInputConnection(emojiTextViewHelper.a.a, inputConnection, editorInfo);
    }

    public final void setEnabled(boolean z) {
        EmojiEnabledState emojiEnabledState = this.helper.a.b;
        // Nothing happens when the state already matches.
        if (emojiEnabledState.enabled != z) {
            // A pending init callback is removed from EmojiCompat's b under the write lock on
            // emojiCompat.a, and the lock is released in finally even if removal throws.
            if (emojiEnabledState.initCallback != null) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                EmojiEnabledState.InitCallback initCallback = emojiEnabledState.initCallback;
                Objects.requireNonNull(emojiCompat);
                AdUnitIds.checkNotNull(initCallback, "initCallback cannot be null");
                ((ReadWriteLock) emojiCompat.a).writeLock().lock();
                try {
                    emojiCompat.b.remove(initCallback);
                } finally {
                    ((ReadWriteLock) emojiCompat.a).writeLock().unlock();
                }
            }
            emojiEnabledState.enabled = z;
            // Enabling attaches emoji processing to the field using EmojiCompat's current load
            // state; disabling only clears the flag.
            if (z) {
                EmojiEnabledState.attach(emojiEnabledState.editText, EmojiCompat.get().getLoadState());
            }
        }
    }
}
