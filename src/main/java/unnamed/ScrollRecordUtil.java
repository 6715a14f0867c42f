/*
 * Static wrappers that read and write an AccessibilityRecord's maximum horizontal and vertical
 * scroll offsets, each forwarding straight to the record's own getter or setter with no checks or
 * conversion.
 */
package unnamed;

import android.view.accessibility.AccessibilityRecord;

public final class ScrollRecordUtil {

    public static int getMaxScrollY(AccessibilityRecord record) {
        return record.getMaxScrollY();
    }

    public static int getMaxScrollX(AccessibilityRecord record) {
        return record.getMaxScrollX();
    }

    public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
        record.setMaxScrollX(maxScrollX);
    }

    public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
        record.setMaxScrollY(maxScrollY);
    }
}
