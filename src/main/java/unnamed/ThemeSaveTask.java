/*
 * One-shot Thread: start runs run in the background, so the deletion doesn't block the caller.
 */
package unnamed;

import java.io.File;

/** Deletes the frames rendered for the theme that was just left. */
public final class ThemeSaveTask extends Thread {
    public final String oldTheme;

    public ThemeSaveTask(String oldTheme) {
        this.oldTheme = oldTheme;
    }

    @Override
    public void run() {
        // listFiles returns null when the folder is missing or unreadable, and then nothing is
        // deleted; only the folder's direct entries are removed.
        File[] frames = new File(StorageUtil.framesDirectory, oldTheme).listFiles();
        if (frames != null) {
            for (File frame : frames) {
                StorageUtil.deleteFile(frame);
            }
        }
    }
}
