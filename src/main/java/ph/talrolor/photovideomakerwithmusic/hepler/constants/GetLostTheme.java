/*
 * Supplies text stickers for the host; every createTheme call makes a new TextDrawer from
 * host.context labelled "GET LOST".
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

public final class GetLostTheme implements StickerSourceHost.TextStickerProvider {
    public final StickerSourceHost host;

    @Override
    public final TextDrawer createTheme() {
        return new TextDrawer(host.context, "GET LOST");
    }

    public GetLostTheme(StickerSourceHost host) {
        this.host = host;
    }
}
