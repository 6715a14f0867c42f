/*
 * Shows a horizontal strip of collage template thumbnails fed by a CollageTemplateBuilder. The
 * constructor only inflates the layout. setManager must be called before the strip shows items or
 * handles clicks, because it builds the ThumbnailAdapter from every layer of the manager and
 * registers this view as the click listener. A click marks the position selected, asks the manager
 * for that layer, prepares it and passes it to the listener. release drops the manager and the
 * list, recycling the thumbnails.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.devsmart.android.ui.HorizontalListView;

import ph.talrolor.photovideomakerwithmusic.R;

import unnamed.BackgroundItem;
import unnamed.CollageTemplateBuilder;
import unnamed.ThumbnailAdapter;

public final class ThemePicker extends FrameLayout implements AdapterView.OnItemClickListener {

    public OnTemplateChangedListener listener;
    public HorizontalListView listView;
    public ThumbnailAdapter thumbnailAdapter;
    public CollageTemplateBuilder manager;

    public ThemePicker(Context context) {
        super(context, null);
        ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.collage_theme_picker, this, true);
        listView = (HorizontalListView) findViewById(R.id.theme_listview);
    }

    public final void release() {
        if (this.manager != null) {
            this.manager = null;
        }
        if (this.listView != null) {
            try {
                this.listView.setAdapter(null);
                // Only reached if detaching the adapter did not throw; otherwise listView keeps
                // its reference.
                this.listView = null;
            } catch (Exception e) {
                e.getMessage();
            }
        }
        if (this.thumbnailAdapter != null) {
            this.thumbnailAdapter.recycleBitmaps();
        }
        this.thumbnailAdapter = null;
    }

    public final void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        thumbnailAdapter.setSelectedPosition(pos);
        BackgroundItem layer = this.manager.getLayer(pos);
        if (this.listener != null) {
            // prepare runs only when a listener is set, so without one the layer is fetched but
            // left unprepared.
            layer.prepare();
            this.listener.onTemplateChanged(layer);
        }
    }



    public final void setManager(CollageTemplateBuilder manager) {
        // A null manager is ignored, which keeps the current manager and its adapter.
        if (manager != null) {
            this.manager = manager;
            int count = this.manager.getCount();
            BackgroundItem[] items = new BackgroundItem[count];
            for (int i = 0; i < count; i++) {
                items[i] = this.manager.getLayer(i);
            }
            // The previous adapter's bitmaps are recycled before it is replaced, so calling
            // setManager again swaps the whole thumbnail list.
            if (this.thumbnailAdapter != null) {
                this.thumbnailAdapter.recycleBitmaps();
            }
            this.thumbnailAdapter = null;
            this.thumbnailAdapter = new ThumbnailAdapter(getContext(), items);
            this.thumbnailAdapter.setImageSizes(70, 68, 62);
            this.listView.setAdapter(this.thumbnailAdapter);
            this.listView.setOnItemClickListener(this);
        }
    }

    public final void setOnTemplateChangedListener(OnTemplateChangedListener listener1) {
        this.listener = listener1;
    }

    public interface OnTemplateChangedListener {
        void onTemplateChanged(BackgroundItem backgroundItem);
    }
}
