/*
 * Reacts to full-screen events of an interstitial from the primary unit. On a click, a dismissal
 * or a failure to show, it clears the shared InterstitialAdHelper.interstitialAd slot and starts a
 * new load, so a later show call can find an ad. It takes the activity and request from the
 * InterstitialLoadCallback that attached it.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdFullScreenCallback extends FullScreenContentCallback {

    public final InterstitialAdHelper.InterstitialLoadCallback loadCallback;

    public AdFullScreenCallback(InterstitialAdHelper.InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.loadInterstitial(loadCallback.activity);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The dismiss listener runs before the slot is cleared and the reload begins.
        if (InterstitialAdHelper.dismissListener != null) {
            InterstitialAdHelper.dismissListener.onAdClosed();
        }
        InterstitialAdHelper.interstitialAd = null;
        // Reloads with the stored request and whatever InterstitialAdHelper.interstitialCallback
        // holds at this moment; no new callback is built.
        InterstitialAd.load(loadCallback.activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", loadCallback.adRequest, InterstitialAdHelper.interstitialCallback);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.loadInterstitial(loadCallback.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

}
