/*
 * Loads remote configuration on a background thread and copies the values it finds into static
 * AdUnitIds fields. It may later show a blocking prompt that leads to the store page. run shows
 * the progress dialog on the UI thread and starts a fetch-then-activate chain. The chain's
 * completion listener is tied to the activity. run then posts the dialog dismissal to the handler
 * without waiting for that chain. Ten seconds after the dismissal, the version check reads
 * whatever AdUnitIds.appVersion holds at that moment, so it sees the fetched value only if the
 * fetch finished first.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.ScndLnchActivity;

public final class ConfigFetchThread extends Thread
{
    public final ProgressDialog dialog;
    public final Handler handler;
    public final ScndLnchActivity activity;

    @Override
    public final void run() {
        // Dialogs must be shown from the UI thread, while run itself executes on this worker
        // thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public final void run() {
                dialog.show();
            }
        });
        activity.remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of zero means each fetch asks the server again instead of
        // reusing recently fetched values.
        activity.remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());
        activity.remoteConfig.fetch().onSuccessTask(new SuccessContinuation<Void, Void>() {
            @Override
            public Task<Void> then(Void unused) {
                // Activation makes the fetched values visible to the get calls below. If either
                // step fails, the listener sees an unsuccessful task and copies nothing. whenAll
                // turns activate's Task<Boolean> into a Task<Void>.
                return Tasks.whenAll(activity.remoteConfig.activate());
            }
        }).addOnCompleteListener(this.activity, new OnCompleteListener<Void>() {

            // Registered with the activity as scope, so the listener is removed when the activity
            // stops and does not run after that.
            @Override
            public final void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    long longValue = activity.remoteConfig.getLong("appver");
                    // getLong yields 0 when the key has no value, so a missing or non-positive
                    // appver leaves appVersion unchanged. Larger values are truncated by the int
                    // cast.
                    if (longValue > 0) {
                        AdUnitIds.appVersion = (int) longValue;
                    }
                    String string = activity.remoteConfig.getString("appverstring");
                    // Each string key follows the same rule: an empty or missing value keeps the
                    // existing field.
                    if (!TextUtils.isEmpty(string)) {
                        AdUnitIds.appPackage = "" + string;
                    }
                    string = activity.remoteConfig.getString("nativgz");
                    if (!TextUtils.isEmpty(string)) {
                        AdUnitIds.nativeGz = "" + string;
                    }
                    string = activity.remoteConfig.getString("intgz");
                    if (!TextUtils.isEmpty(string)) {
                        AdUnitIds.interstitialGz = "" + string;
                    }
                    string = activity.remoteConfig.getString("nativgg");
                    if (!TextUtils.isEmpty(string)) {
                        AdUnitIds.nativeGg = "" + string;
                    }
                    string = activity.remoteConfig.getString("intgg");
                    if (!TextUtils.isEmpty(string)) {
                        AdUnitIds.interstitialGg = "" + string;
                    }
                    string = activity.remoteConfig.getString("nativgn");
                    if (!TextUtils.isEmpty(string)) {
                        AdUnitIds.nativeGn = "" + string;
                    }
                    string = activity.remoteConfig.getString("intgn");
                    if (!TextUtils.isEmpty(string)) {
                        AdUnitIds.interstitialGn = "" + string;
                    }
                }
            }
        });
        // Queued right after the fetch starts, so the progress dialog closes at once rather than
        // when the fetch completes.
        this.handler.post(new Runnable() {

            @Override
            public final void run() {
                dialog.dismiss();
                // This Handler binds to the looper of the thread running this runnable, which is
                // the thread behind the handler field.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // After 10 s the activity may be gone, and showing a dialog for a
                        // finishing or destroyed activity can throw a window-token error.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // Only an appVersion above 141 shows the prompt. With 141 or below,
                        // nothing happens.
                        if (141 < AdUnitIds.appVersion) {
                            final Dialog dialog = new Dialog(activity);
                            dialog.setContentView(2131493041);
                            // The background is set to color 0, which is fully transparent.
                            // setCancelable(false) keeps back presses from closing the dialog.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog.setCancelable(false);
                            ((TextView) dialog.findViewById(2131297000)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    try {
                                        // The market: scheme needs an app that handles it. When
                                        // none does, startActivity throws
                                        // ActivityNotFoundException and the catch retries with the
                                        // https page. Either way the dialog closes and the
                                        // activity finishes.
                                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + AdUnitIds.appPackage)));
                                        dialog.dismiss();
                                        activity.finish();
                                    } catch (ActivityNotFoundException e) {
                                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + AdUnitIds.appPackage)));
                                        dialog.dismiss();
                                        activity.finish();
                                    }
                                }
                            });
                            dialog.show();
                        }
                    }
                }, 10000);
            }
        });
    }

    public ConfigFetchThread(ScndLnchActivity activity, ProgressDialog dialog, Handler handler) {
        this.activity = activity;
        this.dialog = dialog;
        this.handler = handler;
    }
}
