/*
 * Implements the interstitial dismiss listener with an empty onAdClosed, so closing the ad
 * triggers nothing further.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

public final class DoneCallback implements InterstitialAdHelper.AdDismissListener {
    @Override
    public final void onAdClosed() {
    }
}
