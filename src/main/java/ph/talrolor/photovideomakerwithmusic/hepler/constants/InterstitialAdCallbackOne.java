package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import unnamed.AdUnitIds;

/**
 * Full-screen callbacks for an interstitial loaded through the backup path. Each ending clears the
 * shared adManagerAd so the same ad is not shown again, then starts a new load.
 */
public final class InterstitialAdCallbackOne extends FullScreenContentCallback
{

    public final InterstitialAdHelper.BackupLoadCallback loadCallback;

    public InterstitialAdCallbackOne(InterstitialAdHelper.BackupLoadCallback callback)
    {
        super();
        loadCallback = callback;
    }

    /**
     * A click drops the current ad and restarts the backup load.
     */
    public final void onAdClicked()
    {
        super.onAdClicked();
        InterstitialAdHelper.adManagerAd = null;
        InterstitialAdHelper.loadAdManagerInterstitialBackup(loadCallback.context);
    }

    /**
     * The close listener runs before the next load starts. That load uses
     * adManagerInterstitialBackupId.
     */
    public final void onAdDismissedFullScreenContent()
    {
        InterstitialAdHelper.AdDismissListener listener = InterstitialAdHelper.dismissListener;
        if (listener != null)
        {
            listener.onAdClosed();
        }
        InterstitialAdHelper.adManagerAd = null;
        AdManagerInterstitialAd.load(loadCallback.context, AdUnitIds.adManagerInterstitialBackupId, loadCallback.adRequest, InterstitialAdHelper.adManagerCallback);
    }

    /**
     * When showing fails, the next load uses adManagerInterstitialFallbackId, not the backup unit.
     */
    public final void onAdFailedToShowFullScreenContent(AdError aderror)
    {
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
