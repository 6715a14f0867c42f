/*
 * Shows a horizontal strip of chosen photos, capped at max. The items list and the row's child
 * views are kept in the same order, so a view's child index is also its index in items. addItem
 * appends a thumbnail and loads its bitmap through the shared ThumbnailLoader. remove drops one
 * entry and tells the listener. confirm reports every chosen Uri in the order the photos were
 * added.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FolderIndex;
import unnamed.SelectionState;
import unnamed.ThumbnailLoader;

/**
 * Strip of the chosen photos, at most max of them. A tap on a thumbnail removes it; confirm hands
 * the chosen photos to the listener as content Uris, in the order chosen.
 */
public class PhotoChooseBarView extends HorizontalScrollView {
    public final LinearLayout row;
    /**
     * Parallel to row's children: entry i is the photo shown by child i, and addItem and remove
     * keep the two in step.
     */
    public final List<SelectionState> items = new ArrayList<>();
    public int max = 9;
    public OnChooseClickListener listener;

    public PhotoChooseBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public final void setOnChooseClickListener(OnChooseClickListener listener) {
        this.listener = listener;
    }

    public final void setMax(int max) {
        this.max = max;
    }

    public final int getItemCount() {
        return items.size();
    }

    /**
     * Adds the photo unless the bar already holds max photos.
     */
    public final void addItem(SelectionState item) {
        // A full bar ignores the call without telling anyone; with max 9 and nine items, a tenth
        // add changes nothing.
        if (items.size() >= max) {
            return;
        }
        items.add(item);
        final ImageView thumb = new ImageView(getContext());
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setBackgroundColor(0xFF555555);
        // The size is 56 dp in pixels, and each margin is a fourteenth of it: at density 2.0 the
        // side is 112 px and each margin 8 px.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size / 14, size / 14, size / 14, size / 14);
        row.addView(thumb, params);
        thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is looked up at click time rather than captured, so it stays correct
                // after earlier thumbnails have been removed.
                remove(row.indexOfChild(view));
            }
        });
        // The loader is created lazily the first time any bar needs it, and initialize must run
        // before configure.
        if (ThumbnailLoader.instance == null) {
            ThumbnailLoader.initialize();
            ThumbnailLoader.configure();
        }
        ThumbnailLoader loader = ThumbnailLoader.instance;
        loader.executor.submit(loader.new LoadTask(item, getContext(), new FolderIndex.SourceObserver(new FolderIndex.Source() {
            @Override
            public void onBitmapLoaded(SelectionState loaded, Bitmap bitmap) {
                // The bitmap goes into the ImageView captured at add time, so it still lands on
                // the right thumbnail if others were removed meanwhile.
                thumb.setImageBitmap(bitmap);
            }
        })));
    }

    /**
     * Removes the photo at the position and tells the listener the count changed.
     */
    public final void remove(int position) {
        // Both structures drop the same index to keep them in step; a position outside 0..size-1
        // throws before the listener is told.
        items.remove(position);
        row.removeViewAt(position);
        if (listener != null) {
            // Only removals notify; addItem never calls onSelectionChanged.
            listener.onSelectionChanged();
        }
    }

    public final void confirm() {
        List<Uri> uris = new ArrayList<>();
        for (SelectionState item : items) {
            // The list follows items, which is in the order the photos were added.
            uris.add(item.getUri());
        }
        if (listener != null) {
            listener.onPhotosChosen(uris);
        }
    }

    public final void confirmChoose() {
        // Does the same as confirm.
        confirm();
    }

    public final void choose() {
        // Does the same as confirm.
        confirm();
    }

    public final void release() {
        items.clear();
        row.removeAllViews();
        // Clearing the listener means later removals and confirms reach no one.
        listener = null;
    }

    /**
     * What the bar tells its screen: OK with the chosen photos, a change in the count, a reset.
     */
    public interface OnChooseClickListener {
        void onPhotosChosen(List<Uri> uris);

        void onSelectionChanged();

        void onChooseBarReset();
    }
}
