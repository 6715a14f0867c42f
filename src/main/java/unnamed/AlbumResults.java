package unnamed;

import android.graphics.Bitmap;

/**
 * Values handed from one screen to the next.
 */
public final class AlbumResults {
    /** The selectors were opened for the slideshow video (true) or an editor. */
    public static boolean isEditorMode;
    /** The selectors were opened for the frame collage. */
    public static boolean isFrameCollage;
    /** Path of the image an editor saved last; the share screen shows and sends it. */
    public static String filePath;
    /** The image an editor saved last, for the share screen's preview. */
    public static Bitmap bitmap;

    private AlbumResults() {
    }
}
