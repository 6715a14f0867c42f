/*
 * Supplies the editor's horizontal icon strip with one cell per CollageActivity.stickerIconIds
 * entry. Each cell is inflated from item_icon_face without reusing convertView and shows that
 * entry as its image. Taps go to an IconClickListener bound to the cell's position. getItem
 * returns null, so only positions matter.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ph.talrolor.photovideomakerwithmusic.R;

public final class IconAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            return CollageActivity.stickerIconIds.length;
        }



        @Override
        public final Object getItem(int position) {
            return null;
        }


        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_face, null);
            ImageView imageView = layoutView.findViewById(R.id.icon);
            imageView.setImageResource(CollageActivity.stickerIconIds[position]);

            layoutView.setOnClickListener(new IconClickListener(position));

            return layoutView;
        }


    }
