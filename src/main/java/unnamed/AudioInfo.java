/*
 * Holds the file path of the music chosen for the slideshow.
 */
package unnamed;

/** The slideshow's music: an audio file on the device. */
public final class AudioInfo {
    public String path;
}
