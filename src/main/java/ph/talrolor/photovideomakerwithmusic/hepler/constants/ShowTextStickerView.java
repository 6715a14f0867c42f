/*
 * Mirrors the sticker canvas's current selection through the StickerCallBack events. Selecting or
 * touching a sticker records it, while deleting or deselecting clears it. clearSelection uses the
 * recorded state to reset the canvas, and it reports whether there was anything to clear.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.view.View;

import unnamed.FreeItemSelection;
import unnamed.StickerCallBack;

/**
 * Follows the selection on an editor's sticker canvas, so that Back can first drop the selected
 * sticker's handles before it leaves anything else.
 */
public final class ShowTextStickerView extends View implements StickerCallBack {
    /**
     * Set from outside; until then clearSelection always returns false.
     */
    public StickerCanvasView canvasView;
    public FreeItemSelection selected;

    public ShowTextStickerView(Context context) {
        super(context);
    }

    public void setStickerCanvasView(StickerCanvasView canvasView) {
        this.canvasView = canvasView;
    }

    /** Clears the canvas selection; false when nothing was selected. */
    public boolean clearSelection() {
        // Both a recorded selection and a canvas are needed. With either missing, nothing changes
        // and Back goes on to its normal handling.
        if (selected == null || canvasView == null) {
            return false;
        }
        // reset clears the canvas's own selection state, and invalidate redraws it without the
        // handles.
        canvasView.reset();
        canvasView.invalidate();
        selected = null;
        return true;
    }

    @Override
    public void onStickerChanged() {
    }

    @Override
    public void onStickerDeleted() {
        selected = null;
    }

    @Override
    public void onStickerSelected(FreeItemSelection item) {
        selected = item;
    }

    @Override
    public void onStickerDeselected() {
        selected = null;
    }

    @Override
    public void onStickerTouched(FreeItemSelection item) {
        // A touch counts as a selection, so Back clears a sticker that was only touched.
        selected = item;
    }
}
