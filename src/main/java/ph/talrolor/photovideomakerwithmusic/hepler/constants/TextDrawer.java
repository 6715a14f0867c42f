/*
 * Holds the state for one block of styled text and draws it character by character onto a canvas,
 * over its image layers. setText, setTypeface, addLayer and a non-null setShaderBitmap each end in
 * computeLines, which splits the text into lines, rebuilds textRects and refreshes the layers'
 * bounds. draw reads those rects, so they must be recomputed after a change to text or font before
 * the next draw. The fill uses paint, and strokePaint outlines each character underneath when
 * shadowStyle is not NONE.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import ph.talrolor.photovideomakerwithmusic.R;

public final class TextDrawer {
    public Alignment alignment = Alignment.LEFT;
    public Rect bounds = new Rect();
    public Context context;
    public int offsetX = 0;
    public int offsetY = 0;
    public Paint paint;
    public TextPaint strokePaint;
    public int strokeWidth;
    /**
     * Any value other than NONE makes draw paint strokePaint under each character.
     */
    public StrokeStyle shadowStyle = StrokeStyle.NONE;
    /**
     * -1 is the ARGB int for opaque white, the same color the constructor gives paint.
     */
    public int color = -1;
    /**
     * Owned by this object: setShaderBitmap recycles it when it is replaced.
     */
    public Bitmap shaderBitmap = null;
    public StickerLayout layers;
    public boolean needsLayout = false;

    public String[] lines;

    public String text = "";
    public boolean visible = true;
    public DimensionHolder textLayout;
    public boolean shadowEnabled = false;
    public Typeface typeface;
    public float shadowDx;
    public float shadowDy;
    public float shadowRadius;
    /** One rect per drawn character (newlines left out), relative to the text's top-left. */
    public Rect[] textRects = new Rect[0];

    public enum Alignment {
        LEFT,
        RIGHT,
        CENTER
    }

    public enum ShadowAlign {
        NONE,
        LEFT_TOP,
        LEFT_BOTTOM,
        BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM,
        TOP
    }

    public enum StrokeStyle {
        NONE,
        SINGLE,
        DOUBLE,
        DASHED,
        POINT_DASHED
    }

    public TextDrawer(Context context, String text) {
        this.context = context;
        this.text = text;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.typeface = Typeface.DEFAULT;
        this.paint.setColor(-1);
        this.paint.setTypeface(this.typeface);
        // Starts hidden, overriding the true from the field initializer.
        this.visible = false;
        this.strokeWidth = (int) context.getResources().getDimension(R.dimen.stroke_width);
        this.strokePaint = new TextPaint();
        this.strokePaint.setFakeBoldText(true);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // -16777216 is the ARGB int 0xFF000000, opaque black.
        this.strokePaint.setColor(-16777216);
        this.strokePaint.setStrokeWidth((float) this.strokeWidth);
        this.textLayout = new DimensionHolder(this);
        this.layers = new StickerLayout();
        this.shadowDx = context.getResources().getDimension(R.dimen.shading_shift_x);
        this.shadowDy = context.getResources().getDimension(R.dimen.shading_shift_y);
        this.shadowRadius = context.getResources().getDimension(R.dimen.shading_blur_radius);
        // Builds lines and textRects right away, so draw works before any setter is called.
        computeLines();
    }

    /**
     * Detaches each layer's drawable and recycles its bitmap before emptying the list, so a
     * cleared layer's bitmap must not be used anywhere else afterwards; updateBounds then
     * recomputes the bounds for the empty list.
     */
    public final void clearLayers() {
        StickerLayout stickerLayout = this.layers;
        if (stickerLayout.items != null) {
            for (StickerLayout.StickerItem stickerItem : (ArrayList<StickerLayout.StickerItem>) stickerLayout.items) {
                stickerItem.drawable.setCallback(null);
                Drawable drawable = stickerItem.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().recycle();
                }
                stickerItem.drawable = null;
            }
        }
        stickerLayout.items.clear();
        stickerLayout.updateBounds();
    }

    /**
     * Layers are drawn first so the text lands on top of them, and both are offset by left and
     * top.
     */
    public final void draw(Canvas canvas, int left, int top) {
        if (this.layers.items != null) {
            // An exception from any layer stops the layer loop and is printed, but the text is
            // still drawn.
            try {
                for (StickerLayout.StickerItem stickerItem : (ArrayList<StickerLayout.StickerItem>) this.layers.items) {
                    stickerItem.draw(canvas, left, top);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DimensionHolder dimensionHolder = this.textLayout;
        Objects.requireNonNull(dimensionHolder.host);
        Objects.requireNonNull(dimensionHolder.host);
        String content = dimensionHolder.host.text;
        String[] splitLines = content.split("\n");
        ArrayList<Character> characters = new ArrayList<>();
        ArrayList<Integer> lineRanges = new ArrayList<>();
        int offset = 0;
        for (String line : splitLines) {
            for (char ch : line.toCharArray()) {
                characters.add(Character.valueOf(ch));
            }
            if (line.length() != 0) {
                lineRanges.add(Integer.valueOf(offset));
                offset += line.length();
                lineRanges.add(Integer.valueOf(offset - 1));
            }
        }
        // Characters are gathered without newlines, in the same order computeDrawTextRects fills
        // textRects, so index i pairs each character with its rect; the loop stops at the shorter
        // of the two.
        for (int i = 0; i < characters.size() && i < this.textRects.length; i++) {
            String ch = String.valueOf(characters.get(i));
            float x = left + this.textRects[i].left;
            // ascent() is negative, so subtracting it puts the baseline below the rect's top: with
            // top 0, a rect top of 40 and an ascent of -30, the baseline is at 70.
            float y = top + this.textRects[i].top - this.paint.ascent();
            if (this.shadowStyle != StrokeStyle.NONE) {
                canvas.drawText(ch, x, y, this.strokePaint);
            }
            canvas.drawText(ch, x, y, this.paint);
        }
    }

    /**
     * Grows the text size to fit layers that stick out. On each axis, the smaller of the near-side
     * layer offset and the far-side gap is taken, and when it is negative, twice its size is
     * added. For a 100-wide text whose layers span -10 to 110, both sides give -10, so the width
     * becomes 120. The result always starts at 0,0.
     */
    public final Rect computeDrawRect() {
        int extraHeight;
        int height;
        int left = this.layers.bounds.left;
        int top = this.layers.bounds.top;
        int right = this.bounds.right - this.layers.bounds.right;
        int bottom = this.bounds.bottom - this.layers.bounds.bottom;
        if (left >= right) {
            left = right;
        }
        if (top >= bottom) {
            top = bottom;
        }
        right = this.bounds.width();
        bottom = this.bounds.height();
        if (left < 0) {
            left *= -2;
            right += left;
        }
        if (top < 0) {
            extraHeight = top * -2;
            height = bottom + extraHeight;
        } else {
            extraHeight = top;
            height = bottom;
        }
        return new Rect(0, 0, right, height);
    }

    public final void setColor(int color) {
        this.color = color;
        this.paint.setColor(color);
    }

    /**
     * Adds the layer, then recomputes lines, which also refreshes the layer bounds.
     */
    public final void addLayer(StickerLayout.ImageStickerItem imageStickerItem) {
        StickerLayout stickerLayout = this.layers;
        Objects.requireNonNull(stickerLayout);
        stickerLayout.items.add(imageStickerItem);
        computeLines();
    }

    /** Puts the drop shadow under the text while shadowEnabled, and takes it off otherwise. */
    public final void setShadowLayer() {
        if (this.shadowEnabled) {
            // 0x80000000 is black at half alpha.
            this.paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, 0x80000000);
        } else {
            this.paint.clearShadowLayer();
        }
    }

    /**
     * Takes ownership of the new bitmap and recycles the previous one, so callers must not pass
     * the bitmap that is already set, or keep using one that was replaced. The shader mirrors the
     * bitmap on both axes to cover text larger than it.
     */
    public final void setShaderBitmap(Bitmap bitmap) {
        this.paint.setShader(null);
        if (this.shaderBitmap != null) {
            this.shaderBitmap.recycle();
            this.shaderBitmap = null;
        }
        this.shaderBitmap = bitmap;
        if (this.shaderBitmap != null) {
            this.paint.setShader(new BitmapShader(this.shaderBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
            computeLines();
        }
    }

    public final void setText(String str) {
        this.text = str;
        computeLines();
    }

    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.paint.setTypeface(this.typeface);
        this.strokePaint.setTypeface(this.typeface);
        computeLines();
    }

    public final void computeLines() {
        String[] strArr = this.text.split("\n");
        // A text made only of newlines splits to an empty array: for a single newline this gives
        // one empty line here and a second from the trailing count below, two in all.
        if (strArr.length == 0) {
            strArr = new String[]{""};
        }
        char[] charArray = this.text.toCharArray();
        int length = charArray.length - 1;
        int trailingNewlines = 0;
        // split() drops trailing empty lines, so count them and add them back
        while (length >= 0 && charArray[length] == '\n') {
            trailingNewlines++;
            length--;
        }
        // copyOf pads with nulls, which are replaced by empty strings next; for "ab" followed by
        // two newlines, split gives [ab] and the lines become ab, empty, empty.
        strArr = (String[]) Arrays.copyOf(strArr, strArr.length + trailingNewlines);
        for (int i = 0; i < strArr.length; i++) {
            if (strArr[i] == null) {
                strArr[i] = "";
            }
        }
        // textRects must be rebuilt after lines is set, since computeDrawTextRects reads lines.
        this.lines = strArr;
        this.textRects = computeDrawTextRects();
        this.layers.updateBounds();
    }

    /**
     * Lays the lines out one font spacing apart, each placed by alignment within the widest line,
     * sets bounds to the text's size and returns one rect per character.
     */
    public final Rect[] computeDrawTextRects() {
        int lineHeight = (int) Math.ceil(this.paint.getFontSpacing());
        int width = 0;
        int count = 0;
        for (String line : this.lines) {
            width = Math.max(width, (int) Math.ceil(this.paint.measureText(line)));
            count += line.length();
        }
        this.bounds.set(0, 0, width, lineHeight * this.lines.length);
        Rect[] rects = new Rect[count];
        int index = 0;
        for (int row = 0; row < this.lines.length; row++) {
            String line = this.lines[row];
            float x = 0;
            float lineWidth = this.paint.measureText(line);
            if (this.alignment == Alignment.CENTER) {
                // Example: if the widest line is 20 px and this line is 8 px, CENTER starts it at
                // 6 and RIGHT would start it at 12.
                x = (width - lineWidth) / 2f;
            } else if (this.alignment == Alignment.RIGHT) {
                x = width - lineWidth;
            }
            for (int i = 0; i < line.length(); i++) {
                // Each character is measured on its own and the rect edges are cut to int, so
                // neighboring rects can be a pixel apart.
                float w = this.paint.measureText(line, i, i + 1);
                rects[index++] = new Rect((int) x, row * lineHeight, (int) (x + w), (row + 1) * lineHeight);
                x += w;
            }
        }
        return rects;
    }

    public final float getTextSize() {
        return this.paint.getTextSize();
    }
}
