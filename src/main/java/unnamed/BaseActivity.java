/*
 * Keeps one lazily built ProgressDialog per activity, which showLoading and hideLoading show and
 * dismiss. Both onMediaLoaded and onDestroy end in hideLoading, so the spinner never outlives the
 * wait or the screen.
 */
package unnamed;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen of the app: an AppCompatActivity with a loading indicator.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    /** Shows the modal loading indicator while work runs. */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        // Skips a finishing activity, whose window is going away, and never calls show on a dialog
        // already showing.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Called once the photo albums have been loaded: the wait is over. */
    public void onMediaLoaded() {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
