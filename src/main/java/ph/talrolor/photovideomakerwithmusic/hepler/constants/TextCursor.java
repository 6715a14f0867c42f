/*
 * Tracks the caret rectangle for a TextFixedView and makes it blink. setCursorPosition maps a
 * character index across the view's text lines to a rectangle 2 px wide. The rectangle sits beside
 * the matching drawn character, or at the aligned edge for an empty line, and the view is then
 * invalidated. centerCursor places the same rectangle from two given numbers instead.
 * CursorBlinkTask flips blinkOn on a timer thread and posts an invalidate to the view's handler.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.DensityUtil;

public final class TextCursor {

    public boolean active;
    public Rect textBounds;
    public Timer blinkTimer;
    public boolean blinkOn = true;
    public boolean blinkEnabled = true;
    public int color;
    public Paint paint;
    public TextFixedView textView;
    /**
     * Given in dp and converted to pixels in the constructor; centerCursor uses it when the bounds
     * have no height.
     */
    public int minHeight = 50;

    public TextCursor(TextFixedView view) {
        this.textView = view;
        this.textBounds = new Rect();
        // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
        int TEXT_CONTROL_CURSOR_COLOR_DEFAULT = -1;
        this.color = TEXT_CONTROL_CURSOR_COLOR_DEFAULT;
        this.paint = new Paint();
        this.paint.setColor(this.color);
        this.blinkTimer = new Timer();
        this.minHeight = DensityUtil.dpToPx(this.textView.getContext(), this.minHeight);
    }

    /**
     * Toggles blinkOn on each timer run; the invalidate is posted to the view's handler because a
     * Timer thread must not touch the view.
     */
    public final class CursorBlinkTask extends TimerTask {


        public CursorBlinkTask() {
        }

        public void run() {
            // Toggles even while blinking is disabled, so the phase keeps changing and only the
            // redraw is skipped.
            blinkOn = !blinkOn;
            if (TextCursor.this.blinkEnabled) {
                textView.getHandler().post(new CursorInvalidateRunnable());
            }
        }

        public final class CursorInvalidateRunnable implements Runnable {


            public CursorInvalidateRunnable() {
            }

            @Override
            public void run() {
                textView.invalidate();
            }

        }
    }

    public final void setCursorPosition(int position) {
        int offset = 0;
        int previous = 0;
        String[] lines = this.textView.getTextLines();
        int[] positions = new int[lines.length];

        // Each line takes its length plus one for the line break; an empty line takes 1.
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].length() == 0) {
                positions[i] = 1;
            } else {
                positions[i] = lines[i].length() + 1;
            }
        }
        int lineIndex = 0;

        for (int i = 0; i < lines.length; i++) {
            previous += positions[i];
            if (position < previous) {
                lineIndex = i;
                previous -= positions[i];
                offset = position - previous;
                break;
            }
        }

        // Drawn rects are relative to the view's proper rect, so its left and top are added to put
        // the cursor in the same coordinates.
        int leftPadding = (int) this.textView.getProperRect().left;
        int topPadding = (int) this.textView.getProperRect().top;

        Rect[] rects = this.textView.getDrawTextRects();
        Rect[] relativeRects = new Rect[rects.length];

        for (int i = 0; i < relativeRects.length; i++) {
            relativeRects[i] = new Rect(rects[i].left + leftPadding, rects[i].top + topPadding, rects[i].right + leftPadding, rects[i].bottom + topPadding);
        }

        // index of the line's first character among the drawn character rects
        int rectIndex = previous - lineIndex;
        Paint paint = this.textView.getTextPaint();
        int fontHeight = 0;
        if (paint != null) {
            fontHeight = (int) paint.getFontSpacing();
        }

        // When no line matches, lineIndex stays 0, offset stays 0 and previous holds the full sum
        // (7 in the example). With five drawn rects this check fails, and textBounds keeps its old
        // value.
        if (lineIndex < lines.length && rectIndex < rects.length) {
            if (lines[lineIndex].length() == 0) {
                int width = this.textView.getContentRects().width();
                // alignOrdinals maps the alignment to a case: case 2 puts the caret in the middle
                // of the content width, case 3 at its right edge, and any other value leaves it at
                // the left.
                switch (TextAlignMap.alignOrdinals[this.textView.getTextAlign().ordinal()]) {
                    case 2:
                        leftPadding += width / 2;
                        break;
                    case 3:
                        leftPadding += width;
                        break;
                }

                Objects.requireNonNull(textView.getTextDrawer());

                topPadding = topPadding + ((int) (textView.getTextPaint().getFontSpacing() + 0.0f) * lineIndex);
                this.textBounds.set(leftPadding, topPadding, leftPadding + 2, topPadding + fontHeight);
            } else {
                Objects.requireNonNull(textView.getTextDrawer());

                topPadding = topPadding + ((int) (this.textView.getTextPaint().getFontSpacing() + 0.0f) * lineIndex);
                if (offset == 0) {
                    // With offset 0, the caret sits at the left edge of the line's first
                    // character.
                    this.textBounds.set(relativeRects[rectIndex].left, topPadding, relativeRects[rectIndex].left + 2, topPadding + fontHeight);
                    this.textView.invalidate();
                } else {
                    // Otherwise the caret sits on the right edge of the character just before the
                    // position; in the example, rectIndex 2 plus offset 1 minus 1 gives rect 2,
                    // the 'c'.
                    this.textBounds.set(relativeRects[(rectIndex + offset) - 1].right, topPadding, relativeRects[(rectIndex + offset) - 1].right + 2, topPadding + fontHeight);
                }
            }
        }
        this.textView.invalidate();
    }

    /**
     * left is half the first argument, and top centers the current bounds height within the second
     * argument. A zero width falls back to 2 px and a zero height to minHeight. Example: arguments
     * 400 and 300 with height 60 give left 200 and top 120.
     */
    public final void centerCursor(int bottom, int right) {
        int left = bottom / 2;
        int top = (right - this.textBounds.height()) / 2;
        this.textBounds.set(left, top, left + (this.textBounds.width() != 0 ? this.textBounds.width() : 2), top + (this.textBounds.height() != 0 ? this.textBounds.height() : this.minHeight));
    }

    /**
     * Maps an Alignment ordinal to a switch case: ordinal 0 to 1, ordinal 2 to 2 and ordinal 1 to
     * 3; any entry not set stays 0 and falls to the left-edge default.
     */
    public static final class TextAlignMap {
        public static final int[] alignOrdinals;

        static {
            alignOrdinals = new int[TextDrawer.Alignment.values().length];
            try {
                alignOrdinals[0] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                alignOrdinals[2] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                alignOrdinals[1] = 3;
            } catch (NoSuchFieldError ignored) {
            }
        }

    }
}
