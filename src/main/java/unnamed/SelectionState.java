/*
 * Plain mutable record filled field by field; getUri is its only logic.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * One image of the device's MediaStore: its row id, the folder (bucket) it is in, its file path,
 * the date it was added and its orientation.
 */
public final class SelectionState {
    public String id;
    public String folderId;
    public String folderName;
    public String path;
    public long date;
    public int orientation;

    /**
     * The content Uri of the image's MediaStore row.
     */
    public final Uri getUri() {
        // id must be a decimal number: "42" gives EXTERNAL_CONTENT_URI with /42 appended, while
        // null or non-numeric text makes Long.parseLong throw NumberFormatException.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
    }
}
