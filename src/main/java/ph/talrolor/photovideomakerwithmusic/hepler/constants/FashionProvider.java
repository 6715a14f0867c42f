/*
 * Creates, on each createTheme call, a new TextDrawer from the host's context and the fixed string
 * "FASHION".
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

public final class FashionProvider implements StickerSourceHost.TextStickerProvider {
   public final StickerSourceHost host;

   public FashionProvider(StickerSourceHost host) {
      this.host = host;
   }

   @Override
   public final TextDrawer createTheme() {
      return new TextDrawer(this.host.context, "FASHION");
   }
}
