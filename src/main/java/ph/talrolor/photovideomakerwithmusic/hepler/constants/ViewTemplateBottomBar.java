/*
 * Builds a row of seven collage tool buttons, each reporting its TextViewPlus value to one
 * OnTabSelectedListener. The constructor inflates the bar, wires each button to its own inner
 * click listener and keeps the icons whose selected state setItemSelected and deselectAll toggle.
 * It also sets the row's minimum width from the enum size at 56 dp per item: the row fills the
 * screen when that fits, and is made wider than the screen otherwise. Filter and
 * TemplateBottomItem have no button here, and setUnShowItems can remove the Frame button.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.DensityUtil;

public class ViewTemplateBottomBar extends LinearLayout {
    public View adjustButton;
    public ImageView adjustIcon;

    public View backgroundButton;
    public ImageView backgroundIcon;

    public View commonButton;
    public ImageView commonIcon;

    public View frameButton;
    public ImageView frameIcon;

    public View labelButton;
    public ImageView labelIcon;

    /**
     * Null until setOnTemplateBottomBarItemClickListener is called; clicks made before then are
     * ignored.
     */
    public OnTabSelectedListener listener;

    public View stickerButton;
    public ImageView stickerIcon;

    public View templateButton;
    public ImageView templateIcon;

    public ViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.collage_bar, this, true);
        // Button ids map to tabs as follows: change is Adjust, bg is Background, text is label,
        // and common is Common.
        this.templateButton = findViewById(R.id.bottom_item_template);
        this.templateButton.setOnClickListener(new TemplateClickListener());
        this.adjustButton = findViewById(R.id.bottom_item_change);
        this.adjustButton.setOnClickListener(new AdjustClickListener());
        this.backgroundButton = findViewById(R.id.bottom_item_bg);
        this.backgroundButton.setOnClickListener(new BackgroundClickListener());
        this.labelButton = findViewById(R.id.bottom_item_text);
        this.labelButton.setOnClickListener(new LabelClickListener());
        this.commonButton = findViewById(R.id.bottom_item_common);
        this.commonButton.setOnClickListener(new CommonClickListener());
        this.frameButton = findViewById(R.id.bottom_item_frame);
        this.frameButton.setOnClickListener(new FrameClickListener());
        this.stickerButton = findViewById(R.id.bottom_item_sticker);
        this.stickerButton.setOnClickListener(new StickerClickListener());
        // Icons are looked up apart from their buttons, and only the icons carry the selected
        // state.
        this.templateIcon = (ImageView) findViewById(R.id.icon_template);
        this.backgroundIcon = (ImageView) findViewById(R.id.icon_bg);
        this.adjustIcon = (ImageView) findViewById(R.id.icon_change);
        this.frameIcon = (ImageView) findViewById(R.id.icon_frame);
        this.stickerIcon = (ImageView) findViewById(R.id.icon_sticker);
        this.commonIcon = (ImageView) findViewById(R.id.icon_common);
        this.labelIcon = (ImageView) findViewById(R.id.icon_text);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.bottom_item_scroll);
        // Nine enum values minus one gives 8 * 56 = 448 dp. On a screen wider than that, the row
        // gets the full screen width in pixels; otherwise it gets 448 dp in pixels, which is wider
        // than the screen.
        int length = (TextViewPlus.values().length - 1) * 56;
        if (DensityUtil.getScreenWidthDp(getContext()) > length) {
            linearLayout.setMinimumWidth(DensityUtil.getScreenWidth(getContext()));
        } else {
            linearLayout.setMinimumWidth(DensityUtil.dpToPx(getContext(), length));
        }
    }

    /**
     * Clears the selected state of all seven icons; the enum's other two values have no icon.
     */
    public final void deselectAll() {
        this.commonIcon.setSelected(false);
        this.templateIcon.setSelected(false);
        this.adjustIcon.setSelected(false);
        this.backgroundIcon.setSelected(false);
        this.labelIcon.setSelected(false);
        this.stickerIcon.setSelected(false);
        this.frameIcon.setSelected(false);
    }

    /**
     * Sets one icon's selected state to the flag; Filter and TemplateBottomItem match no branch,
     * so they change nothing.
     */
    public final void setItemSelected(TextViewPlus tab, boolean selected) {
        if (tab == TextViewPlus.Template) {
            if (selected) {
                this.templateIcon.setSelected(true);
            } else {
                this.templateIcon.setSelected(false);
            }
        } else if (tab == TextViewPlus.Adjust) {
            if (selected) {
                this.adjustIcon.setSelected(true);
            } else {
                this.adjustIcon.setSelected(false);
            }
        } else if (tab == TextViewPlus.Background) {
            if (selected) {
                this.backgroundIcon.setSelected(true);
            } else {
                this.backgroundIcon.setSelected(false);
            }
        } else if (tab == TextViewPlus.label) {
            if (selected) {
                this.labelIcon.setSelected(true);
            } else {
                this.labelIcon.setSelected(false);
            }
        } else if (tab == TextViewPlus.Frame) {
            if (selected) {
                this.frameIcon.setSelected(true);
            } else {
                this.frameIcon.setSelected(false);
            }
        } else if (tab == TextViewPlus.Sticker) {
            if (selected) {
                this.stickerIcon.setSelected(true);
            } else {
                this.stickerIcon.setSelected(false);
            }
        } else if (tab == TextViewPlus.Common) {
            if (selected) {
                this.commonIcon.setSelected(true);
            } else {
                this.commonIcon.setSelected(false);
            }
        }
    }

    /**
     * Each list entry, duplicates included, takes one 56 dp slot off the width: hiding only Frame
     * gives (9 - 1 - 1) * 56 = 392 dp. Frame is the only value whose button is removed from the
     * row; any other hidden value affects only the width.
     */
    public void setUnShowItems(List<TextViewPlus> list) {
        int length = (TextViewPlus.values().length - list.size()) - 1;
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.bottom_item_scroll);
        int widthDp = length * 56;
        if (DensityUtil.getScreenWidthDp(getContext()) > widthDp) {
            linearLayout.setMinimumWidth(DensityUtil.getScreenWidth(getContext()));
        } else {
            linearLayout.setMinimumWidth(DensityUtil.dpToPx(getContext(), widthDp));
        }
        int index = 0;
        while (index < list.size()) {
            if (((TextViewPlus) list.get(index)) == TextViewPlus.Frame) {
                ((LinearLayout) findViewById(R.id.bottom_item_scroll)).removeView(findViewById(R.id.bottom_item_frame));
            }
            index++;
        }
    }

    public final void setExpandedHeight() {
        // 79 dp is converted to pixels, and the existing layout params object is changed in place.
        findViewById(R.id.bottom_bar).getLayoutParams().height = DensityUtil.dpToPx(getContext(), 79.0f);
    }

    public void setOnTemplateBottomBarItemClickListener(OnTabSelectedListener templateBottomBarItemClickListener) {
        this.listener = templateBottomBarItemClickListener;
    }

    /**
     * Receives the tab value of whichever bar button was clicked.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(TextViewPlus viewPlus);
    }

    /**
     * Each click listener below forwards one fixed tab value and does nothing while no listener is
     * set.
     */
    public final class AdjustClickListener implements OnClickListener {
        @Override
        public final void onClick(View view) {
            if (ViewTemplateBottomBar.this.listener != null) {
                ViewTemplateBottomBar.this.listener.onTabSelected(TextViewPlus.Adjust);
            }
        }
    }

    public final class BackgroundClickListener implements OnClickListener {
        @Override
        public final void onClick(View view) {
            if (ViewTemplateBottomBar.this.listener != null) {
                ViewTemplateBottomBar.this.listener.onTabSelected(TextViewPlus.Background);
            }
        }
    }

    public final class CommonClickListener implements OnClickListener {
        @Override
        public final void onClick(View view) {
            if (ViewTemplateBottomBar.this.listener != null) {
                ViewTemplateBottomBar.this.listener.onTabSelected(TextViewPlus.Common);
            }
        }
    }

    public final class FrameClickListener implements OnClickListener {
        @Override
        public final void onClick(View view) {
            if (ViewTemplateBottomBar.this.listener != null) {
                ViewTemplateBottomBar.this.listener.onTabSelected(TextViewPlus.Frame);
            }
        }
    }

    /**
     * The text button reports the lowercase label value.
     */
    public final class LabelClickListener implements OnClickListener {
        @Override
        public final void onClick(View view) {
            if (ViewTemplateBottomBar.this.listener != null) {
                ViewTemplateBottomBar.this.listener.onTabSelected(TextViewPlus.label);
            }
        }
    }

    public final class StickerClickListener implements OnClickListener {
        @Override
        public final void onClick(View view) {
            if (ViewTemplateBottomBar.this.listener != null) {
                ViewTemplateBottomBar.this.listener.onTabSelected(TextViewPlus.Sticker);
            }
        }
    }

    public final class TemplateClickListener implements OnClickListener {
        @Override
        public final void onClick(View view) {
            if (ViewTemplateBottomBar.this.listener != null) {
                ViewTemplateBottomBar.this.listener.onTabSelected(TextViewPlus.Template);
            }
        }
    }

    /**
     * values().length (9) drives the bar width in the constructor and in setUnShowItems, so each
     * value added here widens the bar by 56 dp.
     */
    public enum TextViewPlus {
        Template,
        Adjust,
        Filter,
        Background,
        label,
        Frame,
        Sticker,
        TemplateBottomItem,
        Common
    }
}
