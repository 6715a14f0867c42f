/*
 * Applies a filter to the shared static CollageActivity.templateView when an icon cell is tapped.
 * Position 0 uses a fixed resource, and any other position uses stickerIconIds at that position.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

public final class IconClickListener implements View.OnClickListener {
        private final int position;



        @Override
        public final void onClick(View view) {
            if (position == 0) {
                CollageActivity.templateView.applyFilterFromResource(2131230858);
            } else {
                CollageActivity.templateView.applyFilterFromResource(CollageActivity.stickerIconIds[position]);
            }
        }

    public IconClickListener(int position) {
        this.position = position;
    }
}
