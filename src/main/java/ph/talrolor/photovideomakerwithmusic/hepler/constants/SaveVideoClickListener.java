/*
 * Checks the video name typed into a dialog and, if it is accepted, starts rendering. An empty
 * name, or a name whose .mp4 file already exists in the output directory, shows a toast and keeps
 * the dialog open. Otherwise the keyboard is hidden, the dialog is dismissed and the activity's
 * pending update task is removed from its handler. CreateVideoService is then started with the
 * name, and ProgressActivity is launched while this activity finishes.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

import ph.talrolor.photovideomakerwithmusic.CreateVideoService;
import ph.talrolor.photovideomakerwithmusic.R;

import unnamed.FileNameUtil;
import unnamed.StorageUtil;

public final class SaveVideoClickListener implements android.view.View.OnClickListener {

    public final SlideShow_Video_Activity activity;
    public final EditText nameField;
    public final Dialog dialog;
    public final Context context;

    public final void onClick(View view) {
        // Set to false by either failed check; only a name that passes both leads to the service
        // start.
        boolean allValid = true;
        String name = this.nameField.getText().toString();
        if (name.equals("")) {
            Toast.makeText(this.activity, R.string.name_empty, Toast.LENGTH_SHORT).show();
            this.nameField.setFocusable(true);
            this.nameField.setSelected(true);
            allValid = false;
        } else if (new File(new File(StorageUtil.outputDirectory.getAbsolutePath()), FileNameUtil.withExtension(name, ".mp4")).exists()) {
            Toast.makeText(this.activity, R.string.video_exist, Toast.LENGTH_SHORT).show();
            this.nameField.setFocusable(true);
            this.nameField.setSelected(true);
            allValid = false;
        }
        if (allValid) {
            this.dialog.getWindow().setSoftInputMode(2);
            ((InputMethodManager) this.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.nameField.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
            this.dialog.dismiss();
            this.activity.handler.removeCallbacks(this.activity.updateTask);
            Intent intent = new Intent(this.activity, CreateVideoService.class);
            String name2 = name;
            // Adds the extension once: "trip" becomes "trip.mp4", while "trip.mp4" is kept
            // unchanged.
            if (!name2.endsWith(".mp4")) {
                name2 = new StringBuilder(name2).append(".mp4").toString();
            }
            intent.putExtra("VideoName", name2);
            this.activity.startService(intent);
            Intent progressIntent = new Intent(this.activity, ProgressActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing activities, so
            // ProgressActivity starts as the root of a new task.
            progressIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.activity.startActivity(progressIntent);
            this.activity.finish();
        }
    }

    public SaveVideoClickListener(SlideShow_Video_Activity activity, EditText nameField, Dialog dialog, Context context) {
        super();
        this.activity = activity;
        this.nameField = nameField;
        this.dialog = dialog;
        this.context = context;
    }
}
