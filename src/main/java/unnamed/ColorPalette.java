/*
 * Builds a fixed 29-colour table once at class load. colorAt indexes it directly, so indices
 * outside 0 to 28 throw.
 */
package unnamed;

import android.graphics.Color;

/** The colour strip's palette: white, greys and black, then hues round the colour wheel. */
public final class ColorPalette {
    private static final int[] COLORS = build();
    /**
     * Must stay after COLORS, since static fields initialise in order.
     */
    public static int count = COLORS.length;

    private static int[] build() {
        int[] colors = new int[29];
        int[] greys = {0xFFFFFFFF, 0xFFC0C0C0, 0xFF808080, 0xFF404040, 0xFF000000};
        System.arraycopy(greys, 0, colors, 0, greys.length);
        for (int i = greys.length; i < colors.length; i++) {
            // Entries 5 to 28 step the hue by 15 degrees, from 0 to 345.
            colors[i] = Color.HSVToColor(new float[]{(i - greys.length) * 15f, 0.85f, 0.95f});
        }
        return colors;
    }

    public static int colorAt(int index) {
        return COLORS[index];
    }
}
