/*
 * Backs a grid of SelectionState items with image cells of fixed height. Each getView binds a new
 * AlbumLoader to its cell through the cell's tag and the loaders map. It first releases whatever
 * loader a reused cell carried, so a late thumbnail never lands in a cell that now shows another
 * photo.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An album's photos as square grid cells, each filled by its own AlbumLoader.
 */
public final class AlbumAdapter extends BaseAdapter {
    public final Context context;
    public GridView gridView;
    public List<SelectionState> items = new ArrayList<>();
    /** Cell side. */
    public int itemSizeDp = 90;
    /** Cells that fit on the screen. */
    public int count;
    /** The live loaders and the cells they fill. */
    public HashMap<AlbumLoader, ImageView> loaders = new HashMap<>();

    public AlbumAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cell height in pixels, also passed to the loader as the thumbnail size: 90 dp at
        // density 2 is 180 px.
        int size = (int) (itemSizeDp * context.getResources().getDisplayMetrics().density);
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(context);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Layout params are set only on new cells; reused cells keep the ones they already
            // have.
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        }
        // A reused cell stops its previous loader.
        AlbumLoader previous = (AlbumLoader) cell.getTag();
        if (previous != null) {
            previous.release();
            loaders.remove(previous);
        }
        // The image is cleared so the previous photo does not show while the new one loads.
        cell.setImageBitmap(null);
        AlbumLoader loader = new AlbumLoader(context, items.get(position), cell, size);
        cell.setTag(loader);
        // Released loaders are removed from the map first, so it holds only the loaders of cells
        // in use.
        loaders.put(loader, cell);
        loader.load();
        return cell;
    }
}
