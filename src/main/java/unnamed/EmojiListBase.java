/*
 * Base for fixed sticker lists: a subclass's populateEmojiList fills emojis, using createEmoji to
 * build each MaterialItem with the shared context. getItem looks an entry up by id.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.MaterialItem;

/**
 * A named list of asset stickers (emoji, text emoji, shapes) that a sticker screen returns by id.
 * context must be set before populateEmojiList fills emojis.
 */
public abstract class EmojiListBase {
    public Context context;
    public ArrayList<MaterialItem> emojis = new ArrayList<>();

    public abstract void populateEmojiList();

    /**
     * context is read here at creation, so items made before it is set keep a null context;
     * sourceType and kind are 2 for every item.
     */
    public MaterialItem createEmoji(String id, String iconPath, String imagePath) {
        MaterialItem item = new MaterialItem();
        item.context = context;
        item.name = id;
        item.path = iconPath;
        item.sourceType = 2;
        item.assetName = imagePath;
        item.kind = 2;
        return item;
    }

    /** The item with this id, or null when the list has none. */
    public MaterialItem getItem(String id) {
        // Linear scan where the first match wins, so a duplicate id hides later entries. Each
        // item's name must be non-null, and a null id finds nothing.
        for (MaterialItem item : emojis) {
            if (item.name.equals(id)) return item;
        }
        return null;
    }
}
