/*
 * Runs a background timing check of MediaPlayer and then creates the player for the activity's
 * sound file. The check runs at most once a week. It writes generated MP3 bytes to a randomly
 * named file, plays a 1040-byte slice, and waits for playback to start and for SeekTest.seekTime
 * to become nonzero. The date and a boolean result are stored in the activity's preferences.
 * SeekTest's static lastPlayTime and seekTime are zeroed before playback and polled afterwards.
 * Finally the player is prepared and assigned to activity.player; on IOException an error is shown
 * through the activity's handler.
 */
package unnamed;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.Objects;
import java.util.Random;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.SongEditActivity;

public final class SeekTestThread extends Thread {
    public final SongEditActivity activity;

    public SeekTestThread(SongEditActivity activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        SongEditActivity activity = this.activity;
        // Mode 0 is MODE_PRIVATE, and getPreferences returns preferences that belong to this
        // activity only.
        SharedPreferences preferences = activity.getPreferences(0);
        // A missing date reads as 0, so the first run always performs the test.
        long seekTestDate = preferences.getLong("seek_test_date", 0L);
        // 缺省为false
        boolean seekTestResult = preferences.getBoolean("seek_test_result", false);
        long date = (new Date()).getTime();
        // 距上次测试满一周才重新测试
        seekTest:
        if(date - seekTestDate >= 604800000L) {
            // 创建随机文件
            String path = "/sdcard/silence"
                    + (new Random()).nextLong() + ".mp3";
            File silenceFile = new File(path);
            boolean fileMissing = true;
            try {
                // Opening for read succeeds only for an existing, readable file; in that case the
                // test is skipped and the preferences are left unchanged.
                new RandomAccessFile(silenceFile, "r");
                fileMissing = false;
            } catch (Exception e) {
                // 文件不存在
            }
            // 只有文件不存在时才进行测试
            if (fileMissing) {
                try {
                    silenceFile.createNewFile();
                    // 往这个文件里写无声mp3
                    try {
                        FileOutputStream output = new FileOutputStream(silenceFile);
                        int count = 0;
                        // Writes 80 blocks of 104 bytes, 8320 bytes in all.
                        while (count < 80) {
                            output.write(SeekTest.SILENCE, 0, 104);
                            ++count;
                        }

                        MediaPlayer player = new MediaPlayer();
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // Plays from offset 7280 (70 × 104) for 1040 bytes (10 × 104), which are
                        // the last ten blocks written.
                        player.setDataSource((new FileInputStream(path).getFD()), 7280L, 1040L);
                        player.prepare();
                        // Both timing marks are zeroed before playback starts so values from an
                        // earlier run cannot satisfy the checks.
                        SeekTest.lastPlayTime = 0L;
                        SeekTest.seekTime = 0L;
                        player.setOnCompletionListener(new SeekTest.SeekCompletionListener());
                        count = 0;
                        player.start();
                        // Polls every 10 ms, for about 2 s in all, until the play position passes
                        // zero and lastPlayTime is stamped.
                        while (count < 200) {
                            if (SeekTest.lastPlayTime != 0L) {
                                break;
                            }
                            try {
                                if(player.getCurrentPosition() > 0) {
                                    SeekTest.lastPlayTime = System.currentTimeMillis();
                                }
                                Thread.sleep(10L);
                                ++count;
                            } catch (Exception e) {
                                // A failed sleep or position query ends the test but still records
                                // today's date with the previous result, so no retest happens for
                                // a week.
                                e.printStackTrace();
                                try {
                                    silenceFile.delete();
                                } catch (Exception e1) {
                                }
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putLong("seek_test_date", date);
                                editor.putBoolean("seek_test_result", seekTestResult);
                                editor.commit();
                                break seekTest;
                            }
                        }
                        // Playback never began, so the date is stored with the old result and a
                        // failed start does not cause a retest for a week.
                        if (SeekTest.lastPlayTime == 0L) {
                            try {
                                silenceFile.delete();
                            } catch (Exception e) {
                            }
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong("seek_test_date", date);
                            editor.putBoolean("seek_test_result", seekTestResult);
                            editor.commit();
                        } else {
                            count = 0;
                            long seekTime = 0;
                            // Waits up to about 3 s (300 × 10 ms) for seekTime to become nonzero.
                            while (count < 300) {
                                if (SeekTest.seekTime != 0L) {
                                    break;
                                }
                                Thread.sleep(10L);
                                ++count;
                            }
                            seekTime = SeekTest.seekTime;
                            // Passes only when the mark falls strictly after playback began and
                            // less than 2000 ms later. With lastPlayTime 1000, a seekTime of 2500
                            // passes and 3100 fails; a mark still zero after the wait fails too. A
                            // stored true is never reset to false.
                            if (seekTime > SeekTest.lastPlayTime && seekTime < SeekTest.lastPlayTime + 2000L) {
                                seekTestResult = true;
                            }
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong("seek_test_date", date);
                            editor.putBoolean("seek_test_result", seekTestResult);
                            editor.commit();
                        }
                        try {
                            silenceFile.delete();
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                        // Any failure while writing or playing removes the generated file.
                        silenceFile.delete();
                    }
                } catch (Exception e) {
                }
            }

        }
        Objects.requireNonNull(activity);
        System.out.println("Seek test done, creating media player.");
        try {
            // The player is created whether or not the test ran or passed.
            final MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(activity.soundFile.getAbsolutePath());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            // Only a player that has been fully prepared is handed to the activity.
            activity.player = mediaPlayer;
        } catch (IOException e) {
            // The error is shown through the activity's handler rather than directly from this
            // background thread.
            activity.handler.post(new Runnable() {
                public final void run() {
                    SongEditActivity task = SeekTestThread.this.activity;
                    task.showLoadError(task.getResources().getText(2131820823));
                    boolean errorFlag = SongEditActivity.errorFlag;
                    Objects.requireNonNull(task);
                }
            });
        }

    }
}
