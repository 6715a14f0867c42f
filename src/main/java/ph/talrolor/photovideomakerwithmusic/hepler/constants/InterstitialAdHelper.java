/*
 * Keeps at most one loaded interstitial of each ad type in static fields and chains loads across
 * ad units when one fails. A failed primary-unit load moves to the backup unit, and a failed
 * backup load moves to the Ad Manager fallback unit. A failed Ad Manager primary load moves to the
 * Ad Manager backup, where the chain stops, and a failed fallback load returns to the Ad Manager
 * primary. Each loaded ad gets a full-screen callback that clears its slot and reloads.
 * showInterstitial shows whichever ad is ready behind a short loading dialog, or calls the
 * listener at once when neither is.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.AdUnitIds;

public final class InterstitialAdHelper {

    /**
     * Called when a shown ad is closed, or at once by showInterstitial when no ad is loaded.
     */
    public interface AdDismissListener {
        void onAdClosed();
    }

    /**
     * Load callback for the primary unit. It keeps the activity and request so
     * AdFullScreenCallback can reload with them. The backup unit's callback overrides both results.
     */
    public static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final Activity activity;
        public final AdRequest adRequest;

        InterstitialLoadCallback(Activity activity, AdRequest adRequest) {
            this.activity = activity;
            this.adRequest = adRequest;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            // Stores the ad in the shared slot that showInterstitial reads; the attached
            // AdFullScreenCallback later reloads with this callback's activity and request.
            interstitialAd = ad;
            interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError err) {
            interstitialAd = null;
            // Moves on to the backup unit, which replaces interstitialCallback with its own
            // subclass.
            loadInterstitialBackup(activity);
        }
    }

    /**
     * Load callback for the Ad Manager primary unit. It keeps the activity and request so
     * AdManagerCallback can reload with them.
     */
    public static final class AdManagerLoadCallback extends AdManagerInterstitialAdLoadCallback {
        public final Activity context;
        public final AdManagerAdRequest adRequest;

        AdManagerLoadCallback(Activity context, AdManagerAdRequest adRequest) {
            this.context = context;
            this.adRequest = adRequest;
        }

        @Override
        public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
            adManagerAd = ad;
            // AdManagerCallback receives this callback so it can reload with the same activity and
            // request.
            adManagerAd.setFullScreenContentCallback(new AdManagerCallback(this));
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError err) {
            super.onAdFailedToLoad(err);
            adManagerAd = null;
            // Moves on to the Ad Manager backup unit.
            loadAdManagerInterstitialBackup(context);
        }
    }

    /**
     * Load callback for the Ad Manager backup unit; InterstitialAdCallbackOne reloads with it.
     */
    public static final class BackupLoadCallback extends AdManagerInterstitialAdLoadCallback {
        public final Activity context;
        public final AdManagerAdRequest adRequest;

        BackupLoadCallback(Activity context, AdManagerAdRequest adRequest) {
            this.context = context;
            this.adRequest = adRequest;
        }

        @Override
        public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
            adManagerAd = ad;
            adManagerAd.setFullScreenContentCallback(new InterstitialAdCallbackOne(this));
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError err) {
            // Last step in the chain: no further load is started from here.
            super.onAdFailedToLoad(err);
        }
    }

    /**
     * Load callback for the Ad Manager fallback unit; InterstitialAdCallbackTwo reloads with it.
     */
    public static final class FallbackLoadCallback extends AdManagerInterstitialAdLoadCallback {
        public final Activity context;
        public final AdManagerAdRequest adRequest;

        FallbackLoadCallback(Activity context, AdManagerAdRequest adRequest) {
            this.context = context;
            this.adRequest = adRequest;
        }

        @Override
        public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
            adManagerAd = ad;
            adManagerAd.setFullScreenContentCallback(new InterstitialAdCallbackTwo(this));
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError err) {
            super.onAdFailedToLoad(err);
            adManagerAd = null;
            // Goes back to the Ad Manager primary unit; if that also fails, the backup unit runs
            // and the chain stops there, so it does not loop.
            loadAdManagerInterstitial(context);
        }
    }

    /**
     * Single slot shared by the Ad Manager primary, backup and fallback units; each Ad Manager
     * load method skips its request while the slot is non-null.
     */
    public static AdManagerInterstitialAd adManagerAd = null;
    /**
     * Slot shared by the primary and backup units; the load methods skip while it is non-null, and
     * the full-screen callbacks set it to null.
     */
    public static InterstitialAd interstitialAd = null;
    /**
     * Holds the last load callback built. AdFullScreenCallback reuses it when reloading after a
     * dismissal, so it may be the backup subclass.
     */
    public static InterstitialAdLoadCallback interstitialCallback = null;
    public static AdManagerInterstitialAdLoadCallback adManagerCallback = null;
    /**
     * Set on each showInterstitial call and read by AdFullScreenCallback on dismissal; it is never
     * cleared after use.
     */
    public static AdDismissListener dismissListener = null;

    public static void loadInterstitial(final Activity activity) {
        // Skipped while an ad is held. Two calls made before the first load finishes both start
        // loads, and the later callback is the one kept in interstitialCallback.
        if (interstitialAd == null) {
            AdRequest req = new AdRequest.Builder().build();
            InterstitialAdHelper.interstitialCallback = new InterstitialLoadCallback(activity, req);
            InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", req, interstitialCallback);
        }
    }

    public static void loadInterstitialBackup(final Activity activity) {
        if (interstitialAd == null) {
            AdRequest req = new AdRequest.Builder().build();
            // The anonymous subclass changes both outcomes: a loaded ad gets an
            // InterstitialCallback instead of an AdFullScreenCallback, and a failure moves to the
            // Ad Manager fallback unit.
            interstitialCallback = new InterstitialLoadCallback(activity, req) {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAd = ad;
                    interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError err) {
                    interstitialAd = null;
                    loadAdManagerInterstitialFallback(activity);
                }
            };
            InterstitialAd.load(activity, "YOUR_BACKUP_INTERSTITIAL_AD_UNIT_ID", req, interstitialCallback);
        }
    }

    public static void loadAdManagerInterstitial(final Activity activity) {
        if (adManagerAd == null) {
            AdManagerAdRequest req = new AdManagerAdRequest.Builder().build();
            adManagerCallback = new AdManagerLoadCallback(activity, req);
            AdManagerInterstitialAd.load(activity, AdUnitIds.adManagerInterstitialId, req, adManagerCallback);
        }
    }

    public static void loadAdManagerInterstitialBackup(final Activity activity) {
        if (adManagerAd == null) {
            AdManagerAdRequest req = new AdManagerAdRequest.Builder().build();
            adManagerCallback = new BackupLoadCallback(activity, req);
            AdManagerInterstitialAd.load(activity, AdUnitIds.adManagerInterstitialBackupId, req, adManagerCallback);
        }
    }

    public static void loadAdManagerInterstitialFallback(final Activity activity) {
        if (adManagerAd == null) {
            AdManagerAdRequest req = new AdManagerAdRequest.Builder().build();
            adManagerCallback = new FallbackLoadCallback(activity, req);
            AdManagerInterstitialAd.load(activity, AdUnitIds.adManagerInterstitialFallbackId, req, adManagerCallback);
        }
    }

    /**
     * Prefers the primary-type ad, then the Ad Manager ad, and shows each after a 500 ms loading
     * dialog. With neither loaded, it starts a fallback load and calls the listener right away.
     */
    public static void showInterstitial(final Activity activity, AdDismissListener listener) {
        // Stored before any branch is chosen, so the full-screen callback can call it when the ad
        // closes.
        dismissListener = listener;
        // Local snapshots of the slots, so the delayed runnable shows the ad found now even if a
        // callback clears the static field during the delay.
        final AdManagerInterstitialAd adManagerInterstitial = adManagerAd;
        final InterstitialAd interstitial = interstitialAd;
        Integer loadingLogo = R.drawable.interstitial_ad_loading_logo;

        if (interstitial != null) {
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.ad_loading);
            ImageView loadingImg = dialog.findViewById(R.id.loadingImg);
            RequestManager requestManager = Glide.with(activity);
            RequestBuilder<GifDrawable> request = requestManager.asGif().load(loadingLogo);
            request.into(loadingImg);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // Runs on the main looper after 500 ms. The dialog is cancelled before the ad shows so
            // it does not stay on screen; cancelling the dialog earlier by touch does not stop the
            // show.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.cancel();
                    interstitial.show(activity);
                }
            }, 500);

        } else if (adManagerInterstitial != null) {
            // Starts a primary-unit load while the Ad Manager ad is shown, so a later call can
            // take the first branch.
            loadInterstitial(activity);
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.ad_loading);
            ImageView loadingImg = dialog.findViewById(R.id.loadingImg);
            RequestManager requestManager = Glide.with(activity);
            RequestBuilder<GifDrawable> request = requestManager.asGif().load(loadingLogo);
            request.into(loadingImg);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.cancel();
                    adManagerInterstitial.show(activity);
                }
            }, 500);

        } else {
            // No ad is ready: a fallback load starts, and the listener runs synchronously so the
            // caller continues without waiting.
            loadAdManagerInterstitialFallback(activity);
            listener.onAdClosed();
        }
    }
}
