/*
 * Groups collect widgets without duplicates, and moveTo merges one group into another while
 * rewriting each moved widget's horizontal or vertical group id.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Widgets chained to each other on one side (0 horizontal, 1 vertical); each group gets the next
 * id.
 */
public class WidgetGroup {
    /**
     * Shared by every group, so ids rise across both orientations: the first group made gets 0,
     * the next 1, whatever its side.
     */
    public static int count = 0;
    public final int id;
    public final int orientation;
    public final ArrayList<LayoutWidget> widgets = new ArrayList<>();

    public WidgetGroup(int orientation) {
        this.id = count++;
        this.orientation = orientation;
    }

    /** Adds the widget once; false when it is already in the group. */
    public boolean add(LayoutWidget widget) {
        // contains is a linear scan, so adding n widgets one by one costs on the order of n
        // squared comparisons.
        if (widgets.contains(widget)) {
            return false;
        }
        widgets.add(widget);
        return true;
    }

    /** Adds every widget of this group to the other one and gives them its id on that side. */
    public void moveTo(int dimensionSide, WidgetGroup other) {
        // The source group's own list is left unchanged; only the other group and the widgets' ids
        // change.
        for (LayoutWidget widget : widgets) {
            other.add(widget);
            // Any side other than 0 is treated as vertical.
            if (dimensionSide == 0) {
                widget.horizontalGroupId = other.id;
            } else {
                widget.verticalGroupId = other.id;
            }
        }
    }
}
