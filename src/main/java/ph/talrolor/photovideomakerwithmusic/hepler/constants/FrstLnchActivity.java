/*
 * Drives the app's launch screen: it goes fullscreen, initialises ads, preloads an interstitial,
 * and shows a Retry/Dismiss dialog when there is no connection. It also fetches remote config
 * under a progress dialog, and a successful fetch copies each non-empty ad unit value into
 * AdUnitIds. setupClickListeners wires five buttons; start and collection first check a permission
 * set chosen by SDK level and request it with code 1, whose result re-wires the listeners. Back
 * presses show an exit confirmation, and exitApp or finishApp reach the superclass back handling
 * through a private helper.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import ph.talrolor.photovideomakerwithmusic.MyApplication;
import ph.talrolor.photovideomakerwithmusic.R;

import unnamed.AdHelper;
import unnamed.AdUnitIds;
import unnamed.BaseActivity;
import unnamed.DismissClickListener;
import unnamed.ExitConfirmListener;
import unnamed.PermissionHelper;
import unnamed.RateHelper;
import unnamed.RetryClickListener;
import unnamed.StringHelper;

public class FrstLnchActivity extends BaseActivity {

    /**
     * Assigned by the background thread in fetchRemoteConfig and read later in the completion
     * listener, so it is null until that thread runs.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * API 23 to 28 asks for read and write storage, 29 to 32 for read only, and 33 or later for
     * the three media-type permissions.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] READ_STORAGE_PERMISSION = {"android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] MEDIA_PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"};
    public FirebaseAnalytics analytics;
    /**
     * Assigned in onCreate after setContentView; they must be set before setupClickListeners
     * dereferences them.
     */
    public LinearLayout startButton, collectionButton, developerButton, rateButton, shareButton;

    public final boolean isNetworkAvailable() {
        // A null active network counts as offline and returns false; otherwise the result is the
        // network's isConnected state.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public final void onBackPressed() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, 2131886708);

        builder.setTitle("Exit this app");
        builder.setMessage("Are you sure you want to exit?");


        // ExitConfirmListener receives this activity, while No passes a null listener, so that
        // button only closes the dialog.
        builder.setPositiveButton("Yes", new ExitConfirmListener(this));


        builder.setNegativeButton("No", null);


        builder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, since Android throws once content
        // has been added; the fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );


        // Ad setup happens before the layout is inflated and regardless of connectivity.
        AdHelper.initialize(this);
        InterstitialAdHelper.loadInterstitial(this);

        setContentView(R.layout.activity_main);

        // The offline dialog does not block the rest of onCreate: remote config, button wiring and
        // analytics still run behind it.
        if (!isNetworkAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);
            builder.setView(dialogLayout);

            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Back dismisses the dialog, but a touch outside it does not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);


            TextView textView = dialogLayout.findViewById(R.id.dialogMessage);
            TextView dismissTextView = dialogLayout.findViewById(R.id.dismissButton);
            dismissTextView.setText("Dismiss");

            TextView retryTextView = dialogLayout.findViewById(R.id.retryButton);
            retryTextView.setText("Retry");

            retryTextView.setOnClickListener(new RetryClickListener(this, dialog));

            dismissTextView.setOnClickListener(new DismissClickListener(this, dialog));

            dialog.show();
        }


        fetchRemoteConfig();

        com.onesignal.k1.A(this);
        com.onesignal.k1.R("ONESIGNAL_APP_ID");

        startButton = findViewById(R.id.start);
        collectionButton = findViewById(R.id.collection);
        developerButton = findViewById(R.id.developer);
        rateButton = findViewById(R.id.rate_app);
        shareButton = findViewById(R.id.share_app);

        // Called after all five findViewById lookups; calling it earlier would dereference null
        // fields.
        setupClickListeners();

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle event = new Bundle();
        analytics.logEvent("Frst_Activity", event);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with a non-empty result is handled, and grant state is not read. The
        // listeners are simply set again, and the next tap re-checks permissions. An empty result,
        // as when the request is interrupted, is ignored.
        if (requestCode == 1 && grantResults.length > 0) {

            setupClickListeners();
        }
    }

    public final void fetchRemoteConfig() {

        // The progress dialog is shown on the calling main thread and cannot be cancelled by the
        // user.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);


        progressDialog.show();


        // The Handler is bound to the calling thread's looper, so the dismissal posted from the
        // worker thread runs back on that thread.
        Handler handler = new Handler();
        new Thread() {
            @Override
            public void run() {


                remoteConfig = FirebaseRemoteConfig.getInstance();
                // A minimum fetch interval of 0 makes every fetch go to the backend instead of
                // reusing cached values.
                FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(0)
                        .build();
                remoteConfig.setConfigSettingsAsync(configSettings);

                // fetch returns a Task at once, and activation is chained only on success. The
                // listener is bound to this activity, so it is removed if the activity stops
                // before completion.
                remoteConfig.fetch()
                        .onSuccessTask(new SuccessContinuation<Void, Void>() {
                            @Override
                            public Task<Void> then(Void unused) {
                                return Tasks.whenAll(remoteConfig.activate());
                            }
                        })
                        .addOnCompleteListener(FrstLnchActivity.this, new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                // A failed fetch or activation leaves every AdUnitIds value
                                // unchanged.
                                if (task.isSuccessful()) {
                                    String value=remoteConfig.getString("nativgz");

                                    // Each key is copied only when non-empty, so an unset key
                                    // keeps the current id; for example, an empty intgg leaves
                                    // interstitialGg as it was.
                                    if (!TextUtils.isEmpty(value))
                                        AdUnitIds.nativeGz = StringHelper.concat("",value);



                                    String value1=remoteConfig.getString("intgz");

                                    if (!TextUtils.isEmpty(value1))
                                        AdUnitIds.interstitialGz = StringHelper.concat("",value1);

                                    String value2=remoteConfig.getString("nativgg");

                                    if (!TextUtils.isEmpty(value2))
                                        AdUnitIds.nativeGg = StringHelper.concat("",value2);



                                    String value3=remoteConfig.getString("intgg");

                                    if (!TextUtils.isEmpty(value3))
                                        AdUnitIds.interstitialGg = StringHelper.concat("",value3);


                                    String value4=remoteConfig.getString("nativgn");

                                    if (!TextUtils.isEmpty(value4))
                                        AdUnitIds.nativeGn = StringHelper.concat("",value4);



                                    String value5=remoteConfig.getString("intgn");

                                    if (!TextUtils.isEmpty(value5))
                                        AdUnitIds.interstitialGn = StringHelper.concat("",value5);

                                }
                            }
                        });


                // Posted right after fetch is started, not when it finishes, so the progress
                // dialog closes while the ad ids may still arrive later.
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        progressDialog.dismiss();
                    }
                });
            }
        }.start();
    }

    public final void setupClickListeners() {
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches by SDK level: a 0 from checkPermissions starts ScndLnchActivity, and
                // anything else requests the set with code 1. For example, on SDK 30 only
                // READ_EXTERNAL_STORAGE is checked.
                final int sdkVersion = Build.VERSION.SDK_INT;

                if (sdkVersion >= 23 && sdkVersion <= 28) {
                    String[] permissions = STORAGE_PERMISSIONS;
                    if (PermissionHelper.checkPermissions(permissions, FrstLnchActivity.this) == 0) {

                        // adsEnabled is cleared and the ad manager's activity set to null before
                        // ScndLnchActivity starts, then AdUnitIds.afterLaunch runs; each launch
                        // path repeats this order.
                        MyApplication.adsEnabled=false;
                        MyApplication.adManager.setActivity(null);


                        startActivity(new Intent(FrstLnchActivity.this, ScndLnchActivity.class));
                        AdUnitIds.afterLaunch(FrstLnchActivity.this);
                    } else {
                        requestPermissions(permissions, 1);
                    }
                } else if (sdkVersion >= 29 && sdkVersion <= 32) {
                    String[] permissions = READ_STORAGE_PERMISSION;
                    if (PermissionHelper.checkPermissions(permissions, FrstLnchActivity.this) == 0) {

                        MyApplication.adsEnabled=false;
                        MyApplication.adManager.setActivity(null);


                        startActivity(new Intent(FrstLnchActivity.this, ScndLnchActivity.class));
                        AdUnitIds.afterLaunch(FrstLnchActivity.this);
                    } else {
                        requestPermissions(permissions, 1);
                    }
                } else if (sdkVersion >= 33) {
                    String[] permissions = MEDIA_PERMISSIONS;
                    if (PermissionHelper.checkPermissions(permissions, FrstLnchActivity.this) == 0) {

                        MyApplication.adsEnabled=false;
                        MyApplication.adManager.setActivity(null);


                        startActivity(new Intent(FrstLnchActivity.this, ScndLnchActivity.class));
                        AdUnitIds.afterLaunch(FrstLnchActivity.this);

                    } else {
                        requestPermissions(permissions, 1);
                    }
                } else {

                    // Below API 23 permissions are granted at install time, so this path launches
                    // without a check.
                    MyApplication.adsEnabled=false;
                    MyApplication.adManager.setActivity(null);


                    startActivity(new Intent(FrstLnchActivity.this, ScndLnchActivity.class));
                    AdUnitIds.afterLaunch(FrstLnchActivity.this);

                }


            }
        });


        collectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int sdkVersion = Build.VERSION.SDK_INT;

                // Same permission gating as the start button, but only the API 33 branch clears
                // adsEnabled and the ad manager's activity before opening CollectionActivity.
                if (sdkVersion >= 23 && sdkVersion <= 28) {
                    String[] permissions = STORAGE_PERMISSIONS;
                    if (PermissionHelper.checkPermissions(permissions, FrstLnchActivity.this) == 0) {

                        startActivity(new Intent(FrstLnchActivity.this, CollectionActivity.class));
                    } else {
                        requestPermissions(permissions, 1);
                    }
                } else if (sdkVersion >= 29 && sdkVersion <= 32) {
                    String[] permissions = READ_STORAGE_PERMISSION;
                    if (PermissionHelper.checkPermissions(permissions, FrstLnchActivity.this) == 0) {

                        startActivity(new Intent(FrstLnchActivity.this, CollectionActivity.class));
                    } else {
                        requestPermissions(permissions, 1);
                    }
                } else if (sdkVersion >= 33) {
                    String[] permissions = MEDIA_PERMISSIONS;
                    if (PermissionHelper.checkPermissions(permissions, FrstLnchActivity.this) == 0) {

                        MyApplication.adsEnabled=false;
                        MyApplication.adManager.setActivity(null);



                        startActivity(new Intent(FrstLnchActivity.this, CollectionActivity.class));


                    } else {
                        requestPermissions(permissions, 1);
                    }
                } else {
                    startActivity(new Intent(FrstLnchActivity.this, CollectionActivity.class));

                }

            }
        });

        developerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the developer's store listing with an ACTION_VIEW intent.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Photo+Slideshow+%26+Photo+Video+Maker")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Photo+Slideshow+%26+Photo+Video+Maker")));
                }

            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RateHelper.rateApp(FrstLnchActivity.this);

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Shares a plain-text message built from two string resources plus a store
                    // link ending in this package's name. Any exception is swallowed, so a failed
                    // share leaves the screen as it was.
                    Intent share = new Intent("android.intent.action.SEND");
                    share.setType("text/plain");
                    share.putExtra("android.intent.extra.SUBJECT", getString(2131820580));
                    share.putExtra("android.intent.extra.TEXT", getString(2131820839) + " - https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Application"));
                } catch (Exception ignored) {
                }
            }
        });
    }

    // Entry points for the exit dialog to run the default back behaviour
    public static void exitApp(FrstLnchActivity activity) {
        activity.callSuperOnBackPressed();
    }

    /**
     * Does exactly what exitApp does; both go through callSuperOnBackPressed.
     */
    public static void finishApp(FrstLnchActivity activity) {
        activity.callSuperOnBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    private void callSuperOnBackPressed() {
        // Runs the superclass back handling and skips this class's exit dialog. Static methods
        // cannot call super themselves, hence this private instance method.
        super.onBackPressed();
    }

}
