package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FrameEditorActivity;

/**
 * Each click closes the keyboard for activity.editText, then leaves the font grid as the only
 * visible picker.
 */
public final class HideKeyboardClickListener implements View.OnClickListener {
    
    public final FrameEditorActivity activity;
    public final LinearLayout panel;
    
    public HideKeyboardClickListener(FrameEditorActivity activity, LinearLayout panel) {
        this.activity = activity;
        this.panel = panel;
    }
    
    @Override
    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        // colorGrid and panel become invisible, fontGrid becomes visible.
        activity.colorGrid.setVisibility(View.GONE);
        // GONE rather than INVISIBLE, so the hidden views give up their layout space.
        panel.setVisibility(View.GONE);
        activity.fontGrid.setVisibility(View.VISIBLE);
    }
}
