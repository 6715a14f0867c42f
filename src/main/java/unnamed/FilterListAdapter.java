/*
 * Supplies a fixed list of four filter entries, each built at construction with the adapter's
 * context, an asset path and a localized label, and serves them by index through the ItemProvider
 * interface.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class FilterListAdapter implements ItemProvider {
    
    public ArrayList items = new ArrayList();
    public String currentTitle;
    public Context context;
    
    public FilterListAdapter(Context context) {
        this.context = context;
        items.add(createFilterItem("ori", "ori.png", 1));
        items.add(createFilterItem("buenos_aires", "filter/Dat/lan_diao.jpg", 31));
        items.add(createFilterItem("denim", "filter/Dat/a_bao.jpg", 54));
        items.add(createFilterItem("denim02", "filter/Dat/xiao_zhen.jpg", 11));
    }
    
    /**
     * The label depends on filterType: 1, 31, 54 and 11 each select their own string resource, and
     * any other value keeps currentTitle from the previous call (null before any match), so call
     * order matters. Every item gets sourceType 3 and starts enabled.
     */
    public final FilterItem createFilterItem(String drawableName, String pathName, int filterType) {
        FilterItem item = new FilterItem();
        item.context = context;
        item.name = drawableName;
        item.path = pathName;
        item.sourceType = 3;
        item.enabled = true;
        if (filterType == 1) {
            currentTitle = context.getResources().getString(2131820641);
        } else if (filterType == 31) {
            currentTitle = context.getResources().getString(2131820640);
        } else if (filterType == 54) {
            currentTitle = context.getResources().getString(2131820639);
        } else if (filterType == 11) {
            currentTitle = context.getResources().getString(2131820642);
        }
        item.label = currentTitle;
        return item;
    }

    @Override
    public final BackgroundItem getItem(int idx) {
        // Returns the stored entry cast to BackgroundItem; an index outside 0 to getCount()-1
        // makes ArrayList throw IndexOutOfBoundsException.
        return (BackgroundItem) items.get(idx);
    }
    
    @Override
    public final int getCount() {
        return items.size();
    }
}
