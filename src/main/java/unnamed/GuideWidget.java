/*
 * LayoutWidget with one anchor bound to itself and an orientation flag that defaults to 0.
 */
package unnamed;

/**
 * A guideline: one anchor along its orientation (0 horizontal, 1 vertical).
 */
public class GuideWidget extends LayoutWidget {
    public final WidgetAnchor anchor = new WidgetAnchor(this);
    public int orientation = 0;
}
