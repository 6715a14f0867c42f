/*
 * Fills the sticker strip from FreeCollageActivity.stickerResIds, inflating a new thumbnail cell
 * for each position. Tapping a cell loads a drawable as a filter into the activity's static
 * freeView, so the activity must already have run onCreate.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class StickerThumbAdapter extends BaseAdapter {
    @Override
    public final int getCount() {
        return FreeCollageActivity.stickerResIds.length;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(2131492956, (ViewGroup)null);
        ((ImageView)cell.findViewById(2131296715)).setImageResource(FreeCollageActivity.stickerResIds[position]);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 loads one fixed resource instead of the ID it shows; every other
                // position loads its own drawable ID.
                if (position == 0) {
                    FreeCollageActivity.freeView.loadResourceFilter(2131230858);
                } else {
                    FreeCollageActivity.freeView.loadResourceFilter(FreeCollageActivity.stickerResIds[position]);
                }

            }
        });
        return cell;
    }
}
