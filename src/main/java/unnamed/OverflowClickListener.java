/*
 * Builds one OverflowMenuItem at construction and hands it to owner.l.onMenuItemSelected, with 0
 * as first argument, on each click while owner.l is non-null and owner.m is true.
 */
package unnamed;

import android.view.View;

public final class OverflowClickListener implements View.OnClickListener {
    public final OverflowMenuItem menuItem;
    public final androidx.appcompat.widget.e owner;

    public OverflowClickListener(androidx.appcompat.widget.e owner) {
        this.owner = owner;
        this.menuItem = new OverflowMenuItem(owner.a.getContext(), owner.i);
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.l != null && this.owner.m) {
            this.owner.l.onMenuItemSelected(0, this.menuItem);
        }
    }
}
