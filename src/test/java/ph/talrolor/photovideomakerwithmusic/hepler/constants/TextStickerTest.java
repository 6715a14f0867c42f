/*
 * Checks TextDrawer layout and drawing: one rect per drawn character, lines aligned within the
 * widest line, and the text drawn onto a Canvas whose Robolectric shadow records each drawText
 * call. TextFixedView hosts a drawer for the colour swatch and caret tests.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLegacyCanvas;

import unnamed.FontProvider;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void captionIsDrawnWithItsFontAndColourOverItsBackground() {
        // The theme from FashionProvider yields a caption whose 7 characters each get a rect, with
        // bounds of non-zero width.
        TextDrawer drawer = new FashionProvider(new StickerSourceHost(context)).createTheme();
        Typeface font = new FontProvider().getFont(2).getTypeface(context);
        drawer.setTypeface(font);
        drawer.setColor(Color.RED);
        assertEquals(7, drawer.textRects.length);
        assertTrue(drawer.bounds.width() > 0);

        TextFixedView view = new TextFixedView(context, null);
        view.drawer = drawer;
        // Picking swatch 14 changes the drawer's first layer so that its bounds reach past both
        // sides of the text.
        new ColorSwatchAdapter(context, view).onItemClick(null, null, 14, 14);
        StickerLayout.StickerItem layer = drawer.layers.items.get(0);
        assertTrue(layer.bounds.left < 0 && layer.bounds.right > drawer.bounds.width());

        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        // Drawing at offset 50,50 records one drawText call per character: 7 events, the first
        // being F, the last using the set red colour and the very same Typeface object, and the
        // second drawn to the right of the first.
        drawer.draw(canvas, 50, 50);
        ShadowLegacyCanvas recorded = (ShadowLegacyCanvas) shadowOf(canvas);
        assertEquals(7, recorded.getTextHistoryCount());
        assertEquals("F", recorded.getDrawnTextEvent(0).text);
        assertEquals(Color.RED, recorded.getDrawnTextEvent(6).paint.getColor());
        assertSame(font, recorded.getDrawnTextEvent(6).paint.getTypeface());
        assertTrue(recorded.getDrawnTextEvent(1).x > recorded.getDrawnTextEvent(0).x);
    }

    @Test
    public void linesAlignInsideTheWidestLine() {
        // There are three lines because the trailing newline opens an empty third line.
        TextDrawer drawer = new TextDrawer(context, "WIDE LINE\nab\n");
        drawer.alignment = TextDrawer.Alignment.RIGHT;
        drawer.setTypeface(Typeface.DEFAULT);
        assertEquals(3, drawer.lines.length);
        // Read with these indices, 0–8 are the letters of WIDE LINE and 9 and 10 are a and b, so
        // newlines get no rect. Right alignment puts b's right edge at the bounds width (within 1)
        // and moves a off the left edge, and the second line starts where the first line ends.
        assertEquals(drawer.bounds.width(), drawer.textRects[10].right, 1);
        assertTrue(drawer.textRects[9].left > 0);
        assertEquals(drawer.textRects[8].bottom, drawer.textRects[9].top);
    }

    @Test
    public void emptyLinesCountAndTheCaretFindsTheCharacterAfterThem() {
        TextFixedView view = new TextFixedView(context, null);
        view.drawer = new TextDrawer(context, "\n");
        view.drawer.setTypeface(Typeface.DEFAULT);
        // A lone newline still gives two lines, the empty text before it and the empty text after
        // it.
        assertEquals(2, view.drawer.lines.length);

        view.drawer = new TextDrawer(context, "\n\nab");
        view.drawer.setTypeface(Typeface.DEFAULT);
        // Index 3 in the text \n\nab sits right after a, which is rect 0, so the caret's left edge
        // is a's right edge shifted by the left of the view's proper rect.
        view.setSelection(3);
        assertEquals(view.drawer.textRects[0].right + (int) view.getProperRect().left, view.cursor.textBounds.left);
    }
}
