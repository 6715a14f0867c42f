package unnamed;

/**
 * What the sticker canvas reports about its items.
 */
public interface StickerCallBack {
    /** An item was moved, scaled or rotated. */
    void onStickerChanged();

    /** The current item's delete handle was tapped. */
    void onStickerDeleted();

    /** An item was tapped and is now the current one; a view that follows touches alone may ignore it. */
    default void onStickerSelected(FreeItemSelection item) {
    }

    /** A tap on no item cleared the selection. */
    void onStickerDeselected();

    /** A touch went down on an item. */
    void onStickerTouched(FreeItemSelection item);
}
