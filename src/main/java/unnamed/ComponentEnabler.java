/*
 * Turns an app component on or off at runtime through PackageManager and logs the outcome under
 * the PackageManagerHelper tag. Failures are logged and never thrown to the caller.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class ComponentEnabler {
    public static final String tag = AppLog.create("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> cls, boolean z) {
        String str;
        try {
            // 1 and 2 are COMPONENT_ENABLED_STATE_ENABLED and COMPONENT_ENABLED_STATE_DISABLED,
            // and the final 1 is DONT_KILL_APP, so the app keeps running.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), z ? 1 : 2, 1);
            AppLog appLog = AppLog.get();
            String str2 = tag;
            StringBuilder sb = new StringBuilder();
            sb.append(cls.getName());
            sb.append(" ");
            sb.append(z ? "enabled" : "disabled");
            appLog.info(str2, sb.toString());
        } catch (Exception e) {
            AppLog appLog2 = AppLog.get();
            String str3 = tag;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(cls.getName());
            sb2.append("could not be ");
            if (z) {
                str = "enabled";
            } else {
                str = "disabled";
            }
            sb2.append(str);
            appLog2.error(str3, sb2.toString(), e);
        }
    }
}
