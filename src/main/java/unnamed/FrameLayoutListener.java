/*
 * Implements ContentFrameLayout.a and keeps a final reference to the ToolbarDelegate it was
 * created for.
 */
package unnamed;

import androidx.appcompat.widget.ContentFrameLayout;

public final class FrameLayoutListener implements ContentFrameLayout.a {
    public final ToolbarDelegate host;

    public FrameLayoutListener(ToolbarDelegate host) {
        this.host = host;
    }
}
