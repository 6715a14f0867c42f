package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.CollageActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.TemplateView;

/**
 * Xử lý khi bấm: sao chép bitmap gốc của TemplateView để chỉnh sửa.
 */
public final class TemplateCopyClickListener implements View.OnClickListener {

    public final CollageActivity host;

    @Override
    public final void onClick(View view) {
        if (!host.sessionStarted) {
            host.sessionStarted = true;
        }

        // Selection happens before the color tool is clicked, so anything that click triggers
        // already sees AlbumResults.selectedPosition selected.
        CollageActivity.templateView.selectView(AlbumResults.selectedPosition);

        host.colorTool.performClick();

        // Copy bitmap hiện tại để chỉnh sửa mà không ảnh hưởng bản gốc
        CollageActivity.templateView.processedBitmap = null;
        Bitmap originalBitmap = TemplateView.sourceBitmap;

        // A failed copy, including one on a null source bitmap, is swallowed. processedBitmap then
        // stays null because it was cleared just above.
        try {
            CollageActivity.templateView.processedBitmap = originalBitmap.copy(
                    TemplateView.sourceBitmap.getConfig(), true
            );
        } catch (Exception ignored) {
        }

        // Runs after the copy attempt, so edit mode sees either the new mutable copy or null.
        CollageActivity.templateView.enterEditMode(AlbumResults.selectedPosition);
    }

    public TemplateCopyClickListener(CollageActivity host) {
        this.host = host;
    }
}
