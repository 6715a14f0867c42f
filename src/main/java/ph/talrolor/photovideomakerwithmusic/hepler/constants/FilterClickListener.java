/*
 * Per-thumbnail click handler that applies the filter at its stored list position to the shared
 * free-collage view.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

public final class FilterClickListener implements  View.OnClickListener{
    public final int index;
    public FilterClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        FreeCollageActivity.freeView.setFilter(index);
    }
}
