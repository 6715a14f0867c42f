/*
 * Turns the text dialog's preview label into a frame sticker. It closes the keyboard, then renders
 * the label if it has text and the frame holds fewer than 8 stickers, or else shows a toast. It
 * always dismisses the dialog and clears the bottom bar's text selection.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FrameEditorActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.ViewTemplateBottomBar;

/**
 * OK of the text dialog: the preview label, with its text, font, colour and background, becomes a
 * sticker on the frame (at most 8), and the dialog closes.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final FrameEditorActivity activity;
    public final LinearLayout panel;

    public ConfirmClickListener(FrameEditorActivity activity, LinearLayout panel) {
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        TextView label = activity.textButton;
        // An empty label adds nothing, yet the dialog still closes below.
        if (label.getText().length() > 0) {
            if (FrameEditorActivity.templateViewFrame.getStickerCount() >= 8) {
                Toast.makeText(activity, activity.getResources().getString(2131820726), Toast.LENGTH_LONG).show();
            } else {
                // drawView measures the label at its natural size, so the sticker fits the text
                // rather than the dialog's layout.
                Bitmap bitmap = BitmapUtils.drawView(label);
                FrameEditorActivity.templateViewFrame.addSticker(bitmap);
            }
        }
        activity.textDialog.dismiss();
        FrameEditorActivity.bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.label, false);
    }
}
