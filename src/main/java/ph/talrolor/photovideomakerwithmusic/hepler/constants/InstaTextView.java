/*
 * Holds the text-sticker layer for the editors. It keeps one process-wide font list that the text
 * tools share, and one ShowTextStickerView child that only tracks which sticker is selected. Back
 * handling asks the child to drop that selection first.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/**
 * The editors' text-sticker layer (id show_text): it holds the fonts of the text tools and the
 * view that follows the sticker canvas's selection.
 */
public class InstaTextView extends FrameLayout {
    /**
     * Static, so every InstaTextView and every caller sees the same list; it stays null until
     * setTfList is called.
     */
    public static List<Typeface> tfList;
    public final ShowTextStickerView showTextView;

    public InstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showTextView = new ShowTextStickerView(context);
        // A 0×0 size keeps the child from taking space or drawing anything visible; it is here
        // only to receive sticker callbacks.
        addView(showTextView, new LayoutParams(0, 0));
    }

    public static void setTfList(List<Typeface> list) {
        tfList = list;
    }

    public static List<Typeface> getTfList() {
        return tfList;
    }

    public ShowTextStickerView getShowTextView() {
        return showTextView;
    }

    /** Back goes here first: true when it only cleared a selected sticker. */
    public boolean handleBack() {
        return showTextView.clearSelection();
    }
}
