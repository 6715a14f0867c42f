/*
 * Wraps android.util.Log behind a shared instance made on first use; create builds the prefixed
 * tags.
 */
package unnamed;

import android.util.Log;

/**
 * The library's logger: tags are prefixed "WM-" and cut to the 23 characters Log accepts.
 */
public class AppLog {
    public static AppLog instance;

    public static String create(String tag) {
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        // Tags are cut at 20 characters so that, with the 3-character prefix, they stay within 23:
        // a 25-character tag keeps its first 20.
        sb.append(tag.length() >= 20 ? tag.substring(0, 20) : tag);
        return sb.toString();
    }

    public static synchronized AppLog get() {
        if (instance == null) {
            instance = new AppLog();
        }
        return instance;
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
