/*
 * Static pass-throughs to ListView.canScrollList and scrollListBy that take the list as an
 * explicit argument.
 */
package unnamed;

import android.widget.ListView;

public final class ListScrollUtil {
    public static boolean canScrollList(ListView l, int direction) {
        return l.canScrollList(direction);
    }

    public static void scrollListBy(ListView l, int y) {
        l.scrollListBy(y);
    }
}
