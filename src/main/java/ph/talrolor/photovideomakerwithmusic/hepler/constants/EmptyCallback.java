package ph.talrolor.photovideomakerwithmusic.hepler.constants;

/**
 * Ad dismiss callback that does nothing.
 * Close callback for the interstitial shown in onCreate. Nothing runs after it closes.
 */
public final class EmptyCallback implements InterstitialAdHelper.AdDismissListener {

    /**
     * Used when showing an interstitial: nothing happens after the ad closes.
     */
    @Override
    public final void onAdClosed() {
    }
}
