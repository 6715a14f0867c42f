/*
 * Keeps the app-wide state that screens and services read directly rather than through intents.
 * The static flags and the ad holder are read as they are; the other fields are reached through
 * the static instance. instance is set in onCreate, and Application.onCreate runs before any
 * activity or service of the app, so services and worker threads can rely on it.
 */
package ph.talrolor.photovideomakerwithmusic;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import unnamed.AudioInfo;
import unnamed.ProgressListener;
import unnamed.Theme;

/**
 * The application: holds the state that the screens and services share.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; null until then.
     */
    public static MyApplication instance;
    /** Whether full-screen ads may show; the home screen turns them off on leaving. */
    public static boolean adsEnabled = true;
    public static final AdActivityHolder adManager = new AdActivityHolder();
    /** An existing slideshow is being edited again. */
    public static boolean isEditing;
    /** The slideshow's frames are rendered and the preview may play. */
    public static boolean previewReady;

    /** Which screen of the video flow the app is on; 0 when none. */
    public int state;
    /** The slideshow's music: the theme's audio or a chosen song. */
    public AudioInfo musicData;
    /** The screen following the making of a video, while it is shown. */
    public ProgressListener progressListener;
    /** The slideshow's photos (file paths), in their order. */
    public ArrayList<String> selection;
    public Theme currentTheme;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Reads the theme saved under "current_theme", with Shine when none is saved; valueOf
        // throws if the stored name is not a Theme constant.
        currentTheme = Theme.valueOf(getSharedPreferences("theme", 0).getString("current_theme", Theme.Shine.toString()));
    }

    /**
     * Keeps the given list itself, not a copy; Arrange_photo_Activity passes a fresh list.
     */
    public void setSelection(ArrayList<String> selection) {
        this.selection = selection;
    }

    public Theme getSelectedTheme() {
        return currentTheme;
    }

    public void setMusicData(AudioInfo musicData) {
        this.musicData = musicData;
    }

    /** Whether a service of the given class of this app is running. */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for every running service and compares fully qualified class names; the first match
        // returns true.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Holds the activity that an app-open ad would show over; none is shown once it is cleared. */
    public static final class AdActivityHolder {
        public Activity activity;

        public void setActivity(Activity activity) {
            this.activity = activity;
        }
    }
}
