package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.DensityUtil;

/** A row of colour swatches to choose from; the chosen one is outlined. */
public class ColorPickerView extends LinearLayout {
    public final int[] colors;
    public final ColorPanelView[] swatches;
    public int selected;

    public ColorPickerView(Context context, int[] colors) {
        super(context);
        this.colors = colors;
        this.swatches = new ColorPanelView[colors.length];
        int size = DensityUtil.dpToPx(context, 48);
        for (int i = 0; i < colors.length; i++) {
            ColorPanelView swatch = new ColorPanelView(context, null);
            swatch.setColor(colors[i]);
            final int index = i;
            swatch.setOnClickListener(v -> select(index));
            swatches[i] = swatch;
            addView(swatch, new LayoutParams(size, size));
        }
        reset();
    }

    public void select(int index) {
        selected = index;
        for (int i = 0; i < swatches.length; i++) {
            swatches[i].setBorderColor(i == index ? 0xFFFFFFFF : 0xFF6E6E6E);
        }
    }

    /** Back to the first colour. */
    public void reset() {
        select(0);
    }

    public int getColor() {
        return colors[selected];
    }
}
