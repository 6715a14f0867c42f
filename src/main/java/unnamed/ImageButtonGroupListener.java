package unnamed;

import android.view.View;
import android.widget.ImageButton;

import ph.talrolor.photovideomakerwithmusic.R;

public final class ImageButtonGroupListener implements View.OnClickListener {
    
    public final ImageButton[] buttons;
    
    public ImageButtonGroupListener(ImageButton[] buttons) {
        this.buttons = buttons;
    }
    
    @Override
    public final void onClick(View view) {
        // Example: clicking the third of five buttons lights buttons 0 to 2, dims 3 and 4, and
        // sets the rating to 3.
        int idx = -1;
        
        // Finds the clicked ImageButton.
        for (int i = 0; i < buttons.length; i++) {
            // Matching is by view id, so group buttons need distinct ids; the first match wins.
            if (buttons[i].getId() == view.getId()) {
                idx = i;
                break;
            }
        }
        // An unknown view leaves every image unchanged.
        if (idx != -1) {
            // Buttons up to and including the clicked one.
            for (int i = 0; i <= idx; i++) {
                buttons[i].setImageResource(R.drawable.star_gl);
            }
            // Buttons after the clicked one.
            for (int i = idx + 1; i < buttons.length; i++) {
                buttons[i].setImageResource(R.drawable.star_dl);
            }
        }
        // Number of selected buttons; 0 when the clicked view is not in the group.
        RatingState.selectedRating = idx + 1;
    }
}
