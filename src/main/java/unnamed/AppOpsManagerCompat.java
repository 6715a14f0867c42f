/*
 * Gives callers a version-safe way to note a proxy app operation: noteProxyOpNoThrow checks the
 * running SDK, fetches AppOpsManager through Api23Impl and forwards the call, and below API 23
 * answers 1 without touching the framework. The nested holder classes only forward to Context and
 * AppOpsManager, so a caller must check the SDK level before reaching them directly.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

public final class AppOpsManagerCompat {
    public static int noteProxyOpNoThrow(Context context, String str, String str2) {
        // The result is an AppOpsManager mode, and 1 is MODE_IGNORED, so older devices get the
        // ignored mode instead of a framework call.
        return Build.VERSION.SDK_INT >= 23 ? Api23Impl.noteProxyOpNoThrow(Api23Impl.getSystemService(context, AppOpsManager.class), str, str2) : 1;
    }

    public static final class Api23Impl {
        public static <T> T getSystemService(Context context, Class<T> cls) {
            return context.getSystemService(cls);
        }

        public static int noteProxyOp(AppOpsManager appOpsManager, String str, String str2) {
            return appOpsManager.noteProxyOp(str, str2);
        }

        public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String str, String str2) {
            return appOpsManager.noteProxyOpNoThrow(str, str2);
        }

        public static String permissionToOp(String str) {
            return AppOpsManager.permissionToOp(str);
        }
    }

    public static final class Api29Impl {
        public static int checkOpNoThrow(AppOpsManager appOpsManager, String str, int i, String str2) {
            // A null manager also yields 1, the same answer as the old-SDK fallback.
            if (appOpsManager == null) {
                return 1;
            }
            return appOpsManager.checkOpNoThrow(str, i, str2);
        }

        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }

        public static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }
    }
}
