/*
 * Ad-dismissal listener whose close callback does nothing.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

public final class CompletionCallback implements InterstitialAdHelper.AdDismissListener {
    @Override
    public final void onAdClosed() {
    }



}
