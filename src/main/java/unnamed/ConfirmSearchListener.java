/*
 * Renders the typed text onto a bitmap sized to fit it, in the preview's typeface and the shared
 * AlbumResults.textColor, and adds that bitmap to freeView as a sticker. The dialog closes either
 * way.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;

/**
 * The text dialog's OK: the typed text, in the chosen font and colour, goes on the collage as a
 * sticker, and the dialog closes.
 */
public final class ConfirmSearchListener implements View.OnClickListener {
    public final FreeCollageActivity activity;
    public final LinearLayout searchLayout;

    public ConfirmSearchListener(FreeCollageActivity activity, LinearLayout searchLayout) {
        this.activity = activity;
        this.searchLayout = searchLayout;
    }

    @Override
    public void onClick(View view) {
        String text = activity.searchEdit.getText().toString();
        // Whitespace-only text makes no sticker.
        if (text.trim().length() > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTypeface(activity.fontPreview.getTypeface());
            paint.setTextSize(DensityUtil.dpToPx(activity, 40));
            paint.setColor(AlbumResults.textColor);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Width is the measured text and height runs from the font's top to its bottom, each
            // rounded up and at least 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(paint.measureText(text))),
                    Math.max(1, (int) Math.ceil(metrics.bottom - metrics.top)), Bitmap.Config.ARGB_8888);
            // top is negative, so drawing at y = -top puts the tallest glyphs at the bitmap's
            // edge: with top -42 and bottom 11, the bitmap is 53 tall and the baseline sits at 42.
            new Canvas(bitmap).drawText(text, 0, -metrics.top, paint);
            FreeCollageActivity.freeView.addSticker(bitmap);
        }
        activity.pickerDialog.dismiss();
    }
}
