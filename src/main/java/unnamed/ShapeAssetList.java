/*
 * Fills the inherited emojis list through createEmoji.
 */
package unnamed;

/** Shape stickers (sticker types 3 and 4): five bundled assets. */
public final class ShapeAssetList extends EmojiListBase {

    @Override
    public final void populateEmojiList() {
        for (int i = 1; i <= 5; i++) {
            // i = 1 gives id shape_0000, icon shape/icons/icon_1.png and image shape/1.png; ids
            // run from 0000 to 0004.
            emojis.add(createEmoji("shape_000" + (i - 1), "shape/icons/icon_" + i + ".png", "shape/" + i + ".png"));
        }
    }
}
