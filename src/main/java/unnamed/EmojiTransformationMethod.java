/*
 * Chains two text transformations: text first passes through the wrapped downstream method, if
 * there is one, and then through EmojiCompat once that has loaded. Focus changes are only
 * forwarded downstream.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {

    public final TransformationMethod downstream;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.downstream = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In layout-editor previews the text comes back unchanged, skipping both the downstream
        // step and emoji processing.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.downstream;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Load state 1 is EmojiCompat's LOAD_STATE_SUCCEEDED. While it is still loading or after
        // it failed, the text passes through as the downstream step left it, and a null result
        // from downstream is returned as null.
        if (charSequence != null && EmojiCompat.get().getLoadState() == 1) {
            return EmojiCompat.get().process(charSequence);
        }
        return charSequence;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
        TransformationMethod transformationMethod = this.downstream;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, direction, rect);
        }
    }
}
