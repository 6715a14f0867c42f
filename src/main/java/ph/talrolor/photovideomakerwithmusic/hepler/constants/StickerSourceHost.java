/*
 * Holds a Context for the preset caption providers, each of which returns a new TextDrawer from
 * createTheme.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;

/** Gives the preset caption providers the context their text stickers are made in. */
public class StickerSourceHost {
    public Context context;

    public StickerSourceHost(Context context) {
        this.context = context;
    }

    /** Makes one preset caption as a text sticker. */
    public interface TextStickerProvider {
        TextDrawer createTheme();
    }
}
