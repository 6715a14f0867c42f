// Stand-in for OneSignal's push SDK entry class (com.onesignal:OneSignal 4.x, not on Maven Central;
// k1 is its minified name as the app calls it): A(Context) = initWithContext, R(String) = setAppId,
// a(int, String, Throwable) = its log call. There is no push server: it keeps the context and the
// app id.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class k1 {
    public static Context appContext;
    public static String appId;

    public static void A(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void R(String id) {
        appId = id;
    }

    /** The SDK's log levels: the higher, the more verbose (1 fatal, 2 error, 3 warn, 4 info). */
    public static void a(int level, String message, Throwable t) {
        // Every level reaches logcat here; the SDK writes only up to its log level, warn by
        // default.
        Log.println(level <= 2 ? Log.ERROR : level == 3 ? Log.WARN : level == 4 ? Log.INFO : Log.DEBUG,
                "OneSignal", message + (t == null ? "" : " " + t));
    }
}
