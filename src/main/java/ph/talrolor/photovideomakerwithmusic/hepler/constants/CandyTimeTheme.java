/*
 * Text-sticker provider: each createTheme call returns a fresh TextDrawer built from the host's
 * context with the label "Candy time".
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

public final class CandyTimeTheme implements StickerSourceHost.TextStickerProvider {
    public final StickerSourceHost host;

    @Override
    public final TextDrawer createTheme() {
        return new TextDrawer(host.context, "Candy time");
    }

    public CandyTimeTheme(StickerSourceHost host) {
        this.host = host;
    }
}
