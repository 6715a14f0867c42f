/*
 * Hosts a horizontal Gallery of palette colors with a pointer view laid over it, and reports the
 * color under the selection to whichever listeners are registered. The constructor inflates the
 * layout, attaches a ColorGalleryAdapter and preselects an item near the middle of the palette.
 * updateLayout later resizes the gallery and copies the same item size into both the adapter and
 * the pointer, so their geometry agrees. Selection changes flow through ItemSelectedListener,
 * which maps the gallery position to a palette index.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;

import ph.talrolor.photovideomakerwithmusic.R;

import unnamed.ColorGalleryAdapter;
import unnamed.ColorPalette;
import unnamed.DensityUtil;
import unnamed.OnColorChangeListener;
import unnamed.OnColorSelectedListener;

public class ColorGalleryView
        extends FrameLayout {
    public Gallery gallery;
    public Context context;
    public OnColorSelectedListener colorListener;
    public OnColorChangeListener changeListener;
    public GalleryPointerView pointerView;
    public ColorGalleryAdapter adapter;

    public ColorGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
        inflater.inflate(R.layout.colorgallery, this, true);
        this.adapter = new ColorGalleryAdapter(this.context);
        this.gallery = (Gallery) this.findViewById(R.id.gallery);
        this.gallery.setAdapter(this.adapter);
        this.gallery.setUnselectedAlpha(1.1f);
        // The start index is offset from the middle of the palette, so with a count of 10 it
        // selects position 7.
        this.gallery.setSelection(2 + ColorPalette.count / 2);
        this.gallery.setOnItemSelectedListener(new ItemSelectedListener());
        this.pointerView = (GalleryPointerView) this.findViewById(R.id.pointer);
    }

    /**
     * The two setListener overloads are chosen by argument type, so a bare null argument does not
     * compile without a cast. Each listener is stored separately, and both can be set at once.
     */
    public void setListener(OnColorSelectedListener colorListener) {
        this.colorListener = colorListener;
    }

    public void setListener(OnColorChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setPointTo(int pos) {
        this.gallery.setSelection(pos);
    }

    public final void updateLayout(int heightDp) {
        int height = DensityUtil.dpToPx(this.context, heightDp);
        this.gallery.setLayoutParams(new FrameLayout.LayoutParams(-1, height, 81));
        this.gallery.setSpacing(DensityUtil.dpToPx(this.context, 0));
        // The adapter and the pointer get the same 25 by 80 dp cell size, which keeps their
        // geometry matched.
        this.adapter.itemWidth = DensityUtil.dpToPx(this.adapter.context, 25);
        this.adapter.itemHeight = DensityUtil.dpToPx(this.adapter.context, 80);
        this.pointerView.itemWidth = DensityUtil.dpToPx(this.pointerView.context, 25);
        this.pointerView.itemHeight = DensityUtil.dpToPx(this.pointerView.context, 80);
        // Stroke is a tenth of the smaller side, at least 1px
        this.pointerView.strokeWidth = (this.pointerView.itemWidth > this.pointerView.itemHeight) ? (this.pointerView.itemHeight / 10) : (this.pointerView.itemWidth / 10);
        if (this.pointerView.strokeWidth == 0) {
            this.pointerView.strokeWidth = 1;
        }
        this.pointerView.paint.setStrokeWidth((float) this.pointerView.strokeWidth);
    }

    public final class ItemSelectedListener
            implements AdapterView.OnItemSelectedListener {
        @Override
        public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            if (ColorGalleryView.this.colorListener != null) {
                // Positions are reduced modulo the palette size, so with 10 colors position 23
                // yields color 3. Both listeners receive the same color.
                ColorGalleryView.this.colorListener.onColorSelected(ColorPalette.colorAt(position % ColorPalette.count));
            }
            if (ColorGalleryView.this.changeListener != null) {
                ColorGalleryView.this.changeListener.onColorChanged(ColorPalette.colorAt(position % ColorPalette.count));
            }
        }

        @Override
        public final void onNothingSelected(AdapterView<?> arg0) {
        }
    }

}
