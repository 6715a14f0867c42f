/*
 * Wraps a TextDrawer that starts with empty text and exposes its lines, rectangles, paint, bounds
 * and alignment to the text editing tools. onDraw places the drawer at the top-left of
 * getProperRect, so the text sits centred. setSelection and setTextTypeface change state and then
 * request a redraw.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/** Shows one text sticker (its TextDrawer) centred in the view, for the text editing tools. */
public class TextFixedView extends View {
    public TextDrawer drawer;

    public TextFixedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawer = new TextDrawer(context, "");
    }

    public TextDrawer getTextDrawer() {
        return drawer;
    }

    public String[] getTextLines() {
        return drawer.lines;
    }

    /** Where the text is drawn: its bounds centred in the view. */
    public RectF getProperRect() {
        Rect content = drawer.bounds;
        // The text is centred by splitting the spare space in half: a 400×200 view with 300×50
        // bounds puts it at left 50, top 75.
        float left = (getWidth() - content.width()) / 2f;
        float top = (getHeight() - content.height()) / 2f;
        return new RectF(left, top, left + content.width(), top + content.height());
    }

    public Rect[] getDrawTextRects() {
        return drawer.textRects;
    }

    public Paint getTextPaint() {
        return drawer.paint;
    }

    public Rect getContentRects() {
        return drawer.bounds;
    }

    public TextDrawer.Alignment getTextAlign() {
        return drawer.alignment;
    }

    /** The caret, made on first use. */
    public TextCursor cursor;

    /** Moves the caret to this character position. */
    public void setSelection(int position) {
        if (cursor == null) {
            // The caret is made on the first setSelection and stays null until then.
            cursor = new TextCursor(this);
        }
        cursor.setCursorPosition(position);
        invalidate();
    }

    /** Space added between lines beyond the font spacing: the drawer lays lines one font spacing apart. */
    public int getLineSpaceOffset() {
        return 0;
    }

    public void setTextTypeface(Typeface typeface) {
        drawer.setTypeface(typeface);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF area = getProperRect();
        // The corner is cut to whole pixels, so a left of 50.5 draws at 50.
        drawer.draw(canvas, (int) area.left, (int) area.top);
    }
}
