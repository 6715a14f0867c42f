/*
 * Completion callback for the mobile ads SDK setup started on the way to the first-launch screen;
 * it ignores the reported status.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NestedAdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
