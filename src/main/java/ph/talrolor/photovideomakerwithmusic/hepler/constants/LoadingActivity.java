/*
 * Splash screen that starts ad setup, checks connectivity and, when online, fetches remote config
 * before choosing where to go next. loadRemoteConfig works on a background thread but posts each
 * UI step to the main thread. The fetch-and-activate task reports to RemoteConfigCompleteListener,
 * which copies the fetched values into static AdUnitIds fields. Ten seconds after the fetch
 * starts, a separate timer reads AdUnitIds.appVersion and either shows a blocking update dialog or
 * opens FrstLnchActivity, so only config that has arrived by then affects the choice. When
 * offline, a retry/dismiss dialog appears instead.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.AdHelper;
import unnamed.AdUnitIds;
import unnamed.BaseActivity;
import unnamed.DismissClickListener;
import unnamed.RetryClickListener;
import unnamed.StringHelper;

public class LoadingActivity extends BaseActivity {
    public FirebaseRemoteConfig remoteConfig;
    public ImageView splashImage;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 and flag 1024 are the platform's no-title feature and fullscreen window flag;
        // the feature request must come before setContentView or the platform throws.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_splash);
        this.splashImage = findViewById(R.id.splash_image);
        ImageView imageView = this.splashImage;
        imageView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_out));
        // Drops any interstitial still held in these static fields from an earlier launch before
        // loadInterstitial runs.
        InterstitialAdHelper.adManagerAd = null;
        InterstitialAdHelper.interstitialAd = null;
        MobileAds.initialize(this, new SplashAdsInitListener());
        AdHelper.initialize(this);
        InterstitialAdHelper.loadInterstitial(this);
        // When offline, remote config is not fetched and the screen stays on this dialog; what
        // happens next depends on the retry and dismiss listeners, which receive this activity and
        // the dialog.
        if (!isNetworkAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_no_internet, (ViewGroup) null);
            builder.setView(inflate);
            AlertDialog create = builder.create();
            create.setCancelable(true);
            // Back can close the dialog, but taps outside it cannot.
            create.setCanceledOnTouchOutside(false);
            TextView textView = inflate.findViewById(R.id.textViewMessage);
            TextView textView2 = inflate.findViewById(R.id.dismiss_btn);
            textView2.setText("Dismiss");
            TextView textView3 = inflate.findViewById(R.id.retry_btn);
            textView3.setText("Retry");
            textView3.setOnClickListener(new RetryClickListener(this, create));
            textView2.setOnClickListener(new DismissClickListener(this, create));
            create.show();
        } else {
            loadRemoteConfig();
        }
    }

    public final boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when there is no default network, so both the null
        // check and isConnected are needed to report false, for example in airplane mode or while
        // a network is still connecting.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void loadRemoteConfig() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        // Created on the main thread, because loadRemoteConfig is called from onCreate, so
        // anything posted through it runs on the UI thread even when posted from the worker below.
        Handler handler = new Handler();
        new Thread() {
            @Override
            public final void run() {
                // Both runOnUiThread from the worker and handler.post below queue onto the main
                // looper in order, so show always runs before the dismissal.
                LoadingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        progressDialog.show();
                    }
                });
                LoadingActivity.this.remoteConfig = FirebaseRemoteConfig.getInstance();
                // A zero minimum fetch interval makes every launch ask the server instead of
                // reusing a cached result.
                LoadingActivity.this.remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(0L).build());
                // fetch only downloads the values; activate in the continuation makes them visible
                // to getLong and getString. The listener is bound to this activity, so it is
                // removed when the activity stops.
                LoadingActivity.this.remoteConfig.fetch()
                        .onSuccessTask(new SuccessContinuation<Void, Void>() {
                            @Override
                            public Task<Void> then(Void unused) {
                                return Tasks.whenAll(LoadingActivity.this.remoteConfig.activate());
                            }
                        })
                        .addOnCompleteListener(LoadingActivity.this, new RemoteConfigCompleteListener());
                // The progress dialog is dismissed as soon as this post runs, which is just after
                // the fetch has started, not when it finishes.
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        progressDialog.dismiss();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // The ten-second wait can outlive the screen; this check keeps a
                                // finished or destroyed activity from showing a dialog or starting
                                // another screen.
                                if (LoadingActivity.this.isFinishing() || LoadingActivity.this.isDestroyed()) {
                                    return;
                                }
                                // A newer app version is published: ask the user to update
                                if (141 < AdUnitIds.appVersion) {
                                    Dialog dialog = new Dialog(LoadingActivity.this);
                                    dialog.setContentView(2131493041);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                    // Not cancelable, so back cannot skip the update; the button
                                    // wired below is the way out.
                                    dialog.setCancelable(false);
                                    ((TextView) dialog.findViewById(2131297000))
                                            .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View view) {
                                            try {
                                                LoadingActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                                                        Uri.parse("market://details?id=" + AdUnitIds.appPackage)));
                                                dialog.dismiss();
                                                LoadingActivity.this.finish();
                                            } catch (ActivityNotFoundException e) {
                                                LoadingActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                                                        Uri.parse(StringHelper.newBuilder("https://play.google.com/store/apps/details?id=")
                                                                .append(AdUnitIds.appPackage).toString())));
                                                dialog.dismiss();
                                                LoadingActivity.this.finish();
                                            }
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    // The ad SDK and helpers are set up again just before opening
                                    // the first-launch screen; this path does not finish the
                                    // activity.
                                    MobileAds.initialize(LoadingActivity.this, new NestedAdsInitListener());
                                    AdHelper.initialize(LoadingActivity.this);
                                    InterstitialAdHelper.loadInterstitial(LoadingActivity.this);
                                    LoadingActivity.this.startActivity(new Intent(LoadingActivity.this,
                                            FrstLnchActivity.class));
                                }
                            }
                        }, 10000L);
                    }
                });
            }
        }.start();
    }

    // Gives code outside this class access to the default back handling
    public static void superOnBackPressed(LoadingActivity activity) {
        activity.callSuperOnBackPressed();
    }

    /**
     * Calls the parent class's onBackPressed directly, so the static superOnBackPressed reaches
     * that version even if an override exists.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs on the main thread once fetch and activate are done; on failure nothing is written and
     * AdUnitIds keeps its earlier values.
     */
    public class RemoteConfigCompleteListener implements OnCompleteListener<Void> {
        public RemoteConfigCompleteListener() {
        }

        @Override
        public final void onComplete(Task<Void> task) {
            if (task.isSuccessful()) {
                // Each key overwrites its AdUnitIds field only when appver is positive or the
                // string is non-empty; otherwise the field stays as it was.
                long appVer = LoadingActivity.this.remoteConfig.getLong("appver");
                if (appVer > 0) {
                    // The long is narrowed to int; the delayed check against 141 reads this value.
                    AdUnitIds.appVersion = (int) appVer;
                }
                String appVerString = LoadingActivity.this.remoteConfig.getString("appverstring");
                if (!TextUtils.isEmpty(appVerString)) {
                    // Whatever the key name suggests, this value becomes the package id used in
                    // the update dialog's store links.
                    AdUnitIds.appPackage = StringHelper.concat("", appVerString);
                }
                String nativGz = LoadingActivity.this.remoteConfig.getString("nativgz");
                if (!TextUtils.isEmpty(nativGz)) {
                    AdUnitIds.nativeGz = StringHelper.concat("", nativGz);
                }
                String intGz = LoadingActivity.this.remoteConfig.getString("intgz");
                if (!TextUtils.isEmpty(intGz)) {
                    AdUnitIds.interstitialGz = StringHelper.concat("", intGz);
                }
                String nativGg = LoadingActivity.this.remoteConfig.getString("nativgg");
                if (!TextUtils.isEmpty(nativGg)) {
                    AdUnitIds.nativeGg = StringHelper.concat("", nativGg);
                }
                String intGg = LoadingActivity.this.remoteConfig.getString("intgg");
                if (!TextUtils.isEmpty(intGg)) {
                    AdUnitIds.interstitialGg = StringHelper.concat("", intGg);
                }
                String nativGn = LoadingActivity.this.remoteConfig.getString("nativgn");
                if (!TextUtils.isEmpty(nativGn)) {
                    AdUnitIds.nativeGn = StringHelper.concat("", nativGn);
                }
                String intGn = LoadingActivity.this.remoteConfig.getString("intgn");
                if (!TextUtils.isEmpty(intGn)) {
                    AdUnitIds.interstitialGn = StringHelper.concat("", intGn);
                }
            }
        }
    }
}
