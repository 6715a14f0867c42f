/*
 * Shows a horizontal strip of template thumbnails. The constructor inflates the layout, reads
 * every item from a TemplateSource into an array, wraps the array in a ThumbnailAdapter and
 * registers itself as the click listener. A click marks the position selected in the adapter and
 * forwards the source's item at that position to the registered listener. release detaches the
 * adapter, recycles its bitmaps and drops the source and list references.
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
import unnamed.TemplateSource;
import unnamed.ThumbnailAdapter;

public final class HorizontalTemplatePicker extends FrameLayout implements AdapterView.OnItemClickListener {

    public OnTemplateSelectedListener listener;
    public HorizontalListView listView;
    public ThumbnailAdapter adapter;
    public TemplateSource source;


    public interface OnTemplateSelectedListener {
        void onTemplateSelected(BackgroundItem item);
    }

    public HorizontalTemplatePicker(Context context) {
        super(context, null);
        ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.horizontal_template_picker, this, true);
        listView = (HorizontalListView) findViewById(R.id.listview);
        // The fields are still null while the constructor runs, so a fresh TemplateSource is
        // created here.
        if (this.source == null) {
            this.source = new TemplateSource(getContext());
        }
        int count = this.source.getCount();
        BackgroundItem[] items = new BackgroundItem[count];
        for (int i = 0; i < count; i++) {
            items[i] = this.source.getItem(i);
        }
        if (this.adapter != null) {
            this.adapter.recycleBitmaps();
        }
        this.adapter = null;
        this.adapter = new ThumbnailAdapter(getContext(), items);
        this.adapter.setImageSizes(65, 55, 55);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
    }



    public final void release() {
        if (this.source != null) {
            this.source = null;
        }
        if (this.listView != null) {
            try {
                this.listView.setAdapter(null);
            } catch (Exception ignored) {

            }
            // listView is cleared even if detaching the adapter threw.
            this.listView = null;
        }
        if (this.adapter != null) {
            this.adapter.recycleBitmaps();
        }
        this.adapter = null;
    }

    public final void onItemClick(AdapterView<?> parent, View arg1, int pos, long arg3) {
        this.adapter.setSelectedPosition(pos);
        // Stays null once release has dropped the source, so the listener then receives null.
        BackgroundItem item = null;
        if (source != null) {
            item = this.source.getItem(pos);
        }
        if (this.listener != null) {
            this.listener.onTemplateSelected(item);
        }
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null stops
     * notifications.
     */
    public final void setOnTemplateFrameSeletorListener(OnTemplateSelectedListener listener) {
        this.listener = listener;
    }
}
