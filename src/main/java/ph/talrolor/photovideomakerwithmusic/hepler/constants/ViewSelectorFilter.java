/*
 * A horizontal picker of image filters that shows each filter as a thumbnail of one shared source
 * image. setSrcBitmap reduces a bitmap larger than 100 on both sides to a 100 by 100 center crop.
 * setDataAdapter hands the stored bitmap to every FilterItem before building a new
 * ThumbnailAdapter, so the source must be set first for the items to carry it. A tap marks the
 * cell as selected and then notifies the listener inherited from BaseItemPicker.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.devsmart.android.ui.HorizontalListView;

import java.util.Objects;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.BaseItemPicker;
import unnamed.FilterItem;
import unnamed.FilterListAdapter;
import unnamed.ItemProvider;
import unnamed.ItemSelectListener;
import unnamed.ThumbnailAdapter;

public class ViewSelectorFilter extends BaseItemPicker {

    public Bitmap srcBitmap;
    public FilterListAdapter filterAdapter;

    public ViewSelectorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.filterAdapter = new FilterListAdapter(context);
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.view_select_filter, this, true);
        this.listView = (HorizontalListView) findViewById(R.id.filter_list);
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Selection is set before onPicked runs, so the listener sees the new position in the
        // adapter; the getItem and getCount results are discarded.
        this.thumbnailAdapter.setSelectedPosition(position);
        ItemSelectListener itemSelectListener = this.listener;
        this.thumbnailAdapter.getItem(position);
        this.thumbnailAdapter.getCount();
        itemSelectListener.onPicked();
    }

    @Override
    public void setDataAdapter(ItemProvider source) {
        // Each source item must be a FilterItem, or the cast throws.
        int count = source.getCount();
        FilterItem[] filterItems = new FilterItem[count];
        for (int i = 0; i < count; i++) {
            FilterItem filterItem = (FilterItem) source.getItem(i);
            filterItems[i] = filterItem;
            filterItem.sourceBitmap = this.srcBitmap;
        }
        // The previous adapter recycles its bitmaps before it is dropped.
        if (this.thumbnailAdapter != null) {
            this.thumbnailAdapter.recycleBitmaps();
            for (int i2 = 0; i2 < count; i2++) {
                Objects.requireNonNull((FilterItem) this.filterAdapter.getItem(i2));
            }
        }
        this.thumbnailAdapter = null;
        this.thumbnailAdapter = new ThumbnailAdapter(getContext(), filterItems);
        // Cells use a center crop on a white background at alpha 128 of 255, and the sizes and
        // text values go to ThumbnailAdapter as plain numbers.
        this.thumbnailAdapter.setImageSizes(60, 45, 60);
        this.thumbnailAdapter.useCustomScale = true;
        this.thumbnailAdapter.scaleType = ImageView.ScaleType.CENTER_CROP;
        this.thumbnailAdapter.backgroundColor = Color.argb(128, 255, 255, 255);
        this.thumbnailAdapter.textSize = 20;
        this.thumbnailAdapter.textHeightDp = 45;
        this.thumbnailAdapter.bottomMarginDp = 0;
        this.listView.setAdapter(this.thumbnailAdapter);
        this.listView.setOnItemClickListener(this);
    }

    /**
     * A bitmap of 100 or less on either side is kept as is, and null stays null; the input bitmap
     * is not recycled here.
     */
    public void setSrcBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width > 100 && height > 100) {
                // Scale the shorter side to 100 px, then crop a centered 100x100 thumbnail
                int scaledHeight = Math.max(width, height) * 100 / Math.min(width, height);
                int scaledWidth;
                if (width > height) {
                    scaledWidth = scaledHeight;
                } else {
                    scaledWidth = 100;
                }
                if (width > height) {
                    scaledHeight = 100;
                }
                try {
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                    Bitmap createBitmap = Bitmap.createBitmap(createScaledBitmap, (scaledWidth - 100) / 2, (scaledHeight - 100) / 2, 100, 100);
                    // createBitmap can return its source unchanged when the crop covers all of it,
                    // so the scaled copy is recycled only when a new bitmap was made.
                    if (createBitmap != createScaledBitmap) {
                        createScaledBitmap.recycle();
                    }
                    bitmap = createBitmap;
                } catch (Exception e) {
                    // Any exception while scaling or cropping leaves srcBitmap null.
                    bitmap = null;
                }
            }
        } else {
            bitmap = null;
        }
        this.srcBitmap = bitmap;
    }
}
