/*
 * Click handler that asks the activity owning the static freeView to toggle its effect panel.
 * freeView's context must be a FreeCollageActivity, or the cast throws.
 */
package unnamed;

import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * Opens or closes the common toolbar (ratio, border, shadow, blur).
 */
public final class EffectToolListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ((FreeCollageActivity) FreeCollageActivity.freeView.getContext()).toggleEffectPanel();
    }
}
