/*
 * Starts with a null cursor and autoRequery off; data arrives when a cursor is swapped in later.
 */
package unnamed;

import android.content.Context;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * A cursor adapter that starts without a cursor.
 */
public abstract class ContextAdapter extends CursorAdapter {
    public ContextAdapter(Context context) {
        super(context, null, false);
    }
}
