/*
 * Handles the show events of a fallback-loaded interstitial by loading a new ad into
 * InterstitialAdHelper's shared adManagerCallback. A click reloads through
 * InterstitialAdHelper.loadAdManagerInterstitialFallback. Dismissal and show failure call
 * AdManagerInterstitialAd.load directly with the load callback's context and adRequest. Impression
 * and shown events only pass through to the base class.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import unnamed.AdUnitIds;

/**
 * Full-screen callbacks for an interstitial loaded through the fallback path. Each ending clears
 * the shared adManagerAd before the next load.
 */
public final class InterstitialAdCallbackTwo extends FullScreenContentCallback
{

    /**
     * Supplies the context and adRequest that every reload reuses.
     */
    public final InterstitialAdHelper.FallbackLoadCallback loadCallback;

    public InterstitialAdCallbackTwo(InterstitialAdHelper.FallbackLoadCallback callback)
    {
        super();
        loadCallback = callback;
    }

    public final void onAdClicked()
    {
        super.onAdClicked();
        // Cleared before the reload starts, so the helper holds no used ad while the new one
        // loads.
        InterstitialAdHelper.adManagerAd = null;
        InterstitialAdHelper.loadAdManagerInterstitialFallback(loadCallback.context);
    }

    /**
     * The close listener runs before reloading. Both dismissal and show failure reload from
     * adManagerInterstitialFallbackId.
     */
    public final void onAdDismissedFullScreenContent()
    {
        InterstitialAdHelper.AdDismissListener listener = InterstitialAdHelper.dismissListener;
        if (listener != null)
        {
            listener.onAdClosed();
        }
        InterstitialAdHelper.adManagerAd = null;
        AdManagerInterstitialAd.load(loadCallback.context, AdUnitIds.adManagerInterstitialFallbackId, loadCallback.adRequest, InterstitialAdHelper.adManagerCallback);
    }

    public final void onAdFailedToShowFullScreenContent(AdError aderror)
    {
        // Unlike dismissal, a failed show does not notify the dismiss listener.
        super.onAdFailedToShowFullScreenContent(aderror);
        InterstitialAdHelper.adManagerAd = null;
        AdManagerInterstitialAd.load(loadCallback.context, AdUnitIds.adManagerInterstitialFallbackId, loadCallback.adRequest, InterstitialAdHelper.adManagerCallback);
    }

    public final void onAdImpression()
    {
        super.onAdImpression();
    }

    public final void onAdShowedFullScreenContent()
    {
        super.onAdShowedFullScreenContent();
    }
}
