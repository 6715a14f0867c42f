/*
 * Keeps the shared Ad Manager interstitial slot in InterstitialAdHelper refilled as a shown ad
 * goes through its full-screen events. A click, a dismissal or a failed show clears
 * InterstitialAdHelper.adManagerAd and starts a new load, so a used ad object is not kept for a
 * second showing. The context and ad request for each new load come from the load callback given
 * to the constructor. Impression and shown events only pass through to the SDK base class.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import unnamed.AdUnitIds;

public final class AdManagerCallback extends FullScreenContentCallback {
    public final InterstitialAdHelper.AdManagerLoadCallback callback;

    public AdManagerCallback(InterstitialAdHelper.AdManagerLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        InterstitialAdHelper.adManagerAd = null;
        // Clicks reload through the helper's own method, while dismissal and failure below call
        // AdManagerInterstitialAd.load directly with the shared load callback.
        InterstitialAdHelper.loadAdManagerInterstitial(callback.context);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Only dismissal notifies the listener; a failed show reloads without telling it.
        if (InterstitialAdHelper.dismissListener != null) {
            InterstitialAdHelper.dismissListener.onAdClosed();
        }
        InterstitialAdHelper.adManagerAd = null;
        InterstitialAdHelper.AdManagerLoadCallback callback = this.callback;
        AdManagerInterstitialAd.load(callback.context, AdUnitIds.adManagerInterstitialId, callback.adRequest, InterstitialAdHelper.adManagerCallback);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialAdHelper.adManagerAd = null;
        InterstitialAdHelper.AdManagerLoadCallback callback = this.callback;
        AdManagerInterstitialAd.load(callback.context, AdUnitIds.adManagerInterstitialId, callback.adRequest, InterstitialAdHelper.adManagerCallback);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
