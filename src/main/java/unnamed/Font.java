/*
 * Names one font asset and builds its Typeface on request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** One font of the text tools, read from the app's assets. */
public final class Font {
    public final String assetName;

    public Font(String assetName) {
        this.assetName = assetName;
    }

    public Typeface getTypeface(Context context) {
        // Reads the asset again on every call with nothing cached; a missing asset makes
        // createFromAsset throw.
        return Typeface.createFromAsset(context.getAssets(), assetName);
    }
}
