/*
 * Describes a gradient material item; createDrawable builds a new GradientDrawable from
 * startOrientation and the two colors, then applies gradientType, which defaults to linear. Both
 * colors start as 0.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.MaterialItem;

public final class GradientOption extends MaterialItem {

    public int[] colors = new int[2];

    public int gradientType = GradientDrawable.LINEAR_GRADIENT;
    public GradientDrawable.Orientation startOrientation;
    public GradientDrawable.Orientation endOrientation;

    public final GradientDrawable createDrawable() {
        GradientDrawable grad = new GradientDrawable(startOrientation, colors);
        grad.setGradientType(gradientType);
        return grad;
    }

}
