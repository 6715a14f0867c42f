/*
 * Fills a Gallery with plain Views coloured from ColorPalette, one per palette entry, sized in dp
 * so cells look alike across screen densities.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

/** Cells of the colour strip: one palette colour each, itemWidth by itemHeight. */
public final class ColorGalleryAdapter extends BaseAdapter {
    public Context context;
    public int itemWidth;
    public int itemHeight;

    public ColorGalleryAdapter(Context context) {
        this.context = context;
        // 25dp wide and 80dp tall, converted to pixels once here.
        this.itemWidth = DensityUtil.dpToPx(context, 25);
        this.itemHeight = DensityUtil.dpToPx(context, 80);
    }

    @Override
    public int getCount() {
        return ColorPalette.count;
    }

    @Override
    public Object getItem(int position) {
        // getCount keeps positions below count, so the modulo maps each one to itself.
        return ColorPalette.colorAt(position % ColorPalette.count);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView : new View(context);
        // Set on every call, so reused and new cells get the same size.
        cell.setLayoutParams(new Gallery.LayoutParams(itemWidth, itemHeight));
        cell.setBackgroundColor(ColorPalette.colorAt(position % ColorPalette.count));
        return cell;
    }
}
