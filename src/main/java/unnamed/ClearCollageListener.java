package unnamed;

import android.view.View;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeCollageActivity;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.FreeView;

/**
 * Xử lý sự kiện khi bấm:
 * - Thay ảnh hiện tại trong danh sách ảnh bằng ảnh đã xử lý.
 * - Ẩn các Layout điều khiển.
 */
public final class ClearCollageListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Thay ảnh hiện tại trong danh sách ảnh trước khi ẩn các panel
        for (int i = 0; i < FreeCollageActivity.bitmaps.size(); i++) {
            // Compares references, not contents. Every slot holding this exact bitmap object is
            // replaced, and equal-looking copies are left alone.
            if (FreeCollageActivity.bitmaps.get(i) == FreeCollageActivity.freeView.currentItem.bitmap) {
                FreeCollageActivity.bitmaps.set(i, FreeCollageActivity.freeView.filteredBitmap);
            }
        }

        // The thumbnail takes a copy of the item's own bitmap, not filteredBitmap, since the next
        // selection recycles the thumbnail. The swap above changes only the list.
        FreeView.thumbnailBitmap = FreeView.currentItem.bitmap.copy(FreeView.currentItem.bitmap.getConfig(), true);

        // Ẩn các công cụ chỉnh sửa
        FreeCollageActivity.stickerListLayout.setVisibility(View.GONE);
        FreeCollageActivity.sliderLayout.setVisibility(View.GONE);
        FreeCollageActivity.sizeLayout.setVisibility(View.GONE);
        FreeCollageActivity.seekBarPanel.setVisibility(View.GONE);
        FreeCollageActivity.textPanel.panelView.setVisibility(View.GONE);
    }
}
