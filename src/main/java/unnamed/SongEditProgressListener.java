/*
 * Progress callback for loading a sound file. It writes the fraction into the activity's progress
 * dialog, limited in how often, and tells the loader whether to go on through the activity's
 * keepLoading flag.
 */
package unnamed;

import android.app.ProgressDialog;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.SongEditActivity;

public final class SongEditProgressListener implements SoundFile.ProgressListener {

    public final SongEditActivity activity;

    @Override
    public final boolean onProgress(double fraction) {
        SongEditActivity host = this.activity;
        boolean flag = SongEditActivity.flag;
        long now = host.getCurrentTime();
        SongEditActivity current = this.activity;
        // Throttle dialog updates to at most one every 100 ms
        if (now - current.lastProgressUpdate > (long) 100) {
            ProgressDialog progressDialog = current.progressDialog;
            double max = progressDialog.getMax();
            progressDialog.setProgress((int) (fraction * max));
            this.activity.lastProgressUpdate = now;
        }
        // keepLoading is returned on every call, including throttled ones, so clearing it stops
        // the loader at its next report.
        return this.activity.keepLoading;
    }

    public SongEditProgressListener(SongEditActivity songEditActivity) {
        this.activity = songEditActivity;
    }
}
