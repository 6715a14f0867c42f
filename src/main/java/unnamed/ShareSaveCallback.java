package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.ShareActivity;

/**
 * After an editor's image is saved, keeps its path for ShareActivity and opens that screen.
 */
public final class ShareSaveCallback implements SaveCallback {
    public final Activity activity;

    public ShareSaveCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String path, Uri uri) {
        AlbumResults.filePath = path;
        Intent intent = new Intent(activity, ShareActivity.class);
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
