/*
 * Queries the external image MediaStore, newest added first, and copies each row's id, bucket id
 * and name, file path, date added and orientation into a SelectionState. Each item goes into a new
 * FolderIndex, which is then published to the static AlbumResults.folderIndex for other code to
 * read. Any failure is printed or dropped rather than rethrown, and the cursor is closed on each
 * path that opened one.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ImageGalleryLoader {
    public void loadImages(Context context) {
        FolderIndex index = new FolderIndex(context);

        Cursor cursor = null;
        try {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            final String[] projection = new String[] {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.ORIENTATION,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.DATE_MODIFIED
            };
            String order = MediaStore.Images.Media.DATE_ADDED + " DESC";
            // If the resolver returns null, moveToFirst throws NullPointerException; the Exception
            // handler then prints the error and there is no cursor to close.
            cursor = context.getContentResolver().query(uri, projection, null, null, order);

            if (cursor.moveToFirst()) {
                int idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                // Unlike the OrThrow lookups, getColumnIndex returns -1 when the column is absent.
                int folderCol = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int folderNameCol = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int urlCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int addedCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                int orientationCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);

                do {
                    SelectionState item = new SelectionState();
                    item.id = cursor.getString(idCol);
                    item.folderId = cursor.getString(folderCol);
                    item.folderName = cursor.getString(folderNameCol);
                    item.path = cursor.getString(urlCol);
                    // DATE_ADDED is stored by MediaStore in seconds since the epoch, not
                    // milliseconds.
                    item.date = cursor.getLong(addedCol);
                    item.orientation = cursor.getInt(orientationCol);
                    index.addItem(item);
                } while (cursor.moveToNext());

                // An empty result leaves any earlier AlbumResults.folderIndex in place.
                AlbumResults.folderIndex = index;
            }
            // This close covers the normal path; each catch branch closes the cursor itself
            // because an exception skips this line.
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable t) {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
