/*
 * Turns a Uri into a file-system path: a file Uri gives its path directly, and any other scheme is
 * queried through the context's content resolver for the DATA column of the first row.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Finds the file path behind a content or file Uri.
 */
public final class UriPathResolver {
    public final Context context;

    public UriPathResolver(Context context) {
        this.context = context;
    }

    /**
     * The path of a file Uri, or the DATA column of a content Uri's row; null when there is none.
     */
    public final String getPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only the DATA column is projected, so column index 0 below is that column.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        // An empty result gives null, and the finally block closes the cursor even when
        // moveToFirst or getString throws.
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
