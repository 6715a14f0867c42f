/*
 * Keeps the shared AdMob interstitial slot in InterstitialAdHelper refilled around full-screen
 * events. A click or a failed show clears InterstitialAdHelper.interstitialAd and calls the
 * helper's backup loader with the stored activity. A dismissal notifies dismissListener, clears
 * the slot and loads a new ad directly, with the shared interstitialCallback as its load callback.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialAdHelper.InterstitialLoadCallback callback;

    public InterstitialCallback(InterstitialAdHelper.InterstitialLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.loadInterstitialBackup(callback.activity);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (InterstitialAdHelper.dismissListener != null) {
            InterstitialAdHelper.dismissListener.onAdClosed();
        }
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.InterstitialLoadCallback callback = this.callback;
        InterstitialAd.load(callback.activity, "ca-app-pub-0000000000000000/0000000000", callback.adRequest, InterstitialAdHelper.interstitialCallback);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show goes to the backup loader rather than reloading directly, and it does not
        // notify dismissListener.
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.loadInterstitialBackup(callback.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
