// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not on Maven
// Central). There is no config server: fetch() reads key=value lines from the local properties
// file named by the system property "remoteconfig.file". With no such property, or an unreadable
// file, the fetch fails as it does when the server cannot be reached. activate() makes the last
// fetched values the ones getLong/getString return.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";
    private static FirebaseRemoteConfig instance;

    private Properties fetched;
    private Properties active = new Properties();
    private long lastFetchMillis;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> fetch() {
        long now = System.currentTimeMillis();
        // Within the minimum interval the values of the last fetch are kept, as the real cache does.
        if (fetched != null && now - lastFetchMillis < settings.getMinimumFetchIntervalInSeconds() * 1000L) {
            return Tasks.forResult(null);
        }
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) {
            Log.w("FirebaseRemoteConfig", "Fetch failed: no config source (" + FILE_PROPERTY + " not set)");
            return Tasks.forException(new IOException(FILE_PROPERTY + " not set"));
        }
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            values.load(in);
        } catch (IOException e) {
            Log.w("FirebaseRemoteConfig", "Fetch failed: " + e);
            return Tasks.forException(e);
        }
        fetched = values;
        lastFetchMillis = now;
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> activate() {
        if (fetched != null) {
            active = fetched;
        }
        // This is always true here, while the SDK gives false when there is no newer fetched
        // config to activate.
        return Tasks.forResult(true);
    }

    /** 0 for a missing key or one that is not a number, as the real SDK returns. */
    public synchronized long getLong(String key) {
        try {
            return Long.parseLong(active.getProperty(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** "" for a missing key, as the real SDK returns. */
    public synchronized String getString(String key) {
        return active.getProperty(key, "");
    }
}
