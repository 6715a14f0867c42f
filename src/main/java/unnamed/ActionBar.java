/*
 * Defines the contract an action bar implementation must meet: subclasses must supply the window
 * title, home and up buttons, menu refresh, background and show/hide behaviour, visibility,
 * shortcuts, display options and a themed context. The concrete methods are fallbacks: no expanded
 * action view to report or collapse, no truncated title, no key shortcut handled and no action
 * mode started. The nested layout params add a gravity value to margin layout params and carry it
 * through construction from XML, defaults or another params object.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.appcompat.view.ActionMode;

public abstract class ActionBar {
    public boolean hasExpandedActionView() {
        return false;
    }

    public abstract void setWindowTitle(CharSequence title);

    public abstract void setHomeAsUpEnabled(boolean on);

    public abstract void invalidateMenu();

    public abstract void setHomeButtonEnabled(boolean on);

    public abstract void setBackgroundVisible(boolean on);

    public abstract void setShowHideAnimationEnabled(boolean animOn);

    public abstract boolean isShowing();

    public abstract Context getThemedContext();

    public void onConfigurationChanged() {

    }

    public boolean collapseActionView() { return false; }

    public interface OnEventListener {
        void onEvent();
    }

    @Deprecated
    public static abstract class DeprecatedCallback {
        public abstract void execute();
    }

    public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;

        public ActionBarLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
            // Index 0 is the first attribute of the ActionBarLayout styleable; when the XML does
            // not set it, gravity stays NO_GRAVITY. Recycling returns the TypedArray to the shared
            // pool, so it must come after the read.
            this.gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public ActionBarLayoutParams() {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
            super(-2, -2);
            // Gravity.START | Gravity.CENTER_VERTICAL
            this.gravity = 8388627;
        }

        public ActionBarLayoutParams(ActionBarLayoutParams source) {
            super(source);
            this.gravity = Gravity.NO_GRAVITY;
            // A copy from another ActionBarLayoutParams keeps the source's gravity, while the
            // generic constructor below cannot read one and leaves NO_GRAVITY.
            this.gravity = source.gravity;
        }

        public ActionBarLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            this.gravity = Gravity.NO_GRAVITY;
        }
    }

    public abstract boolean performShortcut(int keyCode, KeyEvent event);

    public boolean onKeyShortcut(KeyEvent event) {
        return false;
    }

    public abstract int getDisplayOptions();

    public boolean isTitleTruncated() {
        return false;
    }

    /**
     * The default starts nothing and returns null, so callers must handle a missing action mode.
     */
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return null;
    }

    public abstract void openOptionsMenu();
}
