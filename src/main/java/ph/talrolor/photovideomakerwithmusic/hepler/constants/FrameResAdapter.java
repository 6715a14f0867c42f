/*
 * Backs the horizontal frame strip in FrameEditorActivity with one cell per
 * VIEW_FRAME_RESOURCE_IDS entry, each showing that entry's image and carrying a
 * FrameResClickListener for its position. getItem returns null, so callers work with positions
 * only.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Adapter for the frame resource list
 */
public final class FrameResAdapter extends BaseAdapter {
    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A new cell is inflated on every call; the recycled view is not reused.
        View frame_view = LayoutInflater.from(parent.getContext()).inflate(2131492914, null);
        ((ImageView) frame_view.findViewById(2131296715)).setImageResource(FrameEditorActivity.VIEW_FRAME_RESOURCE_IDS[position]);
        // The position, not the resource id, goes to the listener, which maps position 0
        // differently.
        frame_view.setOnClickListener(new FrameResClickListener(position));
        return frame_view;
    }

    @Override
    public final int getCount() {
        return FrameEditorActivity.VIEW_FRAME_RESOURCE_IDS.length;
    }

    @Override
    public final Object getItem(int arg0) {
        return null;
    }

    @Override
    public final long getItemId(int arg0) {
        return arg0;
    }
}
