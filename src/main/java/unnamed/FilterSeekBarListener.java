/*
 * Reapplies a filter to the selected frame image each time the seek bar moves. The output is
 * stored in TemplateViewFrame's static tempBitmap, loaded into the shared selected view, and the
 * view is redrawn.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FrameEditorActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.TemplateViewFrame;

/**
 * 在改变滤镜强度的时候
 */
public final class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Bitmap selectedBitmap = FrameEditorActivity.templateViewFrame.getSelBitmap();
        ProgressFilter progressFilter = new ProgressFilter(selectedBitmap);
        // Integer division turns progress into levels in steps of ten: progress 0 to 9 gives level
        // 0, and progress 57 gives level 5.
        progressFilter.setLevel(progress / 10);
        TemplateViewFrame.tempBitmap = progressFilter.result;
        // 设置该图形
        TemplateViewFrame.selectedView.setImageBitmapWithStatKeep(null);
        TemplateViewFrame.selectedView.loadBitmap(TemplateViewFrame.tempBitmap, false);
        // 重绘该图片
        TemplateViewFrame.selectedView.invalidate();
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
