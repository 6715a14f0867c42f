/*
 * The three directories are computed once, when the class is first used, so MyApplication.instance
 * must already be set by then. deleteFile reports failure by returning false, not by throwing.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

import ph.talrolor.photovideomakerwithmusic.MyApplication;

/** The app's folders: the music copy, the rendered frames and the saved videos. */
public final class StorageUtil {
    public static final File audioDirectory = new File(MyApplication.instance.getExternalFilesDir(null), "Audio");
    public static final File framesDirectory = new File(MyApplication.instance.getExternalFilesDir(null), "Frames");
    public static final File outputDirectory = MyApplication.instance.getExternalFilesDir(Environment.DIRECTORY_MOVIES);

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
