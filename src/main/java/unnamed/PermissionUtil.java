/*
 * Requests runtime permissions with request code 2, first letting an activity that implements
 * PermissionCallbacks run beforeRequestPermissions.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;

@TargetApi(23)
public final class PermissionUtil {
    public static void requestPermissions(Activity activity, String[] permissions) {
        if (activity instanceof PermissionCallbacks) {
            ((PermissionCallbacks) activity).beforeRequestPermissions();
        }
        activity.requestPermissions(permissions, 2);
    }
}
