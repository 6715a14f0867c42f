// Stand-in for OneSignal's focus handler (com.onesignal, not served): `b` is its "stopped" flag as
// this app's minified build names it.
package com.onesignal;

public class OSFocusHandler {
    public static boolean b;
}
