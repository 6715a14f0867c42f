/*
 * An anchor records the anchors that depend on it; collectGroups hands each dependent's owner
 * widget to AnchorResolver.resolveAnchor with the same side, group list and current group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One side of a widget, with the anchors of other widgets that are connected to it.
 */
public class WidgetAnchor {
    public final LayoutWidget owner;
    public final HashSet<WidgetAnchor> dependents = new HashSet<>();

    public WidgetAnchor(LayoutWidget owner) {
        this.owner = owner;
    }

    /**
     * Puts the owner of every dependent anchor into a group on that side.
     */
    public void collectGroups(int dimensionSide, ArrayList<WidgetGroup> groups, WidgetGroup group) {
        // The visiting order follows the HashSet and is unspecified.
        for (WidgetAnchor anchor : dependents) {
            AnchorResolver.resolveAnchor(anchor.owner, dimensionSide, groups, group);
        }
    }
}
