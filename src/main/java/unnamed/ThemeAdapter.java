/*
 * Binds Theme.values(), in declaration order, to plain TextViews. The current theme is read from
 * the MyApplication that the activity held at construction, and each row's tap goes to a
 * ThemeClickListener given this adapter and that row's position.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import ph.talrolor.photovideomakerwithmusic.MyApplication;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.SlideShow_Video_Activity;

/** The theme strip of the slideshow screen; the current theme is marked. */
public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
    public final List<Theme> themes = Arrays.asList(Theme.values());
    public final MyApplication app;
    public final SlideShow_Video_Activity activity;

    public ThemeAdapter(SlideShow_Video_Activity activity) {
        this.activity = activity;
        this.app = activity.application;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(activity);
        // setPadding takes pixels, not dp.
        view.setPadding(24, 24, 24, 24);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Theme theme = themes.get(position);
        TextView view = (TextView) holder.itemView;
        // The current theme shows in brackets, e.g. "[Love]"; the others show their enum name
        // alone.
        view.setText(theme == app.currentTheme ? "[" + theme + "]" : theme.toString());
        view.setBackgroundColor(theme.color);
        view.setOnClickListener(new ThemeClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }
}
