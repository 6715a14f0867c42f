package unnamed;

/** Follows the making of a video. */
public interface ProgressListener {
    /** progress from 0 to 100. */
    void updateProgress(float progress);

    void openFinalVideo(String path);

    /** The video could not be made; its file is gone. */
    void videoFailed();
}
