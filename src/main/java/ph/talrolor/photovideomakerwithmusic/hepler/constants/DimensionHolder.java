/*
 * Reads the overlay thumbnail width and height dimension resources through the host's context,
 * truncating each pixel value to an int, so 90.7 becomes 90.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import ph.talrolor.photovideomakerwithmusic.R;

public final class DimensionHolder {

    public int width;
    public int height;
    public TextDrawer host;

    public DimensionHolder(TextDrawer host) {
        super();
        this.host = host;
        this.width = (int) this.host.context.getResources().getDimension((R.dimen.bg_overlay_thumb_width));
        this.height = (int) this.host.context.getResources().getDimension((R.dimen.bg_overlay_thumb_height));
    }
}
