/*
 * Holds the list view, adapter and selection listener that a thumbnail strip shares. Being
 * abstract, it leaves setDataAdapter and the interface's onItemClick to subclasses, which must
 * fill thumbnailAdapter and attach it to listView before taps can reach listener.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.devsmart.android.ui.HorizontalListView;

/**
 * A horizontal strip of thumbnails built from an ItemProvider. A subclass inflates its layout,
 * finds listView and installs thumbnailAdapter in setDataAdapter; a tap reaches listener.
 */
public abstract class BaseItemPicker extends FrameLayout implements AdapterView.OnItemClickListener {
    public HorizontalListView listView;
    public ThumbnailAdapter thumbnailAdapter;
    public ItemSelectListener listener;

    public BaseItemPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setDataAdapter(ItemProvider source);
}
