/*
 * Runs the base task, then persists one in-app message's display record and afterwards the
 * controller's last dismissal time.
 */
package unnamed;

import android.content.ContentValues;

import com.onesignal.d0;
import com.onesignal.s0;

import java.util.Date;
import java.util.Objects;

public final class SaveDismissTask extends BaseRunnable {
    public final d0 controller;
    public final InAppMessage message;

    @Override
    public final void run() {
        super.run();

        // Both calls on iamCache.a run while holding iamCache's monitor, so other code
        // synchronizing on it cannot interleave between them.
        s0 iamCache = this.controller.e;
        InAppMessage message = this.message;

        synchronized (iamCache) {
            ContentValues values = new ContentValues();
            values.put("message_id", message.messageId);
            values.put("display_quantity", message.displayStats.displayQuantity);
            values.put("last_display", message.displayStats.lastDisplayTime);
            // clickIds is stored as its toString text.
            values.put("click_ids", message.clickIds.toString());
            values.put("displayed_in_session", message.displayedInSession);

            int rows = iamCache.a.E("in_app_message",
                    values, "message_id = ?",
                    new String[]{message.messageId});

            // u runs with the same values only when E returns 0 for this message_id.
            if (rows == 0) {
                iamCache.a.u("in_app_message", values);
            }
        }

        d0 controller = this.controller;
        s0 AdCache = controller.e;
        Date date = controller.s;
        Objects.requireNonNull(AdCache);

        // A null dismissal date is saved as a null string under the preference key; a null cache
        // fails at requireNonNull first.
        String time = date != null ? date.toString() : null;
        PreferenceStore prefs = AdCache.c;
        String name = PreferenceStore.prefsName;
        Objects.requireNonNull(prefs);

        PreferenceStore.saveString(name, "PREFS_OS_LAST_TIME_IAM_DISMISSED", time);
    }

    public SaveDismissTask(d0 controller, InAppMessage message) {
        this.controller = controller;
        this.message = message;
    }
}
