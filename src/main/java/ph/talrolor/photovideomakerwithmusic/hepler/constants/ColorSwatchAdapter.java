/*
 * Backs a grid or list of color swatches for text, where each cell shows one entry of colors and a
 * tap replaces the text's color layer. A click clears the TextDrawer layers of the given
 * TextFixedView. For any entry but the first, it then paints a solid bitmap of the chosen color
 * and adds it as an image sticker layer. In both cases the view is invalidated so it redraws with
 * the new layers.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ph.talrolor.photovideomakerwithmusic.R;

public final class ColorSwatchAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Entry 0 is a drawable resource shown as the no-color cell, and every later entry is a color
     * resource; onItemClick relies on this, since it calls getColor only for positions above 0.
     */
    public int[] colors = new int[]{R.drawable.none, R.color.color_white, R.color.color_lightgray, R.color.color_darkgray, R.color.color_gray, R.color.color_black, R.color.color_pink, R.color.color_red, R.color.color_palered, R.color.color_yellow, R.color.color_green, R.color.color_springgreen, R.color.color_cyan, R.color.color_dodgerblue, R.color.color_blue, R.color.color_purple, R.color.color_ff448899};
    public Context context;
    public TextFixedView textView;

    public static final class ViewHolder {
        public ImageView swatch;
    }

    public ColorSwatchAdapter(Context context, TextFixedView textFixedView) {
        this.context = context;
        this.textView = textFixedView;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ImageView imageView;
        // Cells are recycled: a new cell is inflated only when the list has none to reuse, and its
        // ImageView is kept in a ViewHolder tag so later binds skip findViewById.
        if (view == null) {
            view = (LinearLayout) ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.color_swatch_item, null);
            imageView = (ImageView) view.findViewById(R.id.swatch);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.swatch = imageView;
            view.setTag(viewHolder);
        } else {
            imageView = ((ViewHolder) view.getTag()).swatch;
        }
        imageView.setImageResource(this.colors[position]);
        return view;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The first entry only clears the color layers
        if (position == 0) {
            TextDrawer drawer = this.textView.drawer;
            if (drawer != null) {
                drawer.clearLayers();
            }
            this.textView.invalidate();
            return;
        }
        // Clearing first keeps at most one swatch layer at a time, and clearLayers also recycles
        // the bitmap of the layer it removes.
        TextDrawer drawer2 = this.textView.drawer;
        if (drawer2 != null) {
            drawer2.clearLayers();
        }
        // The fill bitmap is sized from two dimension resources and uses RGB_565, which has no
        // alpha channel, so the swatch is fully opaque.
        Bitmap createBitmap = Bitmap.createBitmap((int) this.context.getResources().getDimension(R.dimen.shader_image_size_width),
                (int) this.context.getResources().getDimension(R.dimen.shader_image_size_height), Bitmap.Config.RGB_565);
        new Canvas(createBitmap).drawColor(this.context.getResources().getColor(this.colors[position]));
        TextFixedView textFixedView = this.textView;
        // The Rect(-15, -10, 15, 10) passed here is a 30 by 20 box centered on the origin.
        StickerLayout.ImageStickerItem imageStickerItem = new StickerLayout.ImageStickerItem(textFixedView.getTextDrawer(), new BitmapDrawable(this.context.getResources(), createBitmap), new Rect(-15, -10, 15, 10));
        TextDrawer textDrawer = textFixedView.drawer;
        if (textDrawer != null) {
            textDrawer.addLayer(imageStickerItem);
        }
        this.textView.invalidate();
    }

    @Override
    public final int getCount() {
        return this.colors.length;
    }

    @Override
    public final Object getItem(int position) {
        // getItem and getItemId both return the position itself; the color is looked up from
        // colors by that position in getView and onItemClick.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }
}
