package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;

import unnamed.BitmapRenderer;

public final class ThumbnailClickListener implements  View.OnClickListener{
    public final int index;
    public ThumbnailClickListener(int index) {
        this.index = index;
    }

    // Re-renders the selected bitmap with the chosen filter and caches the result
    @Override
    public void onClick(View v) {
        // Filtering always starts from the unfiltered selected bitmap. The filtered result cached
        // under that bitmap is dropped first, so filters never stack.
        TemplateViewFrame frame = FrameEditorActivity.templateViewFrame;
        try {
            if (TemplateViewFrame.selectedBitmap != null) {
                TemplateImageView imageView = TemplateViewFrame.selectedImageView;
                if (imageView != null) {
                    // The view is cleared before the cached bitmap is recycled, so it never draws
                    // a recycled bitmap.
                    imageView.setImageBitmapWithStatKeep(null);
                    if (TemplateViewFrame.filteredBitmaps.get(TemplateViewFrame.selectedBitmap) != null
                            && !TemplateViewFrame.filteredBitmaps.get(TemplateViewFrame.selectedBitmap).isRecycled()) {
                        TemplateViewFrame.filteredBitmaps.get(TemplateViewFrame.selectedBitmap).recycle();
                    }
                    TemplateViewFrame.filteredBitmaps.remove(TemplateViewFrame.selectedBitmap);
                    frame.currentFilter = TemplateViewFrame.createFilterForType(frame.getContext(), (TemplateViewFrame.FilterType) frame.filterMap.types.get(index));
                    BitmapRenderer renderer = new BitmapRenderer(frame.getContext());
                    renderer.setFilter(frame.currentFilter);
                    TemplateViewFrame.tempBitmap = null;
                    Bitmap bitmap = TemplateViewFrame.tempBitmap = renderer.applyFilter(TemplateViewFrame.selectedBitmap);
                    TemplateViewFrame.filteredBitmaps.put(TemplateViewFrame.selectedBitmap, bitmap);
                    frame.setPictureImageBitmapNoReset(TemplateViewFrame.tempBitmap);
                }
            }
        } catch (Exception e) {
            // Any exception during filtering is swallowed here.
            e.getMessage();
        }
    }
}
