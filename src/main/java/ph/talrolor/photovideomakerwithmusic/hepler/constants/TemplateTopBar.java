/*
 * Builds two text buttons in a FrameLayout, with back pinned to the start and share to the end,
 * both centred vertically. Each click passes its Action to the one registered listener. Clicks do
 * nothing while no listener is set.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ph.talrolor.photovideomakerwithmusic.R;

/**
 * The editors' top bar: a back button on the left and a save-and-share button on the right.
 */
public class TemplateTopBar extends FrameLayout {
    public enum Action {
        TOP_BACK,
        TOP_SHARE
    }

    public interface OnTemplateTopBarListener {
        void onTopBarAction(Action action);
    }

    private OnTemplateTopBarListener listener;

    public TemplateTopBar(Context context) {
        this(context, null);
    }

    public TemplateTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The buttons are added in this order, so the share button is the later child.
        addButton(R.string.top_bar_back, Gravity.START | Gravity.CENTER_VERTICAL, Action.TOP_BACK);
        addButton(R.string.top_bar_share, Gravity.END | Gravity.CENTER_VERTICAL, Action.TOP_SHARE);
    }

    private void addButton(int text, int gravity, Action action) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        // 12 dp in pixels, applied on every side: 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTopBarAction(action);
                }
            }
        });
        // The gravity travels in the FrameLayout params, and that is what places each button at
        // its edge.
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    public void setOnTemplateTopBarListener(OnTemplateTopBarListener listener) {
        this.listener = listener;
    }
}
