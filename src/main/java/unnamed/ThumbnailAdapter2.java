/*
 * Supplies thumbnail cells for background choices copied from a BackgroundListAdapter, drawing
 * each from a loaded bitmap, a solid color or a gradient by the item's type. getView inflates or
 * reuses a cell, fills its label, sizes the thumb from itemWidth, itemHeight and spacing, and
 * keeps any loaded bitmap in the cell's ViewHolder. Every created holder is also kept in holders
 * so clearHolders can recycle their bitmaps. itemWidth and spacing are set only by refreshSizes
 * and are 0 before it runs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.BorderImageView;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.BitmapSourceLoader;

public final class ThumbnailAdapter2 extends BaseAdapter {
    /**
     * Raw list filled by the constructor; getView casts each element to BackgroundItem, so every
     * entry must be one.
     */
    public ArrayList items = new ArrayList<>();
    public Context context;
    /**
     * Grows by one per inflated cell and is emptied by clearHolders, so it lists the cells whose
     * bitmaps may still need recycling.
     */
    public ArrayList<ViewHolder> holders = new ArrayList<>();

    public int itemHeight;
    public int itemWidth;
    public int spacing;

    public ThumbnailAdapter2(Context context, int orientation) {
        this.context = context;
        this.itemHeight = DensityUtil.dpToPx(context, 50F);
        // Runs while items and holders are still empty, so here it only resets state.
        clearHolders();

        // orientation is passed straight to BackgroundListAdapter, whose items are then copied by
        // index.
        BackgroundListAdapter listHolder = new BackgroundListAdapter(this.context, orientation);

        int total = listHolder.getCount();
        for (int i = 0; i < total; i++) {
            items.add(listHolder.getItem(i));
        }
    }

    /**
     * Recycles the bitmaps of every tracked cell and empties both items and holders, leaving
     * getCount at 0.
     */
    public final void clearHolders() {
        if (items != null) {
            items.clear();
        }

        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            // Expects the thumb drawable to be null or a BitmapDrawable; the bitmap it wraps is
            // recycled as well as the holder's own.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) holder.thumb.getDrawable();
            if (bitmapDrawable != null) {
                holder.thumb.setBackgroundResource(0);
                bitmapDrawable.setCallback(null);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            // The image is cleared before the holder's bitmap is recycled so the view no longer
            // points at it.
            holder.thumb.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        holders.clear();
    }

    /**
     * For example, with spacing at 16 px getView gives each thumb 8 px margins on both sides and
     * makes the container itemWidth + 16 wide.
     */
    public final void refreshSizes() {
        this.itemHeight = DensityUtil.dpToPx(context, 60);
        this.itemWidth = DensityUtil.dpToPx(context, 48);
        this.spacing = DensityUtil.dpToPx(context, 8);
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new cell is sized to itemHeight by itemWidth, and its holder is stored both as the
        // view's tag and in holders for later cleanup.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(2131492924, viewGroup, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = itemHeight;
            layoutParams.width = itemWidth;
            viewHolder = new ViewHolder();
            viewHolder.thumb = (BorderImageView) view.findViewById(2131296738);
            viewHolder.container = view.findViewById(2131296287);
            viewHolder.label = (TextView) view.findViewById(2131296750);
            view.setTag(viewHolder);
            holders.add(viewHolder);
        } else {
            // A reused cell drops its previous image and recycles its previous bitmap before being
            // bound to a new item.
            viewHolder = (ViewHolder) view.getTag();
            viewHolder.thumb.setImageBitmap(null);
            if (viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled()) {
                viewHolder.bitmap.recycle();
            }
            viewHolder.bitmap = null;
        }
        BackgroundItem item = (BackgroundItem) items.get(i);
        // The label and the view with the indicator id show only when the item has a label; the
        // indicator also needs hasIndicator and is stretched to itemWidth.
        if (item.hasLabel()) {
            viewHolder.label.setVisibility(View.VISIBLE);
            viewHolder.label.setText(item.label);
            viewHolder.label.setTextColor(item.labelColor);
            if (item.hasIndicator) {
                view.findViewById(2131296754).getLayoutParams().width = itemWidth;
                view.findViewById(2131296754).setBackgroundColor(item.indicatorColor);
                view.findViewById(2131296754).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(2131296754).setVisibility(View.GONE);
            }
        } else {
            viewHolder.label.setVisibility(View.GONE);
            view.findViewById(2131296754).setVisibility(View.GONE);
        }

        // The loaded bitmap stays in the holder so the next rebinding or clearHolders can recycle
        // it.
        if (item instanceof BitmapSourceLoader) {
            BitmapSourceLoader diskBgItem = (BitmapSourceLoader) item;
            if (viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled()) {
                viewHolder.bitmap.recycle();
            }
            viewHolder.container.getLayoutParams().height = itemHeight;
            viewHolder.container.getLayoutParams().width = itemWidth + spacing;
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) viewHolder.thumb.getLayoutParams();
            if (layoutParams2 == null) {
                layoutParams2 = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            } else {
                layoutParams2.width = itemWidth;
                layoutParams2.height = itemHeight;
            }
            // The container is spacing wider than the thumb and the margins split that extra
            // space; integer division drops a pixel when spacing is odd, e.g. 9 gives 4 and 4.
            layoutParams2.leftMargin = spacing / 2;
            layoutParams2.rightMargin = spacing / 2;
            viewHolder.thumb.setLayoutParams(layoutParams2);
            viewHolder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder.bitmap = null;
            Bitmap bitmap = diskBgItem.loadBitmap();
            viewHolder.bitmap = bitmap;
            viewHolder.thumb.setImageBitmap(bitmap);
        } else if (item instanceof ColorItem) {
            ColorItem colorItem = (ColorItem) item;
            viewHolder.thumb.setImageBitmap(null);
            viewHolder.container.getLayoutParams().height = itemHeight;
            viewHolder.container.getLayoutParams().width = itemWidth + spacing;
            FrameLayout.LayoutParams colorLayoutParams = (FrameLayout.LayoutParams) viewHolder.thumb.getLayoutParams();
            if (colorLayoutParams == null) {
                colorLayoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            } else {
                colorLayoutParams.width = itemWidth;
                colorLayoutParams.height = itemHeight;
            }
            colorLayoutParams.leftMargin = spacing / 2;
            colorLayoutParams.rightMargin = spacing / 2;
            viewHolder.thumb.setLayoutParams(colorLayoutParams);
            viewHolder.thumb.setImageBitmap(null);
            ColorDrawable colorDrawable = new ColorDrawable(colorItem.color);
            // getWidth and getHeight are 0 until the view has been laid out, so on a first binding
            // these bounds are empty.
            colorDrawable.setBounds(0, 0, viewHolder.thumb.getWidth(), viewHolder.thumb.getHeight());
            viewHolder.thumb.setBackground(colorDrawable);
            viewHolder.thumb.invalidate();
            if (viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled()) {
                viewHolder.bitmap.recycle();
            }
            viewHolder.bitmap = null;
        } else if (item instanceof GradientOption) {
            GradientOption gradItem = (GradientOption) item;
            if (viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled()) {
                viewHolder.bitmap.recycle();
            }
            viewHolder.container.getLayoutParams().height = itemHeight;
            viewHolder.container.getLayoutParams().width = itemWidth + spacing;

            FrameLayout.LayoutParams gradientLayoutParams = (FrameLayout.LayoutParams) viewHolder.thumb.getLayoutParams();
            if (gradientLayoutParams == null) {
                gradientLayoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            } else {
                gradientLayoutParams.width = itemWidth;
                gradientLayoutParams.height = itemHeight;
            }
            gradientLayoutParams.leftMargin = spacing / 2;
            gradientLayoutParams.rightMargin = spacing / 2;
            viewHolder.thumb.setLayoutParams(gradientLayoutParams);
            viewHolder.thumb.setImageBitmap(null);

            // The gradient is copied from its constant state, giving this background its own
            // instance; the cast requires createDrawable to produce a GradientDrawable.
            Drawable drawableGradient = gradItem.createDrawable();
            drawableGradient.setBounds(0, 0, viewHolder.thumb.getWidth(), viewHolder.thumb.getHeight());
            viewHolder.thumb.setBackground((GradientDrawable) drawableGradient.getConstantState().newDrawable());
        }
        // An item of none of the three types leaves the thumb's size and background as they were.
        viewHolder.thumb.invalidate();
        return view;
    }

    /**
     * Per-cell state reused across bindings; bitmap is the one this cell currently holds and
     * recycles on rebinding.
     */
    public final class ViewHolder {
        public Bitmap bitmap;
        public BorderImageView thumb;
        public TextView label;
        public View container;
    }
}
