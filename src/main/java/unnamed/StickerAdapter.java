/*
 * Builds 60 dp ImageView cells for a StickerCatalog, decoding each icon on first display and
 * caching it by position. icons maps positions of the current catalog to bitmaps, while bitmaps
 * keeps every bitmap decoded so far, across catalog changes, so recycle can free them all.
 * attachContext must come before the first getView, which needs the context to build cells.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** Grid cells of a sticker catalogue: each cell shows the item's icon. */
public final class StickerAdapter extends BaseAdapter {
    public Context context;
    public StickerCatalog catalog;
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private final SparseArray<Bitmap> icons = new SparseArray<>();

    public void attachContext(Context context) {
        this.context = context;
    }

    public void setCatalog(StickerCatalog catalog) {
        this.catalog = catalog;
        // Positions of the old catalog no longer match, so the cache is dropped; the old bitmaps
        // stay in bitmaps until recycle.
        icons.clear();
        notifyDataSetChanged();
    }

    /** Frees every icon this adapter decoded. */
    public void recycle() {
        for (Bitmap bitmap : bitmaps) {
            if (!bitmap.isRecycled()) bitmap.recycle();
        }
        // icons is cleared too, so the next getView decodes afresh instead of showing a recycled
        // bitmap.
        bitmaps.clear();
        icons.clear();
    }

    @Override
    public int getCount() {
        // With no catalog set, the grid is empty.
        return catalog == null ? 0 : catalog.getCount();
    }

    @Override
    public Object getItem(int position) {
        return catalog.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The grid passes back cells it no longer shows; a new cell is built only when none is
        // passed in.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            int size = DensityUtil.dpToPx(context, 60f);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        Bitmap icon = icons.get(position);
        // A cached icon that was recycled is decoded again. A null from loadBitmap isn't cached,
        // so the load is retried on the next bind.
        if (icon == null || icon.isRecycled()) {
            icon = catalog.getItem(position).loadBitmap();
            if (icon != null) {
                bitmaps.add(icon);
                icons.put(position, icon);
            }
        }
        image.setImageBitmap(icon);
        return image;
    }
}
