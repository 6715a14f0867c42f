/*
 * Reads slideshow settings from the "slideshow_pref" preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SlideshowPreferences {
    public SharedPreferences prefs;

    public SlideshowPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("slideshow_pref", 0);
    }

    public static SlideshowPreferences create(Context context) {
        return new SlideshowPreferences(context);
    }

    /**
     * Returns the stored video quality, or the given value when none has been saved.
     */
    public final int getVideoQuality(int i) {
        return prefs.getInt("pref_key_video_quality", i);
    }
}
