/*
 * Static fields that carry choices and results between screens. They live as long as the process
 * and are read and written directly; AppState.reset clears filePath and bitmap.
 */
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
    /** The device's photos by folder, as the photo selectors last loaded them. */
    public static FolderIndex folderIndex;
    /** The slot last selected in the frame collage. */
    public static int selectedFrame;
    /** The text dialog's font, an index into the editors' font lists. */
    public static int fontIndex;
    /** Colour of the text dialog's text (white until one is chosen). */
    public static int textColor = 0xFFFFFFFF;

    /** The free collage's background is the first photo blurred. */
    public static boolean blurEnabled;

    /** The collage cell the editor's cell tools act on. */
    public static int selectedPosition;

    /**
     * No instances are made; every member is static.
     */
    private AlbumResults() {
    }
}
