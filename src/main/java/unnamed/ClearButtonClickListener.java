/*
 * A tap calls the static FreeCollageActivity.resetPanels, so the panels closed are those held in
 * the activity's static state.
 */
package unnamed;

import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.ViewFreeBottomBar;

/**
 * The bottom bar's clear button: closes the open panel.
 */
public final class ClearButtonClickListener implements View.OnClickListener {
    public final ViewFreeBottomBar bar;

    public ClearButtonClickListener(ViewFreeBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        FreeCollageActivity.resetPanels();
    }
}
