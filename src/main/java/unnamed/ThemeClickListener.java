/*
 * Handles a tap on one theme in ThemeAdapter's list; tapping the theme already in use does
 * nothing. Otherwise it hands the outgoing theme to a ThemeSaveTask thread, makes the tapped theme
 * current, stores its name in the "theme" preferences and resets the slideshow activity's preview.
 * The reset clears cached frames and Glide memory, stops pending updates, restarts loading, and
 * either resumes the updates or starts audio extraction. ImageCreatorService is then started with
 * the selected theme, and the list is redrawn.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import ph.talrolor.photovideomakerwithmusic.ImageCreatorService;
import ph.talrolor.photovideomakerwithmusic.MyApplication;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.AudioExtractThread;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.SlideShow_Video_Activity;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(this.adapter);
        // Themes are compared by reference, so only the same object counts as the current theme.
        if (this.adapter.themes.get(this.position) != this.adapter.app.currentTheme) {
            MyApplication app = this.adapter.app;
            // The outgoing theme's name is captured here, before currentTheme is replaced below.
            String value = app.currentTheme.toString();
            ThemeSaveTask saveThemeTask = new ThemeSaveTask(value);
            saveThemeTask.start();
            SlideShow_Video_Activity.imageFrames.clear();

            ThemeAdapter adapter = this.adapter;
            adapter.app.currentTheme = adapter.themes.get(this.position);

            MyApplication app2 = this.adapter.app;
            // commit() writes the preference synchronously on the click thread, so the new theme
            // is on disk before the service starts.
            app2.getSharedPreferences("theme", 0).edit().putString("current_theme", app2.currentTheme.toString()).commit();
            SlideShow_Video_Activity slideShowActivity = this.adapter.activity;
            Objects.requireNonNull(slideShowActivity);
            MyApplication.previewReady = false;
            SlideShow_Video_Activity.imageFrames.clear();
            // Pending update callbacks are removed and the task stopped before caches are cleared,
            // so the old theme's frames are not drawn during the reset.
            slideShowActivity.handler.removeCallbacks(slideShowActivity.updateTask);
            slideShowActivity.updateTask.stop();
            com.bumptech.glide.Glide.get(slideShowActivity).clearMemory();
            slideShowActivity.new ResetThread().start();
            RenderState.reset();
            slideShowActivity.requestManager = com.bumptech.glide.Glide.with(slideShowActivity);
            slideShowActivity.loadingView.setVisibility(View.VISIBLE);

            // If the audio was already extracted, the stopped update task resumes at once;
            // otherwise AudioExtractThread is started.
            if (SlideShow_Video_Activity.isAudioExtracted) {
                slideShowActivity.updateTask.resume();
            } else {
                new AudioExtractThread(slideShowActivity).start();
            }

            Intent elementIntent = new Intent(this.adapter.app, ImageCreatorService.class);
            elementIntent.putExtra("selected_theme", this.adapter.app.getSelectedTheme());
            this.adapter.app.startService(elementIntent);
            // Redraws the list so the newly selected theme is shown as current.
            this.adapter.notifyDataSetChanged();
        }
    }

    public ThemeClickListener(ThemeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
