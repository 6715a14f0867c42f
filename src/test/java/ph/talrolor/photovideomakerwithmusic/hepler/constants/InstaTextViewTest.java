/*
 * Checks that InstaTextView's back handling first clears a selected sticker. A 600x600
 * StickerCanvasView is wired both ways with the text layer's show view, and one 100x100 sticker is
 * added. Taps go straight to onTouchEvent. Back returns true only while it has a selection to
 * clear.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FreeItemSelection;

@RunWith(RobolectricTestRunner.class)
public class InstaTextViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Calling onTouchEvent directly skips view dispatch. Down and up come 50 ms apart at the same
     * point.
     */
    private static void tap(StickerCanvasView canvas, float x, float y) {
        long t = SystemClock.uptimeMillis();
        canvas.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        canvas.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void backFirstClearsTheSelectedSticker() {
        InstaTextView textLayer = new InstaTextView(context, null);
        StickerCanvasView canvas = new StickerCanvasView(context);
        // Laying out at 600x600 gives the canvas a size to hit-test against.
        canvas.layout(0, 0, 600, 600);
        textLayer.getShowTextView().setStickerCanvasView(canvas);
        canvas.setStickerCallBack(textLayer.getShowTextView());
        FreeItemSelection item = new FreeItemSelection(600);
        item.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // With identity matrices the sticker covers 0..100 on both axes, so a tap at (50,50) lands
        // on it.
        canvas.addSticker(item, new Matrix(), new Matrix(), new Matrix());

        // With nothing selected, back is not consumed.
        assertFalse(textLayer.handleBack());
        tap(canvas, 50, 50);
        assertTrue(item.selected);
        assertTrue(textLayer.handleBack());
        assertFalse(item.selected);
        // Once the selection is cleared, back is no longer consumed.
        assertFalse(textLayer.handleBack());
    }
}
