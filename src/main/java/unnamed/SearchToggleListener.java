/*
 * Click handler that flips three views of FreeCollageActivity together.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * The text dialog's toggle: switches between typing (edit box and frames) and the font grid.
 */
public final class SearchToggleListener implements View.OnClickListener {
    public final FreeCollageActivity activity;
    public final LinearLayout searchLayout;

    public SearchToggleListener(FreeCollageActivity activity, LinearLayout searchLayout) {
        this.activity = activity;
        this.searchLayout = searchLayout;
    }

    @Override
    public void onClick(View view) {
        // Only searchLayout's visibility decides the mode: shapeGrid follows it and fontGrid takes
        // the opposite. INVISIBLE counts as not typing, so a click in that state shows the typing
        // views.
        boolean typing = searchLayout.getVisibility() == View.VISIBLE;
        searchLayout.setVisibility(typing ? View.GONE : View.VISIBLE);
        activity.shapeGrid.setVisibility(typing ? View.GONE : View.VISIBLE);
        activity.fontGrid.setVisibility(typing ? View.VISIBLE : View.GONE);
    }
}
