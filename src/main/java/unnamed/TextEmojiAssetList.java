/*
 * Fills the inherited emojis list through createEmoji.
 */
package unnamed;

/** Text emoji stickers (sticker type 2): five bundled assets. */
public final class TextEmojiAssetList extends EmojiListBase {

    @Override
    public final void populateEmojiList() {
        for (int i = 1; i <= 5; i++) {
            // i = 1 gives id text_0000, icon text/icons/icon_1.png and image text/1.png.
            emojis.add(createEmoji("text_000" + (i - 1), "text/icons/icon_" + i + ".png", "text/" + i + ".png"));
        }
    }
}
