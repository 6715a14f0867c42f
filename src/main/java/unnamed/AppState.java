/*
 * Clears the saved image path and bitmap in AlbumResults and leaves the other fields as they are.
 */
package unnamed;

/**
 * State handed between screens, cleared when the main menu opens.
 */
public final class AppState {
    private AppState() {
    }

    /** Forgets the image saved and shared last. */
    public static void reset() {
        AlbumResults.filePath = null;
        AlbumResults.bitmap = null;
    }
}
