package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.FontProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void captionIsLaidOutAndDrawnWithItsFontColourAndBackground() {
        TextDrawer drawer = new FashionProvider(new StickerSourceHost(context)).createTheme();
        drawer.paint.setTextSize(40);
        drawer.setTypeface(new FontProvider().getFont(2).getTypeface(context));
        drawer.setColor(Color.RED);
        assertEquals(7, drawer.textRects.length);
        assertTrue(drawer.bounds.width() > 0);

        TextFixedView view = new TextFixedView(context, null);
        view.drawer = drawer;
        new ColorSwatchAdapter(context, view).onItemClick(null, null, 14, 14);
        assertEquals(1, drawer.layers.items.size());
        Bitmap out = Bitmap.createBitmap(drawer.bounds.width() + 100, drawer.bounds.height() + 100, Bitmap.Config.ARGB_8888);
        drawer.draw(new Canvas(out), 50, 50);
        int red = 0;
        for (int x = 50; x < 50 + drawer.bounds.width(); x++) {
            if (out.getPixel(x, 50 + drawer.bounds.height() / 2) == Color.RED) red++;
        }
        assertTrue(red > 0);
        assertEquals(context.getResources().getColor(R.color.color_blue), out.getPixel(45, 45));
    }

    @Test
    public void linesAlignInsideTheWidestLine() {
        TextDrawer drawer = new TextDrawer(context, "WIDE LINE\nab\n");
        drawer.alignment = TextDrawer.Alignment.RIGHT;
        drawer.setTypeface(Typeface.DEFAULT);
        assertEquals(3, drawer.lines.length);
        assertEquals(drawer.bounds.width(), drawer.textRects[10].right, 1);
        assertNotEquals(0, drawer.textRects[9].left);
        assertEquals(drawer.textRects[9].top, drawer.textRects[10].top);
    }
}
