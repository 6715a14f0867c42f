/*
 * The group, category order and ordering passed to ActionMenuItem are all 0; only the id and title
 * carry meaning.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * The home item a toolbar click reports: id android.R.id.home, with the toolbar's title.
 */
public final class OverflowMenuItem extends ActionMenuItem {
    public OverflowMenuItem(Context context, CharSequence title) {
        super(context, 0, android.R.id.home, 0, 0, title);
    }
}
