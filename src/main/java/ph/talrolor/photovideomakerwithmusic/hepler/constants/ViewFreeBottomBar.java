/*
 * Provides a horizontal bottom bar with five numbered buttons (two through six) and a clear
 * button, all inflated from a layout into this LinearLayout. The constructor finds the views and
 * gives each numbered button a listener that forwards a fixed id, 2 to 6, to the registered
 * OnBottomBarItemClickListener. It also sets the button row's minimum width from the screen width.
 * Clicks never change the icons' selected state. The owner sets that state through setItemSelected
 * and clearSelection. Until setOnFreeBottomBarItemClickListener is called, button clicks are
 * ignored.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.ClearButtonClickListener;
import unnamed.DensityUtil;
import unnamed.IntArrayFactory;

public class ViewFreeBottomBar extends LinearLayout {

    /**
     * Null until the setter runs, and every click listener checks for null before forwarding.
     */
    public OnBottomBarItemClickListener listener;


    public ImageView iconTwo;

    public ImageView iconThree;

    public ImageView iconFour;

    public ImageView iconFive;

    public ImageView iconSix;

    /**
     * The button views receive the clicks, while the matching icon views carry the selected state.
     * Button n and icon n are linked only through the shared numbering in setItemSelected.
     */
    public View buttonTwo;
    public View buttonThree;
    public View buttonFour;
    public View buttonFive;
    public View buttonSix;
    public View clearButton;

    public void setOnFreeBottomBarItemClickListener(OnBottomBarItemClickListener listener) {
        this.listener = listener;
    }

    public ViewFreeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view as root makes the inflated children part of this layout, which
        // the findViewById calls below rely on.
        inflater.inflate(R.layout.layout_free_bottombar, this, true);

        buttonTwo = findViewById(R.id.buttonTwo);

        clearButton = findViewById(R.id.clearButton);
        buttonTwo.setOnClickListener(new ClickTwoListener());
        buttonThree = findViewById(R.id.buttonThree);
        buttonThree.setOnClickListener(new ClickThreeListener());
        buttonSix = findViewById(R.id.buttonSix);
        buttonSix.setOnClickListener(new ClickSixListener());
        buttonFour = findViewById(R.id.buttonFour);
        buttonFour.setOnClickListener(new ClickFourListener());
        buttonFive = findViewById(R.id.buttonFive);
        buttonFive.setOnClickListener(new ClickFiveListener());
        iconTwo =findViewById(R.id.iconTwo);
        iconFour = findViewById(R.id.iconFour);
        iconFive = findViewById(R.id.iconFive);
        iconSix = findViewById(R.id.iconSix);
        iconThree= findViewById(R.id.iconThree);

        LinearLayout buttonLayout =findViewById(R.id.buttonLayout);

        // Width in dp needed to show all buttons
        int buttonCount = 56 * (IntArrayFactory.create(6).length - 1);
        // The screen width in dp is compared with the required width. If that array has 6 entries,
        // the required width is 56 × 5 = 280 dp, so a screen 360 dp wide gets a minimum of its
        // full pixel width.
        if (DensityUtil.getScreenWidthDp(getContext()) > buttonCount) {
            buttonLayout.setMinimumWidth(DensityUtil.getScreenWidth(getContext()));
        } else {
            // Otherwise the 280 dp requirement is converted to pixels, making the row wider than
            // the screen.
            buttonLayout.setMinimumWidth(DensityUtil.dpToPx(getContext(), buttonCount));
        }

        // The clear button's handler is built with a reference to this bar.
        clearButton.setOnClickListener(new ClearButtonClickListener(this));
    }

    /**
     * The five listener classes differ only in the id they send: buttonTwo sends 2 and so on
     * through buttonSix, which sends 6.
     */
    public final class ClickTwoListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            if(listener != null) {
                ((FreeCollageActivity.BottomBarListener) listener).onBottomBarItemClick(2);
            }
        }
    }

    public final class ClickThreeListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            if(listener != null) {
                ((FreeCollageActivity.BottomBarListener) listener).onBottomBarItemClick(3);
            }
        }
    }

    public final class ClickFourListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            if(listener != null) {
                ((FreeCollageActivity.BottomBarListener) listener).onBottomBarItemClick(4);
            }
        }
    }

    public final class ClickFiveListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            if(listener != null) {
                ((FreeCollageActivity.BottomBarListener) listener).onBottomBarItemClick(5);
            }
        }
    }

    public final class ClickSixListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            if(listener != null) {
                ((FreeCollageActivity.BottomBarListener) listener).onBottomBarItemClick(6);
            }
        }
    }

    /**
     * Ids outside 2 to 6 are ignored. Only the named icon changes, so setItemSelected(4, true)
     * marks iconFour and leaves any other selected icon as it was.
     */
    public final void setItemSelected(int itemId, boolean select) {
        if(itemId == 2) {
            if(select) {
                iconTwo.setSelected(true);
            } else {
                iconTwo.setSelected(false);
            }
        } else if(itemId == 3) {
            if(select) {
                iconThree.setSelected(true);
            } else {
                iconThree.setSelected(false);
            }
        } else if(itemId == 4) {
            if(select) {
                iconFour.setSelected(true);
            } else {
                iconFour.setSelected(false);
            }
        } else if(itemId == 5) {
            if(select) {
                iconFive.setSelected(true);
            } else {
                iconFive.setSelected(false);
            }
        } else if(itemId == 6) {
            if(select) {
                iconSix.setSelected(true);
            } else {
                iconSix.setSelected(false);
            }
        }
    }


    /**
     * Resets all five icons at once. Calling this and then setItemSelected(n, true) leaves exactly
     * icon n selected.
     */
    public final void clearSelection() {
        iconTwo.setSelected(false);
        iconThree.setSelected(false);
        iconFour.setSelected(false);
        iconFive.setSelected(false);
        iconSix.setSelected(false);
    }

    /**
     * Implementations must also be FreeCollageActivity.BottomBarListener because of the cast in
     * each click listener.
     */
    public interface OnBottomBarItemClickListener {
        /**
         * The ids this class sends are always between 2 and 6.
         */
        void onBottomBarItemClick(int itemId);
    }
}
