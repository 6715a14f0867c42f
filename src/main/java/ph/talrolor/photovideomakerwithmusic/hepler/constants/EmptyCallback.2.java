package ph.talrolor.photovideomakerwithmusic.hepler.constants;

/**
 * Close callback for the interstitial shown in onCreate. Nothing runs after it closes.
 */
public final class EmptyCallback implements InterstitialAdHelper.AdDismissListener {

    @Override
    public void onAdClosed()
    {
    }
}
