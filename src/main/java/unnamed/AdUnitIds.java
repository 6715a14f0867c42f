/*
 * Holds static ad settings and app metadata, together with small helpers for the launch
 * transition, saved file names, the tablet check and the font cell label.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Ad unit ids and the published app version. The screens that fetch Remote Config overwrite these
 * with the fetched values; the defaults are placeholders, as in the ad helpers.
 */
public final class AdUnitIds {
    /** Version code of the published app (key "appver"); above 141 the update dialog is shown. */
    public static int appVersion = 0;
    /** Store id the update dialog opens (key "appverstring"). */
    public static String appPackage = "ph.talrolor.photovideomakerwithmusic";

    public static String nativeGz = "";
    public static String nativeGg = "";
    public static String nativeGn = "";
    public static String interstitialGz = "";
    public static String interstitialGg = "";
    public static String interstitialGn = "";

    public static String adManagerInterstitialId = "YOUR_AD_MANAGER_INTERSTITIAL_AD_UNIT_ID";
    public static String adManagerInterstitialBackupId = "YOUR_AD_MANAGER_BACKUP_INTERSTITIAL_AD_UNIT_ID";
    public static String adManagerInterstitialFallbackId = "YOUR_AD_MANAGER_FALLBACK_INTERSTITIAL_AD_UNIT_ID";

    /** Called right after startActivity: the new screen fades in. */
    public static void afterLaunch(Activity activity) {
        // The system fade animations replace the default transition, for this one launch only.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** The name saved images start with: the package name's last part. */
    public static String fileNamePrefix(String packageName) {
        // lastIndexOf gives -1 when there is no dot, so the whole name comes back: "a.b.c" gives
        // "c", and "abc" gives "abc".
        return packageName.substring(packageName.lastIndexOf('.') + 1);
    }

    /** True on a tablet-sized screen (at least 600 dp on its shorter side). */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The package's last name part, capitalised: the sample text of the font cells. */
    public static String getPackageLabel(String packageName) {
        String last = fileNamePrefix(packageName);
        // The empty case is guarded because charAt(0) would throw on a name that ends in a dot.
        // This app's package gives "Photovideomakerwithmusic".
        return last.isEmpty() ? last : Character.toUpperCase(last.charAt(0)) + last.substring(1);
    }
}
