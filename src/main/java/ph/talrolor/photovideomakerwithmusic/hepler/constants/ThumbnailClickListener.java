/*
 * Applies the filter chosen in the frame picker to the frame editor's selected bitmap. It renders
 * the original with GPUImage, keeps the result in TemplateViewFrame.tempBitmap and in the bitmap
 * cache, and shows it. ConfirmClickListener later copies tempBitmap into the template list.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Bitmap;
import android.view.View;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public final class ThumbnailClickListener implements  View.OnClickListener{
    public final int index;
    public ThumbnailClickListener(int index) {
        this.index = index;
    }

    // Re-renders the selected bitmap with the chosen filter and caches the result
    @Override
    public void onClick(View v) {
        TemplateViewFrame frame = FrameEditorActivity.templateViewFrame;
        try {
            if (TemplateViewFrame.selectedBitmap != null) {
                ImageLayer imageView = TemplateViewFrame.selectedView;
                if (imageView != null) {
                    // The view drops its bitmap before the cached filtered copy is recycled, so it
                    // never draws a recycled bitmap.
                    imageView.setImageBitmapWithStatKeep(null);
                    if (TemplateViewFrame.bitmapCache.get(TemplateViewFrame.selectedBitmap) != null
                            && !TemplateViewFrame.bitmapCache.get(TemplateViewFrame.selectedBitmap).isRecycled()) {
                        TemplateViewFrame.bitmapCache.get(TemplateViewFrame.selectedBitmap).recycle();
                    }
                    TemplateViewFrame.bitmapCache.remove(TemplateViewFrame.selectedBitmap);
                    // index must be valid for filterMap.filterTypes; otherwise get throws and the
                    // catch below ends the click silently.
                    frame.filter = TemplateViewFrame.createFilter(frame.getContext(), (TemplateViewFrame.FilterType) frame.filterMap.filterTypes.get(index));
                    GPUImage renderer = new GPUImage(frame.getContext());
                    renderer.setFilter(frame.filter);
                    TemplateViewFrame.tempBitmap = null;
                    Bitmap bitmap = TemplateViewFrame.tempBitmap = renderer.getBitmapWithFilterApplied(TemplateViewFrame.selectedBitmap);
                    // The cache is keyed by the unfiltered source, so the next pick recycles and
                    // replaces this result.
                    TemplateViewFrame.bitmapCache.put(TemplateViewFrame.selectedBitmap, bitmap);
                    frame.setPictureImageBitmapNoReset(TemplateViewFrame.tempBitmap);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
