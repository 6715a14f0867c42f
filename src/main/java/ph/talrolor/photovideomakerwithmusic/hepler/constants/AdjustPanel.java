/*
 * Inflates the Adjust layout and wires its four sliders through bind, each tagged with the type
 * number that onAdjust receives along with the slider's value. Editors push stored values back
 * with the set…Value methods. Changes made that way are not from the user, so they are not
 * reported, and syncing the sliders never loops back into the editor.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import ph.talrolor.photovideomakerwithmusic.R;

/**
 * The Adjust tab: sliders for the outer border (type 1), inner border (type 2), corner radius
 * (type 3) and rotation (type 4, 0..30 with 15 upright). Each move is reported to adjustListener.
 * The editors store border widths doubled, so the border sliders show half the stored width.
 */
public final class AdjustPanel extends RelativeLayout {
    public AdjustListener adjustListener;
    public SeekBar outerBar;
    public SeekBar innerBar;
    public SeekBar cornerBar;
    public SeekBar rotationBar;

    public AdjustPanel(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.adjust_panel, this, true);
        outerBar = bind(R.id.adjust_outer, 1);
        innerBar = bind(R.id.adjust_inner, 2);
        cornerBar = bind(R.id.adjust_corner, 3);
        rotationBar = bind(R.id.adjust_rotation, 4);
    }

    /**
     * Finds the slider and reports only the user's moves, with type identifying which slider
     * changed.
     */
    private SeekBar bind(int id, int type) {
        SeekBar bar = findViewById(id);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Calls to setProgress from code arrive with fromUser false and are dropped here.
                if (fromUser && adjustListener != null) {
                    adjustListener.onAdjust(type, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }

    public void setOuterValue(int width) {
        // Halves the stored width with integer division: 10 shows as 5, and 7 as 3.
        outerBar.setProgress(width / 2);
    }

    public void setInnerValue(int width) {
        // Same halving as the outer border, so a stored width of 12 shows as 6.
        innerBar.setProgress(width / 2);
    }

    public void setCornerValue(int radius) {
        cornerBar.setProgress(radius);
    }

    public void setRotationValue(int value) {
        rotationBar.setProgress(value);
    }

    public interface AdjustListener {
        void onAdjust(int type, int value);
    }
}
