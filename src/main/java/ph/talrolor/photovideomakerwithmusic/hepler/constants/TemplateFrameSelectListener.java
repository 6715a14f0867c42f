/*
 * Stores a pick from the frame strip in the shared pendingFilter and applies it to the template
 * view at once.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import unnamed.BackgroundItem;
import unnamed.FrameRes;

/**
 * Puts the frame overlay picked in the frame strip on the template; onResume and setFrameScale
 * reapply it from pendingFilter.
 */
public final class TemplateFrameSelectListener implements HorizontalTemplatePicker.OnTemplateSelectedListener {
    /**
     * The activity argument is not kept; everything goes through static fields.
     */
    public TemplateFrameSelectListener(FrameEditorActivity activity) {
    }

    @Override
    public final void onTemplateSelected(BackgroundItem item) {
        // The item must be a FrameRes, or the cast throws.
        FrameEditorActivity.pendingFilter = (FrameRes) item;
        FrameEditorActivity.templateViewFrame.applyTexture(FrameEditorActivity.pendingFilter);
    }
}
