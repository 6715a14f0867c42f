/*
 * Adapter for the gradient strip that builds each cell as a plain View and paints it with its
 * option's drawable.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** Strip cells of the gradient picker: each cell is filled with its gradient. */
public final class GradientListAdapter extends BaseAdapter {
    public Context context;
    public List<GradientOption> items;

    public GradientListAdapter(Context context, List<GradientOption> gradients) {
        this.context = context;
        this.items = gradients;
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
        // Ids are positions, so they do not stay stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        // A new cell is a 48 dp square. A recycled convertView keeps its size and only its
        // background is replaced, so it never shows the previous position's gradient.
        if (cell == null) {
            cell = new View(context);
            int size = DensityUtil.dpToPx(context, 48f);
            cell.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        }
        // createDrawable is called on every bind; nothing is cached per item.
        cell.setBackground(items.get(position).createDrawable());
        return cell;
    }
}
