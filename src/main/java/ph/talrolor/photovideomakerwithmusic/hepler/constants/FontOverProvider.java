/*
 * Creates, on each createTheme call, a new TextDrawer from the host's context and the fixed string
 * "FONT OVER".
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

public final class FontOverProvider implements StickerSourceHost.TextStickerProvider {
   public final StickerSourceHost host;

   public FontOverProvider(StickerSourceHost host) {
      this.host = host;
   }

   @Override
   public final TextDrawer createTheme() {
      return new TextDrawer(this.host.context, "FONT OVER");
   }
}
