/*
 * Builds a fixed list of sticker entries, chosen by an integer category given to the constructor,
 * and serves them by position. Each entry is a BitmapSourceLoader pointing at a PNG asset path.
 * Only the constructor fills the list; getCount and getItem just read it, so the contents are
 * settled once construction ends.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.BitmapSourceLoader;

public final class StickerCatalog implements ItemProvider {

    /**
     * Passed to every loader createItem builds, so all entries share this same Context.
     */
    public Context context;
    /**
     * Raw list kept in insertion order; getItem casts its entries back to BackgroundItem, so
     * anything added here must be of that type.
     */
    public ArrayList items = new ArrayList();

    /**
     * The category i picks the contents: 1 gives the 26 mx entries followed by the 24 lve entries
     * (50 in all), 2 only mx, 3 only lve, 4 nine cp entries, 5 fifteen fce entries, 7 twelve
     * clbrtn entries, and 8 fourteen cm entries. Any other value, such as 0 or 6, leaves the list
     * empty, and getCount then returns 0.
     */
    public StickerCatalog(Context context, int i) {
        // Must be assigned before any entries are added, because every block below passes
        // this.context to createItem.
        this.context = context;
        // The checks are separate ifs rather than an else chain, but since i can equal only one
        // value, at most one block adds entries.
        if (i == 1) {
            // The call order sets positions: in category 1, position 0 is mx_1 and position 26 is
            // lve_01.
            addMxItems();
            addLveItems();
        }
        if (i == 8) {
            // The same path is passed for both the asset and the icon, so each entry's assetName
            // and path are identical; this holds for every entry in the class.
            this.items.add(createItem(this.context, "cm_01", "stcrs/cmcs/cm1.png", "stcrs/cmcs/cm1.png"));
            this.items.add(createItem(this.context, "cm_03", "stcrs/cmcs/cm3.png", "stcrs/cmcs/cm3.png"));
            this.items.add(createItem(this.context, "cm_05", "stcrs/cmcs/cm5.png", "stcrs/cmcs/cm5.png"));
            this.items.add(createItem(this.context, "cm_07", "stcrs/cmcs/cm7.png", "stcrs/cmcs/cm7.png"));
            this.items.add(createItem(this.context, "cm_09", "stcrs/cmcs/cm9.png", "stcrs/cmcs/cm9.png"));
            // File numbers are not consecutive (9 then 12), so an id's number is not its position:
            // cm_12 sits at position 5. getItem only ever works by position.
            this.items.add(createItem(this.context, "cm_12", "stcrs/cmcs/cm12.png", "stcrs/cmcs/cm12.png"));
            this.items.add(createItem(this.context, "cm_14", "stcrs/cmcs/cm14.png", "stcrs/cmcs/cm14.png"));
            this.items.add(createItem(this.context, "cm_16", "stcrs/cmcs/cm16.png", "stcrs/cmcs/cm16.png"));
            this.items.add(createItem(this.context, "cm_18", "stcrs/cmcs/cm18.png", "stcrs/cmcs/cm18.png"));
            this.items.add(createItem(this.context, "cm_21", "stcrs/cmcs/cm21.png", "stcrs/cmcs/cm21.png"));
            this.items.add(createItem(this.context, "cm_23", "stcrs/cmcs/cm23.png", "stcrs/cmcs/cm23.png"));
            this.items.add(createItem(this.context, "cm_25", "stcrs/cmcs/cm25.png", "stcrs/cmcs/cm25.png"));
            this.items.add(createItem(this.context, "cm_27", "stcrs/cmcs/cm27.png", "stcrs/cmcs/cm27.png"));
            this.items.add(createItem(this.context, "cm_29", "stcrs/cmcs/cm29.png", "stcrs/cmcs/cm29.png"));
        }
        // Category 2 uses the same helper as category 1, so both list the mx entries in the same
        // order starting at position 0.
        if (i == 2) {
            addMxItems();
        }
        // Category 3 uses only the lve helper, so lve_01 is at position 0 here instead of 26.
        if (i == 3) {
            addLveItems();
        }
        if (i == 4) {
            // Nine entries at positions 0 to 8; unlike the other groups, these ids have no
            // underscore or zero padding.
            this.items.add(createItem(this.context, "cp1", "stcrs/cpl/cp1.png", "stcrs/cpl/cp1.png"));
            this.items.add(createItem(this.context, "cp3", "stcrs/cpl/cp3.png", "stcrs/cpl/cp3.png"));
            this.items.add(createItem(this.context, "cp5", "stcrs/cpl/cp5.png", "stcrs/cpl/cp5.png"));
            this.items.add(createItem(this.context, "cp7", "stcrs/cpl/cp7.png", "stcrs/cpl/cp7.png"));
            this.items.add(createItem(this.context, "cp9", "stcrs/cpl/cp9.png", "stcrs/cpl/cp9.png"));
            this.items.add(createItem(this.context, "cp12", "stcrs/cpl/cp12.png", "stcrs/cpl/cp12.png"));
            this.items.add(createItem(this.context, "cp14", "stcrs/cpl/cp14.png", "stcrs/cpl/cp14.png"));
            this.items.add(createItem(this.context, "cp16", "stcrs/cpl/cp16.png", "stcrs/cpl/cp16.png"));
            this.items.add(createItem(this.context, "cp18", "stcrs/cpl/cp18.png", "stcrs/cpl/cp18.png"));
        }
        if (i == 5) {
            // Fifteen entries whose ids use the prefix fce while the files are named fc, so ids
            // and file names differ.
            this.items.add(createItem(this.context, "fce1", "stcrs/fce/fc1.png", "stcrs/fce/fc1.png"));
            this.items.add(createItem(this.context, "fce3", "stcrs/fce/fc3.png", "stcrs/fce/fc3.png"));
            this.items.add(createItem(this.context, "fce5", "stcrs/fce/fc5.png", "stcrs/fce/fc5.png"));
            this.items.add(createItem(this.context, "fce7", "stcrs/fce/fc7.png", "stcrs/fce/fc7.png"));
            this.items.add(createItem(this.context, "fce9", "stcrs/fce/fc9.png", "stcrs/fce/fc9.png"));
            this.items.add(createItem(this.context, "fce12", "stcrs/fce/fc12.png", "stcrs/fce/fc12.png"));
            this.items.add(createItem(this.context, "fce14", "stcrs/fce/fc14.png", "stcrs/fce/fc14.png"));
            this.items.add(createItem(this.context, "fce16", "stcrs/fce/fc16.png", "stcrs/fce/fc16.png"));
            this.items.add(createItem(this.context, "fce18", "stcrs/fce/fc18.png", "stcrs/fce/fc18.png"));
            this.items.add(createItem(this.context, "fce21", "stcrs/fce/fc21.png", "stcrs/fce/fc21.png"));
            this.items.add(createItem(this.context, "fce23", "stcrs/fce/fc23.png", "stcrs/fce/fc23.png"));
            this.items.add(createItem(this.context, "fce25", "stcrs/fce/fc25.png", "stcrs/fce/fc25.png"));
            this.items.add(createItem(this.context, "fce27", "stcrs/fce/fc27.png", "stcrs/fce/fc27.png"));
            this.items.add(createItem(this.context, "fce29", "stcrs/fce/fc29.png", "stcrs/fce/fc29.png"));
            this.items.add(createItem(this.context, "fce30", "stcrs/fce/fc30.png", "stcrs/fce/fc30.png"));
        }
        if (i == 7) {
            // Twelve entries; the id clbrtn_n maps to file cn.png in the clbrtn folder, for
            // example clbrtn_12 to c12.png at position 5.
            this.items.add(createItem(this.context, "clbrtn_1", "stcrs/clbrtn/c1.png", "stcrs/clbrtn/c1.png"));
            this.items.add(createItem(this.context, "clbrtn_3", "stcrs/clbrtn/c3.png", "stcrs/clbrtn/c3.png"));
            this.items.add(createItem(this.context, "clbrtn_5", "stcrs/clbrtn/c5.png", "stcrs/clbrtn/c5.png"));
            this.items.add(createItem(this.context, "clbrtn_7", "stcrs/clbrtn/c7.png", "stcrs/clbrtn/c7.png"));
            this.items.add(createItem(this.context, "clbrtn_9", "stcrs/clbrtn/c9.png", "stcrs/clbrtn/c9.png"));
            this.items.add(createItem(this.context, "clbrtn_12", "stcrs/clbrtn/c12.png", "stcrs/clbrtn/c12.png"));
            this.items.add(createItem(this.context, "clbrtn_14", "stcrs/clbrtn/c14.png", "stcrs/clbrtn/c14.png"));
            this.items.add(createItem(this.context, "clbrtn_16", "stcrs/clbrtn/c16.png", "stcrs/clbrtn/c16.png"));
            this.items.add(createItem(this.context, "clbrtn_18", "stcrs/clbrtn/c18.png", "stcrs/clbrtn/c18.png"));
            this.items.add(createItem(this.context, "clbrtn_21", "stcrs/clbrtn/c21.png", "stcrs/clbrtn/c21.png"));
            this.items.add(createItem(this.context, "clbrtn_23", "stcrs/clbrtn/c23.png", "stcrs/clbrtn/c23.png"));
            this.items.add(createItem(this.context, "clbrtn_25", "stcrs/clbrtn/c25.png", "stcrs/clbrtn/c25.png"));
        }
    }

    /**
     * Returns the size fixed at construction: 0 for an unknown category, 50 for category 1, and 26
     * for category 2.
     */
    @Override
    public final int getCount() {
        return this.items.size();
    }

    /**
     * Has no bounds check of its own: a position outside 0 to getCount() - 1 makes ArrayList.get
     * throw IndexOutOfBoundsException. The unchecked cast throws ClassCastException if an entry is
     * not a BackgroundItem.
     */
    @Override
    public final BackgroundItem getItem(int position) {
        return (BackgroundItem) this.items.get(position);
    }

    /**
     * Appends 26 entries in rising file number, from mx_1 to mx_51, and is called by categories 1
     * and 2. Nothing checks for existing ids, so calling it twice would add every entry again.
     */
    public final void addMxItems() {
        this.items.add(createItem(this.context, "mx_1", "stcrs/mx/mx1.png", "stcrs/mx/mx1.png"));
        this.items.add(createItem(this.context, "mx_3", "stcrs/mx/mx3.png", "stcrs/mx/mx3.png"));
        this.items.add(createItem(this.context, "mx_5", "stcrs/mx/mx5.png", "stcrs/mx/mx5.png"));
        this.items.add(createItem(this.context, "mx_7", "stcrs/mx/mx7.png", "stcrs/mx/mx7.png"));
        this.items.add(createItem(this.context, "mx_9", "stcrs/mx/mx9.png", "stcrs/mx/mx9.png"));
        this.items.add(createItem(this.context, "mx_12", "stcrs/mx/mx12.png", "stcrs/mx/mx12.png"));
        this.items.add(createItem(this.context, "mx_14", "stcrs/mx/mx14.png", "stcrs/mx/mx14.png"));
        this.items.add(createItem(this.context, "mx_16", "stcrs/mx/mx16.png", "stcrs/mx/mx16.png"));
        this.items.add(createItem(this.context, "mx_18", "stcrs/mx/mx18.png", "stcrs/mx/mx18.png"));
        this.items.add(createItem(this.context, "mx_21", "stcrs/mx/mx21.png", "stcrs/mx/mx21.png"));
        this.items.add(createItem(this.context, "mx_23", "stcrs/mx/mx23.png", "stcrs/mx/mx23.png"));
        this.items.add(createItem(this.context, "mx_25", "stcrs/mx/mx25.png", "stcrs/mx/mx25.png"));
        this.items.add(createItem(this.context, "mx_27", "stcrs/mx/mx27.png", "stcrs/mx/mx27.png"));
        this.items.add(createItem(this.context, "mx_29", "stcrs/mx/mx29.png", "stcrs/mx/mx29.png"));
        this.items.add(createItem(this.context, "mx_30", "stcrs/mx/mx30.png", "stcrs/mx/mx30.png"));
        this.items.add(createItem(this.context, "mx_32", "stcrs/mx/mx32.png", "stcrs/mx/mx32.png"));
        this.items.add(createItem(this.context, "mx_34", "stcrs/mx/mx34.png", "stcrs/mx/mx34.png"));
        this.items.add(createItem(this.context, "mx_36", "stcrs/mx/mx36.png", "stcrs/mx/mx36.png"));
        this.items.add(createItem(this.context, "mx_37", "stcrs/mx/mx37.png", "stcrs/mx/mx37.png"));
        this.items.add(createItem(this.context, "mx_39", "stcrs/mx/mx39.png", "stcrs/mx/mx39.png"));
        this.items.add(createItem(this.context, "mx_41", "stcrs/mx/mx41.png", "stcrs/mx/mx41.png"));
        this.items.add(createItem(this.context, "mx_43", "stcrs/mx/mx43.png", "stcrs/mx/mx43.png"));
        this.items.add(createItem(this.context, "mx_45", "stcrs/mx/mx45.png", "stcrs/mx/mx45.png"));
        this.items.add(createItem(this.context, "mx_47", "stcrs/mx/mx47.png", "stcrs/mx/mx47.png"));
        this.items.add(createItem(this.context, "mx_50", "stcrs/mx/mx50.png", "stcrs/mx/mx50.png"));
        this.items.add(createItem(this.context, "mx_51", "stcrs/mx/mx51.png", "stcrs/mx/mx51.png"));
    }

    /**
     * Appends 24 entries from lve_01 to lve_47. After addMxItems in category 1 they occupy
     * positions 26 to 49; alone in category 3 they occupy 0 to 23.
     */
    public final void addLveItems() {
        this.items.add(createItem(this.context, "lve_01", "stcrs/lve/lv1.png", "stcrs/lve/lv1.png"));
        this.items.add(createItem(this.context, "lve_03", "stcrs/lve/lv3.png", "stcrs/lve/lv3.png"));
        this.items.add(createItem(this.context, "lve_05", "stcrs/lve/lv5.png", "stcrs/lve/lv5.png"));
        this.items.add(createItem(this.context, "lve_07", "stcrs/lve/lv7.png", "stcrs/lve/lv7.png"));
        this.items.add(createItem(this.context, "lve_09", "stcrs/lve/lv9.png", "stcrs/lve/lv9.png"));
        this.items.add(createItem(this.context, "lve_12", "stcrs/lve/lv12.png", "stcrs/lve/lv12.png"));
        this.items.add(createItem(this.context, "lve_14", "stcrs/lve/lv14.png", "stcrs/lve/lv14.png"));
        this.items.add(createItem(this.context, "lve_16", "stcrs/lve/lv16.png", "stcrs/lve/lv16.png"));
        this.items.add(createItem(this.context, "lve_18", "stcrs/lve/lv18.png", "stcrs/lve/lv18.png"));
        this.items.add(createItem(this.context, "lve_21", "stcrs/lve/lv21.png", "stcrs/lve/lv21.png"));
        this.items.add(createItem(this.context, "lve_23", "stcrs/lve/lv23.png", "stcrs/lve/lv23.png"));
        this.items.add(createItem(this.context, "lve_25", "stcrs/lve/lv25.png", "stcrs/lve/lv25.png"));
        this.items.add(createItem(this.context, "lve_27", "stcrs/lve/lv27.png", "stcrs/lve/lv27.png"));
        this.items.add(createItem(this.context, "lve_29", "stcrs/lve/lv29.png", "stcrs/lve/lv29.png"));
        this.items.add(createItem(this.context, "lve_30", "stcrs/lve/lv30.png", "stcrs/lve/lv30.png"));
        this.items.add(createItem(this.context, "lve_32", "stcrs/lve/lv32.png", "stcrs/lve/lv32.png"));
        this.items.add(createItem(this.context, "lve_34", "stcrs/lve/lv34.png", "stcrs/lve/lv34.png"));
        this.items.add(createItem(this.context, "lve_36", "stcrs/lve/lv36.png", "stcrs/lve/lv36.png"));
        this.items.add(createItem(this.context, "lve_37", "stcrs/lve/lv37.png", "stcrs/lve/lv37.png"));
        this.items.add(createItem(this.context, "lve_39", "stcrs/lve/lv39.png", "stcrs/lve/lv39.png"));
        this.items.add(createItem(this.context, "lve_41", "stcrs/lve/lv41.png", "stcrs/lve/lv41.png"));
        this.items.add(createItem(this.context, "lve_43", "stcrs/lve/lv43.png", "stcrs/lve/lv43.png"));
        this.items.add(createItem(this.context, "lve_45", "stcrs/lve/lv45.png", "stcrs/lve/lv45.png"));
        this.items.add(createItem(this.context, "lve_47", "stcrs/lve/lv47.png", "stcrs/lve/lv47.png"));
    }

    /**
     * Builds one loader with every field set here. None of the fields depend on the category, so
     * entries differ only in name, assetName and path.
     */
    public final BitmapSourceLoader createItem(Context itemContext, String id, String assetPath, String iconPath) {
        BitmapSourceLoader bitmapSourceLoader = new BitmapSourceLoader();
        // Callers here always pass this.context, so each loader holds a reference to the catalog's
        // own context.
        bitmapSourceLoader.context = itemContext;
        bitmapSourceLoader.name = id;
        bitmapSourceLoader.assetName = assetPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // When these options are used for decoding, inSampleSize 2 makes BitmapFactory decode at
        // half width and half height, a quarter of the pixels; a 512×512 PNG becomes 256×256.
        options.inSampleSize = 2;
        // Each entry gets its own Options object, so a change to one loader's decode options does
        // not affect the others.
        bitmapSourceLoader.decodeOptions = options;
        // kind and sourceType are both set to 2 for every entry; what those values select is up to
        // BitmapSourceLoader.
        bitmapSourceLoader.kind = 2;
        // iconPath is stored as path while assetPath goes to assetName; every call in this class
        // passes the same string for both.
        bitmapSourceLoader.path = iconPath;
        bitmapSourceLoader.sourceType = 2;
        return bitmapSourceLoader;
    }
}
