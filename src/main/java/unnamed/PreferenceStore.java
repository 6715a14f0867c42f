/*
 * Static, process-wide two-level map from preferences name to key to value; prefsName is the name
 * the SDK saves under.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The push SDK's preferences: string values by preferences name and key, kept in memory.
 */
public class PreferenceStore {
    public static final String prefsName = "OneSignal";
    public static final Map<String, Map<String, String>> values = new HashMap<>();

    public static synchronized void saveString(String name, String key, String value) {
        Map<String, String> prefs = values.get(name);
        // A name's inner map is made on its first save; saving again under the same key replaces
        // the value.
        if (prefs == null) {
            prefs = new HashMap<>();
            values.put(name, prefs);
        }
        prefs.put(key, value);
    }
}
