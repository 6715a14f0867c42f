package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import java.util.Objects;

import unnamed.BackgroundItem;
import unnamed.TemplateItem;

/**
 * Puts the template picked in TemplatePicker onto the shared static templateView.
 */
public final class DataLoadCallback implements TemplatePicker.OnTemplateSelectedListener {
    public final CollageActivity owner;

    public DataLoadCallback(CollageActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onTemplateSelected(BackgroundItem backgroundItem) {
        // templateView must exist even when nothing was picked. A non-null item must be a
        // TemplateItem, or the cast throws.
        Objects.requireNonNull(CollageActivity.templateView);
        if (backgroundItem != null) {
            CollageActivity.currentTemplate = (TemplateItem) backgroundItem;
            CollageActivity.templateView.setTemplate(CollageActivity.currentTemplate);
            Objects.requireNonNull(this.owner);
        }
    }
}
