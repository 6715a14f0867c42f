/*
 * Text-sticker provider whose createTheme builds a new TextDrawer per call, using the host's
 * context and the label "Hello Sunshine".
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

public final class HelloSunshineTheme implements StickerSourceHost.TextStickerProvider {
    public final StickerSourceHost host;

    @Override
    public final TextDrawer createTheme() {
        return new TextDrawer(host.context, "Hello Sunshine");
    }

    public HelloSunshineTheme(StickerSourceHost host) {
        this.host = host;
    }
}
