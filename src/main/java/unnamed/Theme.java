/*
 * Each constant pairs a raw music resource with an opaque ARGB colour; getResourceId returns the
 * music resource.
 */
package unnamed;

import ph.talrolor.photovideomakerwithmusic.R;

/** A slideshow theme: its music and the colour of the frames' border. Its name is persisted. */
public enum Theme {
    Shine(R.raw.theme_shine, 0xFFFFC107),
    Love(R.raw.theme_love, 0xFFE91E63),
    Nature(R.raw.theme_nature, 0xFF4CAF50);

    public final int resourceId;
    public final int color;

    Theme(int resourceId, int color) {
        this.resourceId = resourceId;
        this.color = color;
    }

    public int getResourceId() {
        return resourceId;
    }
}
