/*
 * SaveCallback bound to one activity. Success hands the path over through the static
 * AlbumResults.filePath and starts the share screen; failure shows the exception's message as a
 * long toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * After an editor's image is saved, keeps its path for ShareActivity and opens that screen.
 */
public final class ShareSaveCallback implements SaveCallback {
    public static final String SHARE_ACTIVITY = "ph.talrolor.photovideomakerwithmusic.hepler.constants.ShareActivity";
    public final Activity activity;

    public ShareSaveCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String path, Uri uri) {
        // Written before startActivity, so the path is in place before the new screen is created.
        AlbumResults.filePath = path;
        // Named, not referenced: ShareActivity's home button leads back to the launch screens,
        // which open the editors, so a class reference would tie every editor to them.
        Intent intent = new Intent().setClassName(activity, SHARE_ACTIVITY);
        // The uri goes as a string extra and is added only when a uri came back; the path is
        // passed either way.
        if (uri != null) {
            intent.putExtra("uri", uri.toString());
        }
        activity.startActivity(intent);
    }

    @Override
    public final void onError(Exception e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
