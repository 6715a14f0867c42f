/*
 * Dialog click listener that ignores which button was pressed and passes its stored InAppMessage
 * and list to handler.v on every click.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

public final class NotificationDialogClickListener implements DialogInterface.OnClickListener {
    public final com.onesignal.d0 handler;
    public final InAppMessage item;
    public final List items;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.handler.v(this.item, this.items);
    }

    public NotificationDialogClickListener(com.onesignal.d0 handler, InAppMessage item, List items) {
        this.handler = handler;
        this.item = item;
        this.items = items;
    }
}
