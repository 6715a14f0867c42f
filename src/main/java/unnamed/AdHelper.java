/*
 * Starts the mobile ads SDK with a completion listener that does nothing, and hides the banner
 * slot of the selector screens.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Starts the ads SDK and fills the banner slot of the photo selectors.
 */
public final class AdHelper {

    public static void initialize(Context context) {
        // Nothing waits for initialisation to finish, and the status it reports is ignored.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
    }

    /**
     * No banner ad is ever served here, so the slot and its placeholder text are hidden and the
     * screen gets the room.
     */
    public static void showBanner(Activity activity, FrameLayout adContainer, TextView placeholder) {
        adContainer.setVisibility(View.GONE);
        placeholder.setVisibility(View.GONE);
    }
}
