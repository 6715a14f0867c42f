/*
 * Binds an array of background items into grid cells, each with an image, an optional label, a
 * selection border, and overlay, badge and progress views that mark unavailable material items.
 * getView reuses a ViewHolder tagged on each cell, frees the cell's old bitmap before loading the
 * item's new one, and records the cell in viewsByPosition. setSelectedPosition and DownloadHandler
 * later use that map to reach the cell showing a given position. Sizing and label styling fields
 * are read only when a cell is inflated, so they should be set before the first getView call.
 * recycleBitmaps frees the placeholder and every holder's bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import ph.talrolor.photovideomakerwithmusic.R;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.BorderImageView;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.MaterialItem;

public final class ThumbnailAdapter extends ArrayAdapter<BackgroundItem> {

    public Context context;
    public LayoutInflater inflater;

    public float borderWidth = 5f;
    /**
     * Bitmap of the latest placeholder item; getView never recycles it when replacing a holder's
     * bitmap, so only recycleBitmaps frees it.
     */
    public Bitmap placeholderBitmap;

    /**
     * Cell height in dp, applied at inflation.
     */
    public int itemHeightDp = 60;
    /**
     * Every ViewHolder ever created, kept so recycleBitmaps can reach all of them; it holds only
     * ViewHolder objects.
     */
    public ArrayList holders = new ArrayList();

    public int imageHeightDp = 52;
    public int imageWidthDp = 52;
    /**
     * When false, the image keeps the scale type from the layout and scaleType is ignored.
     */
    public boolean useCustomScale = false;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public int borderColor = Color.rgb(0, 235, 232);

    /**
     * Width in dp for the managerIcon view, applied only when positive, so -1 keeps the layout
     * width.
     */
    public int iconWidthDp = -1;

    /**
     * Label background color; 0 keeps the layout's background.
     */
    public int backgroundColor = 0;
    public int textColor = Color.BLACK;
    /**
     * Label height in dp, applied only when positive.
     */
    public int textHeightDp = -1;
    /**
     * Label text size in sp, the unit setTextSize uses with one argument.
     */
    public int textSize = 11;
    public int textWidthDp = 52;

    /**
     * A recycled view stays mapped only under the last position it has shown.
     */
    public HashMap<Integer, View> viewsByPosition = new HashMap<>();
    /**
     * -1 means no selection, since adapter positions start at 0.
     */
    public int selectedPosition = -1;

    /**
     * Image currently drawn with a border, kept so a new selection can clear it.
     */
    public BorderImageView selectedImage;

    /**
     * Bottom margin in dp given to the image and its container for labeled items, leaving room for
     * the label.
     */
    public int bottomMarginDp = 6;

    public ThumbnailAdapter(Context context, BackgroundItem[] drawables) {
        super(context, R.layout.simple_grid_item, drawables);

        new DownloadHandler();
        this.inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.context = context;
        String packageName = context.getApplicationInfo().packageName;

    }

    /**
     * Recycles the placeholder bitmap and the bitmaps held by all created view holders.
     */
    public final void recycleBitmaps() {
        if(placeholderBitmap != null) {
            if(!placeholderBitmap.isRecycled()) {
                placeholderBitmap.recycle();
            }
        }
        for(int i=0; i<holders.size(); i++) {
            ViewHolder holder = (ViewHolder) holders.get(i);

            // The image drops its reference before recycling, since drawing a recycled bitmap
            // throws.
            holder.image.setImageBitmap(null);
            if(holder.bitmap != null) {
                if(!holder.bitmap.isRecycled()) {
                    holder.bitmap.recycle();
                }
            }
            // Nulling the field makes a later bind treat the holder as empty.
            holder.bitmap = null;
        }
    }

    /**
     * For message what 1, parses a position from the string form of message.obj and, if a cell is
     * still mapped to it, hides its progress, shows its badge and overlay, and shows a failure
     * toast. A non-numeric obj makes parseInt throw; what 0 does nothing.
     */
    public final class DownloadHandler extends Handler {

        @Override
        public final void handleMessage(Message message) {
            int what = message.what;

            switch(what) {
                case 0: {

                    break;
                }

                case 1: {

                    int position = Integer.parseInt(message.obj.toString());

                    View view = viewsByPosition.get(position);

                    if(view != null) {
                        ViewHolder holder = (ViewHolder) view.getTag();
                        holder.progress.setVisibility(View.GONE);
                        holder.badge.setVisibility(View.VISIBLE);
                        holder.overlay.setVisibility(View.VISIBLE);

                        Toast.makeText(context, "Download failed!", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            }
        }
    }

    public final class ViewHolder {
        public Bitmap bitmap;
        public ProgressBar progress;
        public BorderImageView image;
        public ImageView overlay;
        public ImageView badge;
        public TextView label;

    }

    /**
     * Pins a view's drawn alpha with a zero-length AlphaAnimation that keeps its end value; the
     * view's own alpha property is unchanged.
     */
    public final void setViewAlpha(View view, float alpha) {
        Animation anim = new AlphaAnimation(alpha, alpha);
        anim.setDuration(0);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Only cells inflated after this call use the new sizes; recycled cells keep the sizes they
     * were inflated with.
     */
    public final void setImageSizes(int itemHeightDp, int imageWidthDp, int imageHeightDp) {
        this.itemHeightDp = itemHeightDp;
        this.imageWidthDp = imageWidthDp;
        this.imageHeightDp = imageHeightDp;
    }

    /**
     * If no cell is mapped to the position, only selectedPosition changes: the next getView for it
     * draws the border, and the old border stays until its cell is rebound.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        View view = viewsByPosition.get(position);
        if (view != null) {
            ViewHolder holder = (ViewHolder) view.getTag();

            // Deactivate the previously selected image, if there is one
            if (selectedImage != null && holder.image != selectedImage) {
                selectedImage.setShowBorder(false);
                selectedImage.invalidate();
                selectedImage = null;
            }

            // Set the new image as the selected one
            selectedImage = holder.image;

            // Activate the new image
            if(selectedImage!=null) {
                selectedImage.setBorderColor(borderColor);
                selectedImage.setBorderWidth(borderWidth);
                selectedImage.setShowBorder(true);
                selectedImage.invalidate();
            }
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        BackgroundItem item = null;
        ViewHolder holder = null;

        // When true, the overlay, badge and progress views are hidden
        boolean available = true;
        try {
            item = getItem(i);
            // Every item gets the adapter's context before its methods are called below.
            item.context = this.context;
            if(item instanceof MaterialItem){
                Context context = getContext();
                MaterialItem materialItem = (MaterialItem) item;
                int kind = materialItem.kind;
                // Kinds 0, 1, 2 and 5 are available, and kind 4 only when getMaterialPath returns
                // a path; example: kind 4 with no path gives false, so the overlay shows at alpha
                // 0.5 and the badge at 0.2. Items that are not MaterialItem stay available.
                available = kind == 1
                        || kind == 2
                        || kind == 0
                        || kind == 5
                        || (kind == 4 && materialItem.getMaterialPath(context) != null);
            }

            if (view != null) {
                holder = (ViewHolder) view.getTag();
                holder.image.setTag(item);
                holder.label.setVisibility(item.hasLabel() ? View.VISIBLE : View.GONE);

                if (selectedPosition == i) {
                    selectedImage = holder.image;
                    selectedImage.setBorderColor(borderColor);
                    selectedImage.setShowBorder(true);
                    selectedImage.setBorderWidth(borderWidth);
                } else {
                    // A recycled cell may still carry the border from the position it showed
                    // before.
                    holder.image.setShowBorder(false);
                }
                holder.image.setImageBitmap(null);
                // The old bitmap is detached and recycled unless it is the shared placeholder, so
                // the load step below finds no old bitmap.
                if (holder.bitmap != null && holder.bitmap != placeholderBitmap) {
                    if (!holder.bitmap.isRecycled()) {
                        holder.bitmap.recycle();
                    }
                }
                holder.bitmap = null;

                // Progress is hidden only for available items; for unavailable ones its visibility
                // is left as it was.
                if (holder.overlay != null) {

                    ProgressBar progress = holder.progress;
                    if (available) {
                        holder.overlay.setVisibility(View.GONE);
                        holder.badge.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                    } else {
                        holder.overlay.setVisibility(View.VISIBLE);
                        holder.badge.setVisibility(View.VISIBLE);
                    }
                }
            } else {

                // Inflating against the parent with attachToRoot false gives the root layout
                // params without attaching it, and the sizing below reads those params.
                view = inflater.inflate(R.layout.simple_grid_item, parent, false);

                BorderImageView image = view.findViewById(R.id.image_picker_imageview);
                final FrameLayout container = view.findViewById(R.id.image_container);

                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    params.height = DensityUtil.dpToPx(getContext(), itemHeightDp);
                    // Example: imageWidthDp 52 gives 60 dp, so a narrower root is widened and a
                    // wider one kept; MATCH_PARENT and WRAP_CONTENT are negative, so they too are
                    // replaced by that width.
                    if (DensityUtil.dpToPx(getContext(), imageWidthDp + 8) > params.width) {
                        params.width = DensityUtil.dpToPx(getContext(), imageWidthDp + 8);
                    }
                }

                FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) image.getLayoutParams();
                if (imageParams != null) {
                    imageParams.width = DensityUtil.dpToPx(getContext(), imageWidthDp);
                    imageParams.height = DensityUtil.dpToPx(getContext(), imageHeightDp);
                }
                if (useCustomScale)
                    image.setScaleType(scaleType);

                FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
                if (containerParams != null) {
                    containerParams.width = DensityUtil.dpToPx(getContext(), imageWidthDp);
                    containerParams.height = DensityUtil.dpToPx(getContext(), imageHeightDp);
                }

                // Both params are used here without a null check; a null would throw and be caught
                // at the end of getView.
                if (item.hasLabel()) {
                    imageParams.bottomMargin = DensityUtil.dpToPx(getContext(), bottomMarginDp);
                    containerParams.bottomMargin = DensityUtil.dpToPx(getContext(), bottomMarginDp);
                }

                final ProgressBar progress = view.findViewById(R.id.durian_download_status);
                final ImageView overlay = view.findViewById(R.id.durian_item_overlay);
                final ImageView badge = view.findViewById(R.id.durian_item_badge);

                final ImageView icon = view.findViewById(R.id.managerIcon);

                final TextView label = view.findViewById(R.id.listitem_label);
                label.setTextColor(textColor);
                if (backgroundColor != 0)
                    label.setBackgroundColor(backgroundColor);
                label.setWidth(DensityUtil.dpToPx(getContext(), textWidthDp));
                label.setTextSize(textSize);
                if (textHeightDp > 0)
                    label.setHeight(DensityUtil.dpToPx(getContext(), textHeightDp));

                if (item.hasLabel())
                    label.setVisibility(View.VISIBLE);
                else
                    label.setVisibility(View.GONE);

                if (iconWidthDp > 0) {
                    // containerParams is reused for the icon's params, since the container's were
                    // already set.
                    containerParams = (FrameLayout.LayoutParams) icon.getLayoutParams();
                    containerParams.width = DensityUtil.dpToPx(getContext(), iconWidthDp);
                    icon.setLayoutParams(containerParams);
                }
                image.setTag(item);

                holder = new ViewHolder();
                holder.image = image;
                holder.progress = progress;
                holder.overlay = overlay;
                holder.badge = badge;
                holder.label = label;


                if (selectedPosition == i) {
                    selectedImage = image;
                    selectedImage.setBorderColor(borderColor);
                    selectedImage.setShowBorder(true);
                    selectedImage.setBorderWidth(borderWidth);
                    image.invalidate();
                }

                if (available) {
                    overlay.setVisibility(View.GONE);
                    badge.setVisibility(View.GONE);
                    setViewAlpha(overlay, 0);
                    setViewAlpha(badge, 0);
                } else {
                    overlay.setVisibility(View.VISIBLE);
                    badge.setVisibility(View.VISIBLE);
                    setViewAlpha(overlay, 0.5f);
                    setViewAlpha(badge, 0.2f);
                }

                // Tagging lets a recycled cell find its holder, and the holders list lets
                // recycleBitmaps reach it.
                view.setTag(holder);
                holders.add(holder);
            }

            if (item instanceof ColorItem) {
                // Color items show a solid background, clear the label text and keep no bitmap.
                holder.image.setBackgroundColor(((ColorItem) item).color);
                holder.label.setText("");
                holder.bitmap = null;
            } else {
                Bitmap oldBitmap = holder.bitmap;
                Bitmap bitmap = item.loadBitmap();

                if (oldBitmap != placeholderBitmap && oldBitmap != null) {
                    if (!oldBitmap.isRecycled()) {
                        holder.image.setImageBitmap(null);
                        oldBitmap.recycle();
                    }
                }

                if (item.hasLabel()) {
                    int labelColor = item.labelColor;
                    // A label color of 0 keeps the label's current color, which on a recycled cell
                    // may be an earlier item's color rather than textColor.
                    if(labelColor != 0) {
                        holder.label.setTextColor(labelColor);
                    }
                    holder.label.setText(item.label);
                } else {
                    holder.label.setText("");
                }

                if (item.isPlaceholder) {
                    // A placeholder's bitmap becomes the shared placeholderBitmap instead of this
                    // cell's image, and onPlaceholderSet is called after the field is set.
                    placeholderBitmap = bitmap;
                    item.onPlaceholderSet();
                } else {
                    holder.image.setImageBitmap(bitmap);
                    holder.bitmap = bitmap;
                }
            }

            // Alpha is applied again on every bind because a recycled cell may have shown an item
            // with the other availability.
            if (available) {
                setViewAlpha(holder.overlay, 0);
                setViewAlpha(holder.badge, 0);
            } else {
                setViewAlpha(holder.overlay, 0.5f);
                setViewAlpha(holder.badge, 0.2f);
            }

            // Example: a cell showing 3 and rebound to 10 is removed from 3 and put under 10, so
            // setSelectedPosition(3) then finds no cell; put also replaces any other cell mapped
            // to i.
            viewsByPosition.values().remove(view);
            viewsByPosition.put(i, view);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }
}
