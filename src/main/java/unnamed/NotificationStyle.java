/*
 * Base for notification styles: subclasses apply the style to a builder and name a compat
 * template, and populateExtras copies the title, summary and template name into a Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public abstract class NotificationStyle {
    public NotificationCompat.Builder builder;
    public CharSequence bigTitle;
    public CharSequence summaryText;
    public boolean showSummary = false;

    public abstract void apply(NotificationBuilderWithBuilderAccessor builder);

    public abstract String getTemplateName();

    public void populateExtras(Bundle extras) {
        // The summary is written whenever showSummary is set, even if null; the title and template
        // name are written only when non-null.
        if (showSummary) {
            extras.putCharSequence("android.summaryText", summaryText);
        }
        if (bigTitle != null) {
            extras.putCharSequence("android.title.big", bigTitle);
        }
        String templateClass = getTemplateName();
        if (templateClass != null) {
            extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateClass);
        }
    }

}
