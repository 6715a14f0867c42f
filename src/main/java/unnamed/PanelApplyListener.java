/*
 * Click handler that turns the text dialog's preview TextView into a sticker on the static
 * CollageActivity.templateView. Whatever happens with the sticker, the dialog is dismissed and the
 * text item on the static bottom bar is deselected.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ph.talrolor.photovideomakerwithmusic.R;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.CollageActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.ViewTemplateBottomBar;

/**
 * Text dialog: draws the preview (text, font, colour and background) into a bitmap and adds it as
 * a sticker, at most 8, then closes the dialog.
 */
public final class PanelApplyListener implements View.OnClickListener {
    public final CollageActivity activity;
    public final LinearLayout panel;

    public PanelApplyListener(CollageActivity activity, LinearLayout panel) {
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
        TextView label = activity.previewText;
        // Empty text makes no sticker, but the dialog still closes below.
        if (label.getText().length() > 0) {
            // At 8 or more stickers a toast is shown and nothing is added; with 7 existing
            // stickers one more is still allowed.
            if (CollageActivity.templateView.getStickerCount() >= 8) {
                Toast.makeText(activity, activity.getResources().getString(R.string.sticker_up_to_num), Toast.LENGTH_LONG).show();
            } else {
                // The preview view itself is rendered, so the sticker carries the same font,
                // colour and background as the preview.
                Bitmap bitmap = BitmapUtils.drawView(label);
                CollageActivity.templateView.addSticker(bitmap);
            }
        }
        activity.dialog.dismiss();
        CollageActivity.bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.label, false);
    }
}
