package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import java.util.Objects;

import unnamed.BackgroundItem;
import unnamed.FrameRes;

/**
 * Puts the frame picked in HorizontalTemplatePicker onto the shared static templateView.
 */
public final class DataLoadCallback implements HorizontalTemplatePicker.OnTemplateSelectedListener {
    public final CollageActivity owner;

    public DataLoadCallback(CollageActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onTemplateSelected(BackgroundItem backgroundItem) {
        // templateView must exist even when nothing was picked. A non-null item must be a
        // FrameRes, or the cast throws.
        Objects.requireNonNull(CollageActivity.templateView);
        if (backgroundItem != null) {
            CollageActivity.currentTemplate = (FrameRes) backgroundItem;
            CollageActivity.templateView.applyFrameStyle(CollageActivity.currentTemplate);
            Objects.requireNonNull(this.owner);
        }
    }
}
