/*
 * Text-sticker provider; createTheme creates a fresh TextDrawer each time, from host.context and
 * the label "ON THE WAY".
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

public final class OnTheWayTheme implements StickerSourceHost.TextStickerProvider {
    public final StickerSourceHost host;

    @Override
    public final TextDrawer createTheme() {
        return new TextDrawer(host.context, "ON THE WAY");
    }

    public OnTheWayTheme(StickerSourceHost host) {
        this.host = host;
    }
}
