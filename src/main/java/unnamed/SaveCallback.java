/*
 * Two-way result interface; ShareSaveCallback implements it to open the share screen on success.
 */
package unnamed;

import android.net.Uri;

/**
 * Outcome of a PhotoSaver save: the saved file's path and uri, or the reason it failed.
 */
public interface SaveCallback {
    void onSuccess(String path, Uri uri);

    void onError(Exception e);
}
