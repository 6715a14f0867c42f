/*
 * One static check over several permissions at once.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionHelper {

    /**
     * PERMISSION_GRANTED (0) when every permission is held, else PERMISSION_DENIED.
     */
    public static int checkPermissions(String[] permissions, Activity activity) {
        // Stops at the first permission not held; an empty array returns PERMISSION_GRANTED.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return PackageManager.PERMISSION_DENIED;
            }
        }
        return PackageManager.PERMISSION_GRANTED;
    }
}
