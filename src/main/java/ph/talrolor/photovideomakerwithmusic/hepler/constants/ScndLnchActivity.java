/*
 * Serves as the home menu that leads to the video, single-photo, multi-photo, collage and
 * framed-collage flows. onCreate preloads an interstitial ad only when none is held, warns with a
 * Retry/Dismiss dialog when offline, starts ConfigFetchThread with a loading dialog and a
 * main-thread Handler, and then wires the five buttons. Each button writes the shared AlbumResults
 * flags before starting its selector screen, so the next screen reads its mode from there. Back
 * opens FrstLnchActivity instead of closing this screen.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ph.talrolor.photovideomakerwithmusic.MyApplication;
import ph.talrolor.photovideomakerwithmusic.R;

import unnamed.AdUnitIds;
import unnamed.AlbumResults;
import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.ConfigFetchThread;
import unnamed.DismissClickListener;
import unnamed.RetryClickListener;

public class ScndLnchActivity extends BaseActivity {

    public LinearLayout videoPhotoButton,singlePhotoButton;
    public FirebaseRemoteConfig remoteConfig;
    public LinearLayout multiPhotoButton, collageButton,collageFrameButton;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131492906);
        // The empty branch keeps an ad that InterstitialAdHelper already holds; a load starts only
        // when both references are null.
        if (InterstitialAdHelper.interstitialAd != null ||
                InterstitialAdHelper.adManagerAd != null) {
        } else {
            InterstitialAdHelper.loadInterstitial(ScndLnchActivity.this);
        }
        // The dialog only informs; onCreate carries on and sets up the screen whether or not the
        // device is online.
        if (!isNetworkAvailable()){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final AlertDialog alertDialog;
            LayoutInflater layoutInflater = getLayoutInflater();

            View view = layoutInflater.inflate(2131492937, null);
            builder.setView(view);

            alertDialog = builder.create();
            // The back key can dismiss the dialog, but a tap outside it cannot.
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(false);
            TextView tvTitle = view.findViewById(R.id.tvMsgBoxTitle);
            TextView tvClose = view.findViewById(R.id.tvClose);
            tvClose.setText("Dismiss");
            TextView tvDelete = view.findViewById(R.id.tvDelete);
            tvDelete.setText("Retry");
            tvDelete.setOnClickListener(new RetryClickListener(this,alertDialog));
            tvClose.setOnClickListener(new DismissClickListener(this,alertDialog));
            alertDialog.show();
        }
        // The dialog is only built here, not shown; it is handed to ConfigFetchThread together
        // with the handler.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);

        // Created on the main thread inside onCreate, so it is bound to the main looper and lets
        // the fetch thread post work back to the UI thread.
        Handler mainHandler = new Handler();

        ConfigFetchThread configFetchThread = new ConfigFetchThread(this, progressDialog, mainHandler);
        configFetchThread.start();
        videoPhotoButton = findViewById(R.id.video_photo_button);
        singlePhotoButton = findViewById(R.id.single_photo_button);
        collageButton = findViewById(R.id.collage_button);
        multiPhotoButton = findViewById(R.id.multi_photo_button);
        collageFrameButton = findViewById(R.id.collage_with_frame_button);
        AppState.reset();

        // Must run after the five findViewById calls above, since setupClickListeners dereferences
        // every button field.
        setupClickListeners();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle obj=new Bundle();
        mFirebaseAnalytics.logEvent("Second_activity",obj);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 with any result entries reinstalls the listeners; the grant values
        // themselves are not read.
        if (requestCode == 1 && grantResults.length > 0) {
            setupClickListeners();
        }
    }

    /**
     * Flag pairs per button: video and single photo set isEditorMode true and isFrameCollage
     * false; collage and multi photo set both false; framed collage sets isFrameCollage true and
     * isEditorMode false. Calling this again just replaces the listeners.
     */
    public final void setupClickListeners() {
        videoPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                // Clears the editing flag and the app's selection so the video flow starts from an
                // empty selection.
                MyApplication.isEditing = false;
                MyApplication.instance.setSelection(null);
                AlbumResults.isEditorMode = true;
                AlbumResults.isFrameCollage = false;
                MyApplication.isEditing = false;
                MyApplication.instance.setSelection(null);

                Intent intent = new Intent(ScndLnchActivity.this, VideoPhotoSelector.class);
                startActivity(intent);
                // Runs after startActivity, so the selector screen has already been requested when
                // this call is made.
                AdUnitIds.afterLaunch(ScndLnchActivity.this);
            }
        });

        singlePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumResults.isEditorMode = true;
                AlbumResults.isFrameCollage = false;
                Intent intent = new Intent(ScndLnchActivity.this, FreeSinglePhotoSelectorActivity.class);
                startActivity(intent);
            }
        });

        collageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumResults.isFrameCollage = false;
                AlbumResults.isEditorMode = false;
                Intent intent = new Intent(ScndLnchActivity.this, CollagePhotoSelector.class);
                startActivity(intent);
            }
        });
        multiPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumResults.isEditorMode = false;
                AlbumResults.isFrameCollage = false;
                Intent intent = new Intent(ScndLnchActivity.this, FreeMultiPhotoSelectorActivity.class);
                startActivity(intent);
            }
        });

        collageFrameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumResults.isFrameCollage = true;
                AlbumResults.isEditorMode = false;
                Intent intent = new Intent(ScndLnchActivity.this, CollagePhotoSelectorFrame.class);
                startActivity(intent);

            }
        });

    }
    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // must come before isConnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
    @Override
    public final void onBackPressed() {
        // The base class is not called, so back does not finish this screen; the first-launch
        // screen is started with the flags given as a raw number.
        Intent intent = new Intent(this, FrstLnchActivity.class)
                .addFlags(276856832);
        startActivity(intent);

    }
    /**
     * Static route for other classes to run the default back handling that the override above
     * skips.
     */
    public static void invokeBackPressed(ScndLnchActivity activity) {
        activity.superOnBackPressed();
    }

    // Runs the default back handling, bypassing the overridden onBackPressed().
    private void superOnBackPressed() {
        super.onBackPressed();
    }
    /**
     * This override and the lifecycle overrides below only forward to the base class and add no
     * behaviour.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public final void onStart() {
        super.onStart();
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
    @Override
    public final void onPause() {
        super.onPause();
    }
    @Override
    public final void onStop() {
        super.onStop();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
