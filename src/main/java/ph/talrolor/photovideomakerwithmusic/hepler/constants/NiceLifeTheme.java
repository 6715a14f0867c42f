/*
 * Supplies a text-sticker theme: each createTheme call returns a new TextDrawer on the host's
 * context with the label "NICE LIFE".
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

public final class NiceLifeTheme implements StickerSourceHost.TextStickerProvider {
    public final StickerSourceHost host;

    @Override
    public final TextDrawer createTheme() {
        return new TextDrawer(host.context, "NICE LIFE");
    }

    public NiceLifeTheme(StickerSourceHost host) {
        this.host = host;
    }
}
