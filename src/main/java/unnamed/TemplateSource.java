/*
 * Builds the fixed frame list once, in the constructor. getItem and getCount give the picker
 * index-based access, so index 0 is always the no-frame entry.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The frames offered by the frame picker: first "ori" (no frame), then frames built from border
 * pieces under assets/frame/.
 */
public final class TemplateSource implements ItemProvider {
    public final ArrayList<FrameRes> items = new ArrayList<>();

    public TemplateSource(Context context) {
        items.add(createFrame(context, "ori", null));
        items.add(createFrame(context, "frame_1", "frame/1/"));
        items.add(createFrame(context, "frame_2", "frame/2/"));
        items.add(createFrame(context, "frame_3", "frame/3/"));
    }

    public FrameRes createFrame(Context context, String name, String folder) {
        FrameRes res = new FrameRes();
        res.context = context;
        res.name = name;
        // The no-frame entry gets only its icon path, frame/ori.png; its eight border fields stay
        // unset.
        res.path = folder == null ? "frame/ori.png" : folder + "icon.png";
        // Each frame folder holds an icon plus eight pieces, four corners and four edges; for
        // example, frame/1/lt.png is frame_1's left-top corner.
        if (folder != null) {
            res.leftTop = folder + "lt.png";
            res.rightTop = folder + "rt.png";
            res.leftBottom = folder + "lb.png";
            res.rightBottom = folder + "rb.png";
            res.left = folder + "l.png";
            res.right = folder + "r.png";
            res.top = folder + "t.png";
            res.bottom = folder + "b.png";
        }
        return res;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BackgroundItem getItem(int index) {
        return items.get(index);
    }
}
