package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Callbacks for events on an item of a menu.
 */
public interface MenuItemListener {
    /**
     * Each callback receives both the owning menu and the item.
     */
    void onMenuItemClick(MenuBuilder menuBuilder, MenuItem item);

    void onMenuItemHover(MenuBuilder menuBuilder, MenuItem item);
}
