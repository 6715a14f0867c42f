package ph.talrolor.photovideomakerwithmusic.hepler.constants;

/**
 * Passed to showInterstitial when nothing should follow the ad closing.
 */
public final class NoOpCallback implements
        InterstitialAdHelper.AdDismissListener{
    @Override
    public final void onAdClosed() {
        // Nothing to do once the ad is closed
    }
}
