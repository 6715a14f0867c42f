/*
 * Each anchor is created with this widget as its owner, and both group ids stay at -1 until
 * something assigns the widget to a group.
 */
package unnamed;

/**
 * A widget laid out by constraints: its group id per side (-1 while ungrouped) and its anchors.
 */
public class LayoutWidget {
    public int horizontalGroupId = -1;
    public int verticalGroupId = -1;
    public final WidgetAnchor leftAnchor = new WidgetAnchor(this);
    public final WidgetAnchor topAnchor = new WidgetAnchor(this);
    public final WidgetAnchor rightAnchor = new WidgetAnchor(this);
    public final WidgetAnchor bottomAnchor = new WidgetAnchor(this);
    public final WidgetAnchor baselineAnchor = new WidgetAnchor(this);
    public final WidgetAnchor centerAnchor = new WidgetAnchor(this);
}
