/*
 * Tests InterstitialAdHelper's load chain and show flow under Robolectric. The helper keeps its
 * ads and load callback in static fields, so setUp clears them and the log before every test. Each
 * failed load is read back from the "Ads" log tag, giving the order in which ad units were tried.
 * A LoadedAd subclass records the callback and activity the helper hands it, so a show can be
 * checked without the SDK drawing anything.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.AdUnitIds;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdHelperTest {
    private Activity activity;
    /**
     * Counts how many times the close listener has run.
     */
    private int closed;

    /** An ad as the SDK hands one over: it records what the helper does with it. */
    static final class LoadedAd extends AdManagerInterstitialAd {
        FullScreenContentCallback callback;
        Activity shownOn;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shownOn = activity;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // These static slots carry over between tests, so each test starts with no ad loaded.
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.adManagerAd = null;
        ShadowLog.clear();
    }

    /**
     * Each log message is split on ": " and the second piece is kept. For example, "failed: X"
     * gives X, so messages are expected to have that form.
     */
    private List<String> failedUnits() {
        List<String> units = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            units.add(item.msg.split(": ")[1]);
        }
        return units;
    }

    @Test
    public void noFillRunsTheLoadChainThroughEveryFallbackToTheEnd() {
        // With no ad served, every unit fails in turn. The asserted list is the exact order of the
        // chain.
        InterstitialAdHelper.loadInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("YOUR_INTERSTITIAL_AD_UNIT_ID", "YOUR_BACKUP_INTERSTITIAL_AD_UNIT_ID",
                AdUnitIds.adManagerInterstitialFallbackId, AdUnitIds.adManagerInterstitialId,
                AdUnitIds.adManagerInterstitialBackupId), failedUnits());
        // The chain ends with its last callback being a BackupLoadCallback, and no ad in either
        // slot.
        assertTrue(InterstitialAdHelper.adManagerCallback instanceof InterstitialAdHelper.BackupLoadCallback);
        assertNull(InterstitialAdHelper.interstitialAd);
        assertNull(InterstitialAdHelper.adManagerAd);
    }

    @Test
    public void showWithNoAdCallsTheListenerAtOnceAndStartsTheFallbackLoad() {
        // With no ad loaded, the listener runs at once and no loading dialog appears.
        InterstitialAdHelper.showInterstitial(activity, () -> closed++);
        assertEquals(1, closed);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        // Only the three Ad Manager units are tried afterwards, not the first two.
        assertEquals(Arrays.asList(AdUnitIds.adManagerInterstitialFallbackId, AdUnitIds.adManagerInterstitialId,
                AdUnitIds.adManagerInterstitialBackupId), failedUnits());
    }

    @Test
    public void loadedAdShowsAfterTheLoadingDialogAndItsDismissalFreesTheSlot() {
        LoadedAd ad = new LoadedAd();
        // Feeding the ad through onAdLoaded fills the helper's Ad Manager slot as a real load
        // would.
        new InterstitialAdHelper.BackupLoadCallback(activity, new AdManagerAdRequest.Builder().build()).onAdLoaded(ad);
        InterstitialAdHelper.showInterstitial(activity, () -> closed++);
        // A loading dialog is shown first, and the ad is held back until it closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNotNull(loading.findViewById(R.id.loadingImg));
        assertNull(ad.shownOn);
        // After 500 ms the dialog is dismissed and the ad is shown on this activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(loading.isShowing());
        assertSame(activity, ad.shownOn);
        // Dismissing the ad runs the listener once and empties the slot for the next load.
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(1, closed);
        assertNull(InterstitialAdHelper.adManagerAd);
    }
}
