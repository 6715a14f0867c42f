package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import ph.talrolor.photovideomakerwithmusic.R;

/** The editors' top bar: Back and Share, reported to one listener. */
public final class TemplateTopBar extends RelativeLayout {
    public TemplateTopBarListener listener;

    public TemplateTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.template_top_bar, this, true);
        findViewById(R.id.top_back).setOnClickListener(v -> report(TopBarAction.TOP_BACK));
        findViewById(R.id.top_share).setOnClickListener(v -> report(TopBarAction.TOP_SHARE));
    }

    private void report(TopBarAction action) {
        if (listener != null) {
            listener.onTopBarClick(action);
        }
    }

    public void setOnTemplateTopBarListener(TemplateTopBarListener listener) {
        this.listener = listener;
    }

    /** Lays the bar out again after its height was changed in its layout params. */
    public void updateLayout() {
        requestLayout();
    }

    public enum TopBarAction {
        TOP_BACK,
        TOP_SHARE
    }

    public interface TemplateTopBarListener {
        void onTopBarClick(TopBarAction action);
    }
}
