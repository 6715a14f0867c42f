/*
 * Copies the current theme's raw audio resource into temp.mp3 inside the app's audio directory on
 * a background thread. It records that file's path in an AudioInfo and hands it to the application
 * as music data. A MediaPlayer is created for the file, prepared and then released. Whatever
 * happens in that sequence, UiUpdateRunnable is then posted to the UI thread, where the activity
 * refreshes its audio and resumes its update task.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

import unnamed.AudioInfo;
import unnamed.StorageUtil;
import unnamed.Theme;

public final class AudioExtractThread extends Thread {
    public final SlideShow_Video_Activity activity;

    public AudioExtractThread(SlideShow_Video_Activity activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        Theme theme = this.activity.application.currentTheme;
        try {
            StorageUtil.audioDirectory.mkdirs();
            File file = new File(StorageUtil.audioDirectory, "temp.mp3");
            // Any earlier temp file is removed first, so the copy below starts from an empty file.
            if (file.exists()) {
                StorageUtil.deleteFile(file);
            }
            // copy the theme's raw audio resource into a temporary file
            InputStream rawInputStream = this.activity.getResources().openRawResource(theme.getResourceId());
            FileOutputStream out = new FileOutputStream(file);
            byte[] buff = new byte[1024];
            // Copies in 1024-byte chunks until read returns zero or less, where -1 marks the end
            // of the resource.
            while (true) {
                int read = rawInputStream.read(buff);
                if (read <= 0) {
                    break;
                }
                out.write(buff, 0, read);
            }
            out.close();
            rawInputStream.close();
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(file.getAbsolutePath());
            player.setAudioStreamType(3);
            player.prepare();
            final AudioInfo info = new AudioInfo();
            info.path = file.getAbsolutePath();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
				public final void onPrepared(MediaPlayer arg0) {
					Objects.requireNonNull(info);
					arg0.getDuration();
                    arg0.stop();
                }
            });
            player.release();
            this.activity.application.setMusicData(info);
        } catch (Exception ignored) {

        }
        // Runs whether or not the try block threw, so the activity's update task is resumed even
        // when extraction failed and no music data was set.
        this.activity.runOnUiThread(new UiUpdateRunnable());
    }

    public final class UiUpdateRunnable implements Runnable {

        @Override
        public void run() {
            activity.updateAudio();
            activity.updateTask.resume();
        }

        UiUpdateRunnable() {
            super();
        }
    }
}
