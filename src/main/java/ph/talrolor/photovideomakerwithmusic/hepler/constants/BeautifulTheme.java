/*
 * Text-sticker provider whose createTheme builds a new TextDrawer on every call, from the host's
 * context and the label "Beautiful".
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

public final class BeautifulTheme implements StickerSourceHost.TextStickerProvider {
    public final StickerSourceHost host;

    @Override
    public final TextDrawer createTheme() {
        return new TextDrawer(host.context, "Beautiful");
    }

    public BeautifulTheme(StickerSourceHost host) {
        this.host = host;
    }
}
