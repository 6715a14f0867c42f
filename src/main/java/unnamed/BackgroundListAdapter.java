/*
 * Builds a fixed list of background choices for a picker and serves it through ItemProvider's
 * getItem and getCount. Type 0 gives 28 solid color items; type 1 gives two color items, a "Color"
 * entry and 29 image entries loaded from assets; any other type leaves the list empty. Color items
 * take their color from a resource id, and image items pair a thumbnail path with a full-size
 * image path. Every item receives this adapter's context and the same selected color and starts
 * enabled with its label shown.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.BitmapSourceLoader;

public final class BackgroundListAdapter implements ItemProvider {
    /**
     * Must be set before any item is built, because both factory methods read resources through
     * it; the constructor assigns it first for that reason.
     */
    public Context context;

    /**
     * The raw list holds both ColorItem and BitmapSourceLoader objects; getItem casts every entry
     * to BackgroundItem.
     */
    public ArrayList items = new ArrayList();

    public BackgroundListAdapter(Context ctx, int type) {
        this.context = ctx;
        this.items.clear();
        // Both branches pass label numbers starting at 2 to createItem, so the labels begin at C1.
        if (type == 0) {
            this.items.add(createItem("bck_frsh1", 2131099857, 2));
            this.items.add(createItem("bck_frsh2", 2131099868, 3));
            this.items.add(createItem("bck_frsh3", 2131099879, 4));
            this.items.add(createItem("bck_frsh4", 2131099880, 5));
            this.items.add(createItem("bck_frsh5", 2131099881, 6));
            this.items.add(createItem("bck_frsh6", 2131099882, 7));
            this.items.add(createItem("bck_frsh7", 2131099883, 8));
            this.items.add(createItem("bck_frsh8", 2131099884, 9));
            this.items.add(createItem("bck_frsh9", 2131099885, 10));
            this.items.add(createItem("bck_frsh10", 2131099858, 11));
            this.items.add(createItem("bck_frsh11", 2131099859, 12));
            this.items.add(createItem("bck_frsh12", 2131099860, 13));
            this.items.add(createItem("bck_frsh13", 2131099861, 14));
            this.items.add(createItem("bck_frsh14", 2131099862, 15));
            this.items.add(createItem("bck_frsh15", 2131099863, 16));
            this.items.add(createItem("bck_frsh16", 2131099864, 17));
            this.items.add(createItem("bck_frsh17", 2131099865, 18));
            this.items.add(createItem("bck_frsh18", 2131099866, 19));
            this.items.add(createItem("bck_frsh19", 2131099867, 20));
            this.items.add(createItem("bck_frsh20", 2131099869, 21));
            this.items.add(createItem("bck_frsh21", 2131099870, 22));
            this.items.add(createItem("bck_frsh22", 2131099871, 23));
            this.items.add(createItem("bck_frsh23", 2131099872, 24));
            this.items.add(createItem("bck_frsh24", 2131099873, 25));
            this.items.add(createItem("bck_frsh25", 2131099874, 26));
            this.items.add(createItem("bck_frsh27", 2131099876, 27));
            this.items.add(createItem("bck_frsh28", 2131099877, 28));
            this.items.add(createItem("bck_frsh29", 2131099878, 29));
        } else if (type == 1) {
            // These two color items are labelled C1 and C2, ahead of the image entries.
            this.items.add(createItem("bck_frsh0", 2131100723, 2));
            this.items.add(createItem("bck_frsh30", 2131099799, 3));
            // Index -1 selects the "Color" label in createThemeItem; the thumbnail and image paths
            // are the same icon.
            this.items.add(createThemeItem("basic_color", "bckgrnd/color_icon.png", "bckgrnd/color_icon.png", -1));
            // Image entries use indices 0 to 28, which become labels P1 to P29.
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck55_t.png", "bckgrnd/bckmain/bck55.jpg", 0));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck54_t.png", "bckgrnd/bckmain/bck54.jpg", 1));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck1_t.png", "bckgrnd/bckmain/bck1.jpg", 2));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck57_t.png", "bckgrnd/bckmain/bck57.jpg", 3));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck59_t.png", "bckgrnd/bckmain/bck59.jpg", 4));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck7_t.png", "bckgrnd/bckmain/bck7.jpg", 5));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck27_t.png", "bckgrnd/bckmain/bck27.jpg", 6));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck3_t.png", "bckgrnd/bckmain/bck3.jpg", 7));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck43_t.png", "bckgrnd/bckmain/bck43.jpg", 8));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck45_t.png", "bckgrnd/bckmain/bck45.jpg", 9));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck47_t.png", "bckgrnd/bckmain/bck47.jpg", 10));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck50_t.png", "bckgrnd/bckmain/bck50.jpg", 11));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck52_t.png", "bckgrnd/bckmain/bck52.jpg", 12));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck5_t.png", "bckgrnd/bckmain/bck5.jpg", 13));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck12_t.png", "bckgrnd/bckmain/bck12.jpg", 14));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck14_t.png", "bckgrnd/bckmain/bck14.jpg", 15));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck18_t.png", "bckgrnd/bckmain/bck18.jpg", 16));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck16_t.png", "bckgrnd/bckmain/bck16.jpg", 17));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck21_t.png", "bckgrnd/bckmain/bck21.jpg", 18));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck23_t.png", "bckgrnd/bckmain/bck23.jpg", 19));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck34_t.png", "bckgrnd/bckmain/bck34.jpg", 20));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck32_t.png", "bckgrnd/bckmain/bck32.jpg", 21));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck30_t.png", "bckgrnd/bckmain/bck30.jpg", 22));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck36_t.png", "bckgrnd/bckmain/bck36.jpg", 23));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck38_t.png", "bckgrnd/bckmain/bck38.jpg", 24));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck39_t.png", "bckgrnd/bckmain/bck39.jpg", 25));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck9_t.png", "bckgrnd/bckmain/bck9.jpg", 26));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck41_t.png", "bckgrnd/bckmain/bck41.jpg", 27));
            this.items.add(createThemeItem("bck_01", "bckgrnd/bckmain/bck25_t.png", "bckgrnd/bckmain/bck25.jpg", 28));
        }
    }

    /**
     * The label is the index minus one, so index 2 gives "C1" and index 29 gives "C28".
     */
    public final ColorItem createItem(String folderName, int colorId, int index) {
        ColorItem item = new ColorItem();
        item.context = this.context;
        item.name = folderName;
        // item.getResources() works only because the context was assigned on the line above.
        item.color = item.getResources().getColor(colorId);
        item.label = "C" + (index - 1);
        item.showLabel = true;
        item.labelColor = -1;
        item.selectedColor = this.context.getResources().getColor(2131099946);
        item.enabled = true;
        return item;
    }

    public final BitmapSourceLoader createThemeItem(String name, String thumbPath, String imagePath, int index) {
        BitmapSourceLoader imageListItem = new BitmapSourceLoader();
        imageListItem.context = this.context;
        imageListItem.name = name;
        // path holds the thumbnail asset, and assetName holds the full-size image that the entry
        // stands for.
        imageListItem.path = thumbPath;
        imageListItem.sourceType = 2;
        imageListItem.assetName = imagePath;
        imageListItem.kind = 2;
        imageListItem.sourceType = 2;
        // -1 is the flag for the plain-color entry; any other index n is shown as "P" + (n + 1),
        // so 0 becomes "P1".
        if (index == -1) {
            imageListItem.label = "Color";
        } else {
            imageListItem.label = "P" + (index + 1);
        }
        imageListItem.showLabel = true;
        imageListItem.labelColor = -1;
        imageListItem.selectedColor = this.context.getResources().getColor(2131099946);
        imageListItem.enabled = true;
        return imageListItem;
    }

    @Override
    public BackgroundItem getItem(int i) {
        // An index outside 0 to getCount() - 1 throws IndexOutOfBoundsException from the list.
        return (BackgroundItem) this.items.get(i);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }
}
