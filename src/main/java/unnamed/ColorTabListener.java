/*
 * Steps the shared AlbumResults.textColor through eight fixed colours and shows it on the preview;
 * ConfirmSearchListener reads the same field when it draws the sticker.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * The text dialog's colour button: the text takes the next colour of a fixed set.
 */
public final class ColorTabListener implements View.OnClickListener {
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    public final FreeCollageActivity activity;

    public ColorTabListener(FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If the current colour is not in the set, next stays 0 and the text turns white; MAGENTA
        // wraps back to WHITE.
        int next = 0;
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == AlbumResults.textColor) {
                next = (i + 1) % COLORS.length;
            }
        }
        AlbumResults.textColor = COLORS[next];
        activity.fontPreview.setTextColor(AlbumResults.textColor);
    }
}
