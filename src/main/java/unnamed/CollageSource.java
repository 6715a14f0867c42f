/*
 * Builds a fixed in-memory list of eighteen background entries and serves them by index through
 * ItemProvider. The constructor creates each entry with createItem, which fills a
 * BitmapSourceLoader with this source's Context, a name, an icon asset path and a full-size asset
 * name. getItem and getCount only read the list afterwards.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.BitmapSourceLoader;

public final class CollageSource implements ItemProvider {
    public ArrayList items;
    public Context context;
    public int defaultIndex;

    public CollageSource(Context context) {
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        // context is assigned before the createItem calls below because each entry copies it;
        // moving the assignment later would leave every entry with a null context.
        this.context = context;
        arrayList.clear();
        this.defaultIndex = 2;
        // Insertion order fixes the index: getItem(0) is bck_main_1 and getItem(17) is
        // bck_main_18, so getCount() returns 18.
        this.items.add(createItem("bck_main_1", "bg/bckmain/basic_icon_1.png", "bg/bckmain/bck_main_1.png"));
        this.items.add(createItem("bck_main_2", "bg/bckmain/basic_icon_2.png", "bg/bckmain/bck_main_2.png"));
        this.items.add(createItem("bck_main_3", "bg/bckmain/basic_icon_3.png", "bg/bckmain/bck_main_3.png"));
        this.items.add(createItem("bck_main_4", "bg/bckmain/basic_icon_4.png", "bg/bckmain/bck_main_4.png"));
        this.items.add(createItem("bck_main_5", "bg/bckmain/basic_icon_5.png", "bg/bckmain/bck_main_5.png"));
        this.items.add(createItem("bck_main_6", "bg/bckmain/basic_icon_6.png", "bg/bckmain/bck_main_6.png"));
        this.items.add(createItem("bck_main_7", "bg/bckmain/basic_icon_7.png", "bg/bckmain/bck_main_7.png"));
        this.items.add(createItem("bck_main_8", "bg/bckmain/basic_icon_8.png", "bg/bckmain/bck_main_8.png"));
        this.items.add(createItem("bck_main_9", "bg/bckmain/basic_icon_9.png", "bg/bckmain/bck_main_9.png"));
        this.items.add(createItem("bck_main_10", "bg/bckmain/basic_icon_10.png", "bg/bckmain/bck_main_10.png"));
        this.items.add(createItem("bck_main_11", "bg/bckmain/basic_icon_11.png", "bg/bckmain/bck_main_11.png"));
        this.items.add(createItem("bck_main_12", "bg/bckmain/basic_icon_12.png", "bg/bckmain/bck_main_12.png"));
        this.items.add(createItem("bck_main_13", "bg/bckmain/basic_icon_13.png", "bg/bckmain/bck_main_13.png"));
        this.items.add(createItem("bck_main_14", "bg/bckmain/basic_icon_14.png", "bg/bckmain/bck_main_14.png"));
        this.items.add(createItem("bck_main_15", "bg/bckmain/basic_icon_15.png", "bg/bckmain/bck_main_15.png"));
        this.items.add(createItem("bck_main_16", "bg/bckmain/basic_icon_16.png", "bg/bckmain/bck_main_16.png"));
        this.items.add(createItem("bck_main_17", "bg/bckmain/basic_icon_17.png", "bg/bckmain/bck_main_17.png"));
        this.items.add(createItem("bck_main_18", "bg/bckmain/basic_icon_18.png", "bg/bckmain/bck_main_18.png"));
    }

    /**
     * path receives the icon asset and assetName the full-size asset. sourceType, kind and index
     * are the same constants for every entry, so only the three strings tell entries apart.
     */
    public final BitmapSourceLoader createItem(String str, String str2, String str3) {
        BitmapSourceLoader fileBitmapSource = new BitmapSourceLoader();
        fileBitmapSource.context = this.context;
        fileBitmapSource.name = str;
        fileBitmapSource.path = str2;
        fileBitmapSource.sourceType = 2;
        fileBitmapSource.assetName = str3;
        fileBitmapSource.kind = 2;
        fileBitmapSource.index = 1;
        return fileBitmapSource;
    }

    @Override
    public final BackgroundItem getItem(int i) {
        // Items are BitmapSourceLoader instances cast to BackgroundItem; an index outside 0 to
        // getCount() - 1 throws IndexOutOfBoundsException.
        return (BackgroundItem) this.items.get(i);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }
}
