/*
 * The array starts with four slots; only the first childCount entries hold children.
 */
package unnamed;

/**
 * A widget that holds child widgets: children[0..childCount).
 */
public class WidgetContainer extends LayoutWidget {
    public LayoutWidget[] children = new LayoutWidget[4];
    public int childCount = 0;
}
